package com.google.android.gms.internal.auth;

import transferdata.TransferDetails;
import transferdata.TransferInfo;
import transferdata.TransferPayload;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

/**
 * Callback events. zzas maps codes 1 to 7 to zzh, zzf, zzg, zze, zzd, zzb and zzc, in that order.
 */
public interface zzat extends IInterface {
    void zzb(byte[] bArr);

    void zzg(Status status, TransferDetails details);

    void zzd(Status status);

    void zzf(Status status, TransferInfo info);

    void zzc(TransferPayload payload);

    void zzh(Status status);

    void zze();
}
