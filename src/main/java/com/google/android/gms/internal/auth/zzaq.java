package com.google.android.gms.internal.auth;

import safeparcel.SafeParcelBase;

import checks.Checks;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

/**
 * Parcelable holding a version and a required name. The field numbers here must match the cases in
 * zzar.
 */
public final class zzaq extends SafeParcelBase {
    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();
    public final String zzb;
    final int zza;

    public zzaq(String name) {
        this(1, name);
    }

    public zzaq(int version, String name) {
        // The version argument is ignored, so zza is always 1, even when read back from a parcel.
        this.zza = 1;
        // A null name is refused here, including one left null by zzar when field 2 is absent.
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
