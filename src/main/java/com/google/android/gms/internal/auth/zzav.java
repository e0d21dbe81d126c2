/*
 * Holds a required string and an int in safe-parcelable form. They are written as field 1
 * (version), field 2 (the string) and field 3 (the int), and zzaw rebuilds them.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzav extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzav> CREATOR = new zzaw();
    public final int zzc;
    public final String zzb;
    final int zza;

    public zzav(String name, int count) {
        this(1, name, count);
    }

    public zzav(int version, String name, int count) {
        // The version is fixed at 1 and the argument is ignored. A null name throws
        // NullPointerException, while any int, including zero or a negative value, is kept as it
        // is.
        this.zza = 1;
        Preconditions.checkNotNull(name);
        this.zzb = name;
        this.zzc = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        int value = this.zza;
        SafeParcelWriter.writeInt(parcel, 1, value);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        value = this.zzc;
        SafeParcelWriter.writeInt(parcel, 3, value);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
