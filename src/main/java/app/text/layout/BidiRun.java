/*
 * Immutable value that holds a text run's start and end offsets and whether it runs right to left.
 * It has field-wise equality, a hash built from all three fields, and a readable string form.
 */
package app.text.layout;

import com.google.protobuf.q6_2;

public final class BidiRun {
   public final int end;
   public final boolean isRtl;
   public final int start;

    /**
     * The parameter order is start, end, isRtl, which differs from the field declaration order.
     */
    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BidiRun)) return false;

        BidiRun that = (BidiRun) other;
        return this.start == that.start &&
                this.end == that.end &&
                this.isRtl == that.isRtl;
    }

    @Override
    public int hashCode() {
        // The start hash is scaled by 31 before end is folded in, so runs with start and end
        // swapped need not collide.
        int result = Integer.hashCode(this.start) * 31;
        result = org.bouncycastle.jcajce.provider.digest.a.c(this.end, result, 31);
        return Boolean.hashCode(this.isRtl) + result;
    }

    @Override
    public String toString() {
        return q6_2.k(new StringBuilder("BidiRun(start=").append(this.start).append(", end=").append(this.end).append(", isRtl="), this.isRtl, ')');
    }
}
