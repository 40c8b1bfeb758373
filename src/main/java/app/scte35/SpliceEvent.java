/*
 * Immutable record of one event from a splice schedule command, built either from decoded section
 * fields or from a Parcel. The Parcel constructor reads fields in a fixed order, which the
 * Parcel's contents must match. That order is event id, three flag bytes, a component count with a
 * tag and UTC time per component, UTC splice time, auto-return byte, break duration, then program
 * id, avail number and avails expected. Both paths expose the component list as unmodifiable.
 */
package app.scte35;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceEvent {
    public final int availNum;
    public final int availsExpected;
    public final long breakDuration;
    public final List components;
    public final boolean programSpliceFlag;
    public final boolean spliceEventCancelIndicator;
    public final boolean outOfNetworkIndicator;
    public final long spliceEventId;
    public final boolean autoReturn;
    public final int uniqueProgramId;
    public final long utcSpliceTime;

    public SpliceEvent(long spliceEventId, boolean spliceEventCancelIndicator, boolean outOfNetworkIndicator, boolean programSpliceFlag, ArrayList components, long utcSpliceTime, boolean autoReturn, long breakDuration, int uniqueProgramId, int availNum, int availsExpected) {
        this.spliceEventId = spliceEventId;
        this.spliceEventCancelIndicator = spliceEventCancelIndicator;
        this.outOfNetworkIndicator = outOfNetworkIndicator;
        this.programSpliceFlag = programSpliceFlag;
        // Wraps rather than copies, so later changes to the passed list show through.
        this.components = Collections.unmodifiableList(components);
        this.utcSpliceTime = utcSpliceTime;
        this.autoReturn = autoReturn;
        this.breakDuration = breakDuration;
        this.uniqueProgramId = uniqueProgramId;
        this.availNum = availNum;
        this.availsExpected = availsExpected;
    }

    public SpliceEvent(Parcel parcel) {
        this.spliceEventId = parcel.readLong();
        // Only a byte of exactly 1 reads as true; 0 or any other value gives false.
        this.spliceEventCancelIndicator = parcel.readByte() == 1;
        this.outOfNetworkIndicator = parcel.readByte() == 1;
        this.programSpliceFlag = parcel.readByte() == 1;
        int count = parcel.readInt();
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(new ComponentSplice(parcel.readInt(), parcel.readLong()));
        }
        this.components = Collections.unmodifiableList(list);
        this.utcSpliceTime = parcel.readLong();
        this.autoReturn = parcel.readByte() == 1;
        this.breakDuration = parcel.readLong();
        this.uniqueProgramId = parcel.readInt();
        this.availNum = parcel.readInt();
        this.availsExpected = parcel.readInt();
    }
}
