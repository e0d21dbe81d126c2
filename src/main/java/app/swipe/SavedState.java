/*
 * Carries a swipe view's expanded and hidden flags, an integer offset and a float progress through
 * a Parcel, on top of the parent saved state. The constructor must read the fields in the exact
 * order writeToParcel writes them (isExpanded, offset, progress, isHidden), or every later value
 * shifts.
 */
package app.swipe;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public final boolean isExpanded;
    public final boolean isHidden;
    public final int offset;
    public final float progress;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.isExpanded = parcel.readByte() != 0;
        this.offset = parcel.readInt();
        this.progress = parcel.readFloat();
        this.isHidden = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeByte(this.isExpanded ? (byte) 1 : 0);
        parcel.writeInt(this.offset);
        parcel.writeFloat(this.progress);
        parcel.writeByte(this.isHidden ? (byte) 1 : 0);
    }
}
