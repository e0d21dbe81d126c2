/*
 * Holds one required string in safe-parcelable form. It is written as field 1 (version) and field
 * 2 (the string), and zzar rebuilds it.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzaq extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();
    public final String zzb;
    final int zza;

    public zzaq(String name) {
        this(1, name);
    }

    public zzaq(int version, String name) {
        // The version is always stored as 1, whatever the argument. checkNotNull throws
        // NullPointerException on a null name, which also covers a parcel that never had field 2.
        this.zza = 1;
        Preconditions.checkNotNull(name);
        this.zzb = name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        int version = this.zza;
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
