/*
 * Component tag with parsed splice time (ptsTime) and adjusted time (generatedPts); the
 * constructor takes ptsTime second.
 */
package app.scte35;

public final class SpliceComponent {
    public final int componentTag;
    public final long generatedPts;
    public final long ptsTime;

    public SpliceComponent(int componentTag, long ptsTime, long generatedPts) {
        this.componentTag = componentTag;
        this.ptsTime = ptsTime;
        this.generatedPts = generatedPts;
    }
}
