package com.google.android.gms.internal.auth;

import safeparcel.SafeParcelBase;

import checks.Checks;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

/**
 * Parcelable holding a version, a required name and an int count, written as fields 1, 2 and 3.
 * zzaw reads the same numbers.
 */
public final class zzav extends SafeParcelBase {
    public static final Parcelable.Creator<zzav> CREATOR = new zzaw();
    public final int zzc;
    public final String zzb;
    final int zza;

    public zzav(String name, int count) {
        this(1, name, count);
    }

    public zzav(int version, String name, int count) {
        // The version argument is ignored, so zza is always 1. Count may be any int, including
        // zero or a negative value.
        this.zza = 1;
        Checks.checkNotNull(name);
        this.zzb = name;
        this.zzc = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = e_2.G(20293, parcel);
        int i = this.zza;
        e_2.K(parcel, 1, 4);
        parcel.writeInt(i);
        e_2.B(parcel, 2, this.zzb, false);
        i = this.zzc;
        e_2.K(parcel, 3, 4);
        parcel.writeInt(i);
        e_2.J(beginObjectHeader, parcel);
    }
}
