package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.d_2;

/**
 * Reads zzaq back from a parcel. Each case number matches a field number written by
 * zzaq.writeToParcel.
 */
public final class zzar implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int end = d_2.o0(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field number. Unknown numbers
            // fall to the default branch instead of ending the loop.
            switch ((char) readInt) {
                case 1:
                    i = d_2.X(readInt, parcel);
                    break;
                case 2:
                    str = d_2.t(readInt, parcel);
                    break;
                default:
                    d_2.k0(readInt, parcel);
                    break;
            }
        }
        d_2.A(end, parcel);
        return new zzaq(i, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaq[size];
    }
}
