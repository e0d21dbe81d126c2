package com.google.android.gms.internal.auth;

import safeparcel.SafeParcelBase;

import checks.Checks;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

/**
 * Parcelable holding a version, a required name and a required byte array, written as fields 1, 2
 * and 3 and read back by zzba.
 */
public final class zzaz extends SafeParcelBase {
    public static final Parcelable.Creator<zzaz> CREATOR = new zzba();
    public final byte[] zzc;
    public final String zzb;
    final int zza;

    public zzaz(String name, byte[] bytes) {
        this(1, name, bytes);
    }

    public zzaz(int version, String name, byte[] bytes) {
        // The version argument is ignored, so zza is always 1. Both name and bytes are checked, so
        // neither field may be missing.
        this.zza = 1;
        Checks.checkNotNull(name);
        this.zzb = name;
        Checks.checkNotNull(bytes);
        this.zzc = bytes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = e_2.G(20293, parcel);
        int i = this.zza;
        e_2.K(parcel, 1, 4);
        parcel.writeInt(i);
        e_2.B(parcel, 2, this.zzb, false);
        e_2.u(parcel, 3, this.zzc, false);
        e_2.J(beginObjectHeader, parcel);
    }
}
