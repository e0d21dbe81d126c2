/*
 * Wraps one non-null string for safe parceling. The string goes out as field 2 after a field-1
 * version, and zzay reads both back.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzax extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzax> CREATOR = new zzay();
    public final String zzb;
    final int zza;

    public zzax(String name) {
        this(1, name);
    }

    public zzax(int version, String name) {
        // The stored version is 1 no matter what is passed in. A null name makes checkNotNull
        // throw NullPointerException, so a zzax never holds null.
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
