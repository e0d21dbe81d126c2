package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.d_2;

/**
 * Reads zzaz back, with field 3 holding the bytes. If field 2 or 3 is absent, its value stays null
 * and reaches the zzaz constructor, which checks it.
 */
public final class zzba implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = d_2.o0(parcel);
        int i = 0;
        String str = null;
        byte[] bArr = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    i = d_2.X(readInt, parcel);
                    break;
                case 2:
                    str = d_2.t(readInt, parcel);
                    break;
                case 3:
                    bArr = d_2.q(readInt, parcel);
                    break;
                default:
                    d_2.k0(readInt, parcel);
                    break;
            }
        }
        d_2.A(end, parcel);
        // The version read into i is passed on, but zzaz does not keep it.
        return new zzaz(i, str, bArr);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaz[size];
    }
}
