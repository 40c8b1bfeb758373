/*
 * Immutable key for a media period: its uid, ad group index, ad index within the group, window
 * sequence number and next ad group index, with -1 meaning no ad. Equality and hashing use all
 * five fields, so equal ids work as the same map key. The two-argument constructor builds a non-ad
 * id.
 */
package app.media;

import hashing.HashCodes;

public class MediaPeriodId {

    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final int nextAdGroupIndex;
    public final long windowSequenceNumber;

    public MediaPeriodId(
            Object periodUid,
            int adGroupIndex,
            int adIndexInAdGroup,
            long windowSequenceNumber,
            int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    @Override
    final public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MediaPeriodId)) {
            return false;
        }

        MediaPeriodId other = (MediaPeriodId) object;
        // periodUid must be non-null, or equals throws NullPointerException.
        return periodUid.equals(other.periodUid)
                && adGroupIndex == other.adGroupIndex
                && adIndexInAdGroup == other.adIndexInAdGroup
                && windowSequenceNumber == other.windowSequenceNumber
                && nextAdGroupIndex == other.nextAdGroupIndex;
    }

    @Override
    final public int hashCode() {
        // HashCodes.combine mixes the uid in from seed 527; each later field is folded in as 31 *
        // result + field.
        int result = HashCodes.combine(527, 31, periodUid) + adGroupIndex;
        result = 31 * result + adIndexInAdGroup;
        // Only the low 32 bits of windowSequenceNumber enter the hash; for example, 1 and 2^32+1
        // hash alike though they are unequal.
        result = 31 * result + (int) windowSequenceNumber;
        result = 31 * result + nextAdGroupIndex;
        return result;
    }

    public MediaPeriodId(MediaPeriodId mediaPeriodId) {
        this.periodUid = mediaPeriodId.periodUid;
        this.adGroupIndex = mediaPeriodId.adGroupIndex;
        this.adIndexInAdGroup = mediaPeriodId.adIndexInAdGroup;
        this.windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
        this.nextAdGroupIndex = mediaPeriodId.nextAdGroupIndex;
    }

    public MediaPeriodId(long windowSequenceNumber, Object periodUid) {
        // -1 in all three ad slots marks a non-ad period, so isAd returns false.
        this(periodUid, -1, -1, windowSequenceNumber, -1);
    }

    public final boolean isAd() {
        // Ad status depends only on adGroupIndex; the other two ad indices are not checked.
        return this.adGroupIndex != -1;
    }
}
