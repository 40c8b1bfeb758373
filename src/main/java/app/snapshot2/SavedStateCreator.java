/*
 * Parcelable creator for four saved-state types chosen by kind. 0 reads a SnapshotStateList, 1 an
 * AbsSavedState that must carry no super state, 2 a DrawerLayout.SavedState, and any other kind a
 * SnapshotStateSet. newArray follows the same mapping. Lists and sets are read as an int count
 * followed by that many values.
 */
package app.snapshot2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;
import androidx.customview.view.AbsSavedState;
import androidx.drawerlayout.widget.DrawerLayout;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    public static SnapshotStateSet readSnapshotStateSet(Parcel parcel, ClassLoader classLoader) {
        SnapshotStateSet set = new SnapshotStateSet();
        o2.b_2 emptySet = o2.b_2.d;
        // The first record is tagged with AddressRepository's current id and starts empty. When
        // holder is non-null, a second empty record with id 1 is chained after it.
        SetRecord record = new SetRecord(AddressRepository.current().getId(), emptySet);
        if (AddressRepository.holder.get() != null) {
            record.next = new SetRecord(1, emptySet);
        }
        set.a = record;
        // A null loader falls back to the loader of SnapshotStateSet.
        ClassLoader loader = classLoader != null ? classLoader : SnapshotStateSet.class.getClassLoader();
        // Count-prefixed: 2 followed by two values yields a set of two, or of one if both values
        // are equal.
        int count = parcel.readInt();
        for (int i = 0; i < count; ++i) {
            set.add(parcel.readValue(loader));
        }
        return set;
    }

    public static SnapshotStateList readSnapshotStateList(Parcel parcel, ClassLoader loader) {
        // A null loader falls back to this class's own loader.
        ClassLoader cl = loader != null ? loader : SavedStateCreator.class.getClassLoader();
        int size = parcel.readInt();
        // A zero count returns a new empty list without touching the builder.
        if (size == 0) {
            return new SnapshotStateList();
        }
        m2.f_2 builder = m2.i.b.f();
        for (int i = 0; i < size; ++i) {
            builder.add(parcel.readValue(cl));
        }
        return new SnapshotStateList(builder.d());
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        Parcelable raw;
        switch (this.kind) {
            case 0: {
                return readSnapshotStateList(parcel, classLoader);
            }
            case 1: {
                // Only a null parcelable is accepted, giving the shared EMPTY_STATE. Anything
                // non-null throws IllegalStateException.
                raw = parcel.readParcelable(classLoader);
                if (raw == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            }
            case 2: {
                return new DrawerLayout.SavedState(parcel, classLoader);
            }
            default: {
                return readSnapshotStateSet(parcel, classLoader);
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        // The array element type follows the same kind mapping as createFromParcel.
        switch (this.kind) {
            case 0: {
                return new SnapshotStateList[size];
            }
            case 1: {
                return new AbsSavedState[size];
            }
            case 2: {
                return new DrawerLayout.SavedState[size];
            }
            default: {
                return new SnapshotStateSet[size];
            }
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        Parcelable raw;
        switch (this.kind) {
            case 0: {
                return readSnapshotStateList(parcel, null);
            }
            case 1: {
                raw = parcel.readParcelable(null);
                if (raw == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            }
            case 2: {
                return new DrawerLayout.SavedState(parcel, null);
            }
            default: {
                return readSnapshotStateSet(parcel, null);
            }
        }
    }
}
