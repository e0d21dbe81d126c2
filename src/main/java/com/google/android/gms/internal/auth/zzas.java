/*
 * Receives incoming callback calls, turns each call's parcel into typed arguments and forwards
 * them to the zzat methods that a subclass supplies. The constructor gives zzb a fixed interface
 * name. zza reads the arguments in their written order and calls zzc.zzb on the parcel before
 * dispatching. It never writes to the reply parcel.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class zzas extends zzb implements zzat {
    public zzas() {
        super("com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferCallbacks");
    }

    @Override
    public final boolean zza(int code, Parcel in, Parcel out, int flags) {
        // Codes 1 to 7 go to zzh, zzf, zzg, zze, zzd, zzb and zzc in that order. For example, code
        // 2 reads a Status, then a zzw, and then calls zzf with both.
        switch (code) {
            case 1: {
                Status status = (Status) zzc.zza(in, Status.CREATOR);
                zzc.zzb(in);
                zzh(status);
                break;
            }
            case 2: {
                Status status = (Status) zzc.zza(in, Status.CREATOR);
                zzw info = (zzw) zzc.zza(in, zzw.CREATOR);
                zzc.zzb(in);
                zzf(status, info);
                break;
            }
            case 3: {
                Status status = (Status) zzc.zza(in, Status.CREATOR);
                zzo details = (zzo) zzc.zza(in, zzo.CREATOR);
                zzc.zzb(in);
                zzg(status, details);
                break;
            }
            // Code 4 carries no arguments, so nothing is read from the parcel before zze runs.
            case 4:
                zze();
                break;
            case 5: {
                Status status = (Status) zzc.zza(in, Status.CREATOR);
                zzc.zzb(in);
                zzd(status);
                break;
            }
            case 6: {
                byte[] bytes = in.createByteArray();
                zzc.zzb(in);
                zzb(bytes);
                break;
            }
            case 7: {
                DeviceMetaData payload = (DeviceMetaData) zzc.zza(in, DeviceMetaData.CREATOR);
                zzc.zzb(in);
                zzc(payload);
                break;
            }
            // An unknown code returns false so the caller can treat it as unhandled. Every handled
            // code falls through to return true.
            default:
                return false;
        }
        return true;
    }
}
