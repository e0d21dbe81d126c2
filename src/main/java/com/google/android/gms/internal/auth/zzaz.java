/*
 * Holds a required string and a required byte array in safe-parcelable form. They are written as
 * fields 1 (version), 2 (the string) and 3 (the bytes), and zzba rebuilds them.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzaz extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaz> CREATOR = new zzba();
    public final byte[] zzc;
    public final String zzb;
    final int zza;

    public zzaz(String name, byte[] bytes) {
        this(1, name, bytes);
    }

    public zzaz(int version, String name, byte[] bytes) {
        // The version is always 1. Both checks throw NullPointerException on null, while an empty
        // array passes and is kept.
        this.zza = 1;
        Preconditions.checkNotNull(name);
        this.zzb = name;
        Preconditions.checkNotNull(bytes);
        this.zzc = bytes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        int version = this.zza;
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        // Since both values are non-null, the false flag, which skips a null value, never applies,
        // so fields 2 and 3 are always written.
        SafeParcelWriter.writeByteArray(parcel, 3, this.zzc, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
