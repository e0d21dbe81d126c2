/*
 * Sends one boolean flag to a service as a single call. When the framework runs doExecute with a
 * connected client, the flag fixed at construction goes into a parcel taken from the service proxy
 * and is passed on with code 1.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

import com.google.android.gms.auth.account.zze;

final class zzac extends BaseImplementation.ApiMethodImpl {
    final boolean zza;

    public zzac(zzal owner, Api api, GoogleApiClient apiClient, boolean enabled) {
        super(api, apiClient);
        this.zza = enabled;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws android.os.RemoteException {
        zze service = (zze) ((zzam) client).getService();
        boolean enabled = zza;
        zza proxy = (com.google.android.gms.auth.account.zzc) service;
        Parcel parcel = proxy.zza();
        zzc.zzc(parcel, enabled);
        proxy.zzc(1, parcel);
        // Success is set right after the parcel is handed off, with no callback object, so this
        // result does not wait on any reply.
        setResult(new zzaj(Status.RESULT_SUCCESS));
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzaj(status);
    }
}
