package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.d_2;

/**
 * Reads zzav back. Field 1 is the version, field 2 the name and field 3 the count.
 */
public final class zzaw implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int end = d_2.o0(parcel);
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    i2 = d_2.X(readInt, parcel);
                    break;
                case 2:
                    str = d_2.t(readInt, parcel);
                    break;
                case 3:
                    i = d_2.X(readInt, parcel);
                    break;
                default:
                    d_2.k0(readInt, parcel);
                    break;
            }
        }
        d_2.A(end, parcel);
        // The constructor order is version, name, count, so i2 comes before i. A missing field 3
        // leaves count at 0.
        return new zzav(i2, str, i);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzav[size];
    }
}
