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
 * Sends a string to the service as transaction code 2. Its result arrives through the callbacks
 * object.
 */
final class zzae extends d_2 {
    final String zza;

    public zzae(zzal owner, i_2 clientKey, o_2 statusExceptionMapper, String value) {
        super(clientKey, statusExceptionMapper);
        this.zza = value;
    }

    @Override
    public final void doExecute(b_2 client) {
        TransferService service = (TransferService) ((zzam) client).getService();
        zzad callbacks = new zzad(this);
        String value = zza;
        zza proxy = (TransferServiceProxy) service;
        Parcel parcel = proxy.zza();
        // Parcel contents are read by position, so the callbacks must come before the string.
        zzc.zze(parcel, callbacks);
        parcel.writeString(value);
        proxy.zzc(2, parcel);
    }

    @Override
    public final s_2 createFailedResult(Status status) {
        // A failure yields a result with no payload, only the status.
        return new zzai(status, null);
    }
}
