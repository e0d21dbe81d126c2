package com.google.android.gms.internal.auth;

import safeparcel.SafeParcelBase;

import checks.Checks;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

/**
 * Parcelable holding a version and a required name, laid out like zzaq. The field numbers must
 * match the cases in zzay.
 */
public final class zzax extends SafeParcelBase {
    public static final Parcelable.Creator<zzax> CREATOR = new zzay();
    public final String zzb;
    final int zza;

    public zzax(String name) {
        this(1, name);
    }

    public zzax(int version, String name) {
        // The version argument is ignored, so zza is always 1.
        this.zza = 1;
        Checks.checkNotNull(name);
        this.zzb = name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = e_2.G(20293, parcel);
        int i = this.zza;
        e_2.K(parcel, 1, 4);
        parcel.writeInt(i);
        e_2.B(parcel, 2, this.zzb, false);
        e_2.J(beginObjectHeader, parcel);
    }
}
