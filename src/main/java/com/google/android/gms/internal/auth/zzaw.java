/*
 * Rebuilds a zzav by reading field headers up to the object's end. It takes fields 1 to 3 in
 * whatever order they appear.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzaw implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // If field 2 never appears, name stays null and the zzav constructor throws.
        String name = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int count = 0;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast takes the low 16 bits as the field id, so a header whose low bits are
            // 3 sets count. Unknown ids are skipped, which lets a parcel carry extra fields.
            switch ((char) readInt) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    count = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A missing field 3 leaves count at 0.
        return new zzav(version, name, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzav[size];
    }
}
