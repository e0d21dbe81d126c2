package com.google.android.gms.internal.auth;

import transferdata.TransferDetails;
import transferdata.TransferInfo;
import transferdata.TransferPayload;

import com.google.android.gms.common.api.Status;

/**
 * Base callbacks that reject every event with UnsupportedOperationException. zzf, zzg and zzh are
 * final, so those events always throw here. Subclasses can override only the other four.
 */
public class zzan extends zzas {
    @Override
    public final void zzf(Status status, TransferInfo accounts) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzg(Status status, TransferDetails details) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzh(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zze() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzd(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzb(byte[] schemaData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(TransferPayload payload) {
        throw new UnsupportedOperationException();
    }
}
