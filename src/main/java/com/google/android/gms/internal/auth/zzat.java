/*
 * Declares the seven callbacks that zzas.zza forwards incoming codes 1 to 7 to. zzan supplies
 * defaults that throw, and a receiver implements the callbacks it needs.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface zzat extends IInterface {
    void zzb(byte[] bArr);

    void zzg(Status status, zzo details);

    void zzd(Status status);

    void zzf(Status status, zzw info);

    void zzc(DeviceMetaData payload);

    void zzh(Status status);

    void zze();
}
