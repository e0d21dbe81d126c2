package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import adservices.MeasurementService;

import com.bumptech.glide.f_2;

import coroutines.DispatcherHolder;
import futures.PendingResult;
import measurementapi.MeasurementServiceImpl;
import measurementapi.RegistrationDeletionRequest;
import measurementapi.WebSourceRequest;
import measurementapi.WebTriggerRequest;
import runtime.NullChecks;

/**
 * Exposes measurement calls as PendingResult values. The supported calls each build a task bound
 * to this instance and use DispatcherHolder.dispatcher.
 */
public final class MeasurementManagerFutures {
    public final MeasurementService manager;

    public MeasurementManagerFutures(MeasurementServiceImpl manager) {
        this.manager = manager;
    }

    // Unsupported: always throws a NullPointerException.
    public PendingResult deleteRegistrations(RegistrationDeletionRequest deletionRequest) {
        NullChecks.checkParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    public PendingResult getMeasurementApiStatus() {
        // A new ApiStatusTask is created for every call. The caller gets a PendingResult rather
        // than the status itself.
        return com.bumptech.glide.c_2.f(f_2.e(f_2.a(DispatcherHolder.dispatcher), new ApiStatusTask(this, null)));
    }

    public PendingResult registerSource(Uri uri, InputEvent inputEvent) {
        // The uri is checked before anything is scheduled, so null fails here under the name
        // "attributionSource". inputEvent is not checked here.
        NullChecks.checkParameter(uri, "attributionSource");
        return com.bumptech.glide.c_2.f(f_2.e(f_2.a(DispatcherHolder.dispatcher), new RegisterSourceTask(this, uri, inputEvent, null)));
    }

    public PendingResult registerTrigger(Uri uri) {
        // Same early check as registerSource, reported under the name "trigger".
        NullChecks.checkParameter(uri, "trigger");
        return com.bumptech.glide.c_2.f(f_2.e(f_2.a(DispatcherHolder.dispatcher), new RegisterTriggerTask(this, uri, null)));
    }

    // Unsupported: always throws a NullPointerException.
    public PendingResult registerWebSource(WebSourceRequest request) {
        NullChecks.checkParameter(request, "request");
        throw null;
    }

    // Unsupported: always throws a NullPointerException.
    public PendingResult registerWebTrigger(WebTriggerRequest request) {
        NullChecks.checkParameter(request, "request");
        throw null;
    }
}
