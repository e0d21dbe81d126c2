package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.o_2;
import com.google.android.gms.common.api.s_2;

import transferservice.TransferService;
import transferservice.TransferServiceProxy;

/**
 * Sends one boolean flag to the service as transaction code 1.
 */
final class zzac extends d_2 {
    final boolean zza;

    public zzac(zzal owner, i_2 clientKey, o_2 statusExceptionMapper, boolean enabled) {
        super(clientKey, statusExceptionMapper);
        this.zza = enabled;
    }

    @Override
    public final void doExecute(b_2 client) {
        TransferService service = (TransferService) ((zzam) client).getService();
        boolean enabled = zza;
        zza proxy = (TransferServiceProxy) service;
        Parcel parcel = proxy.zza();
        // The flag is the only argument, and it must be in the parcel before the call is sent.
        zzc.zzc(parcel, enabled);
        proxy.zzc(1, parcel);
        // The result is set as soon as the call is sent, without waiting for a callback, unlike
        // the calls that pass a callbacks object.
        setResult(new zzaj(Status.e));
    }

    @Override
    public final s_2 createFailedResult(Status status) {
        return new zzaj(status);
    }
}
