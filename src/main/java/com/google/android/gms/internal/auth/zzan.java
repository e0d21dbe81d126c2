/*
 * Every callback that zzas.zza can dispatch to throws UnsupportedOperationException, so an
 * instance handles no incoming call by itself. zzf, zzg and zzh are final, so codes 1, 2 and 3
 * throw for every subclass. zze, zzd, zzb and zzc can be overridden to accept codes 4 to 7.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;

import com.google.android.gms.common.api.Status;

public class zzan extends zzas {
    @Override
    public final void zzf(Status status, zzw accounts) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzg(Status status, zzo details) {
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
    public void zzc(DeviceMetaData payload) {
        throw new UnsupportedOperationException();
    }
}
