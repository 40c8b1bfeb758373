/*
 * Immutable pair of a component tag and its raw UTC splice time, read from a schedule event.
 */
package app.scte35;

public final class ComponentSplice {
    public final int componentTag;
    public final long utcSpliceTime;

    public ComponentSplice(int componentTag, long utcSpliceTime) {
        this.componentTag = componentTag;
        this.utcSpliceTime = utcSpliceTime;
    }
}
