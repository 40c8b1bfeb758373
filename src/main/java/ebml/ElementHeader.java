package ebml;

/**
 * A header of an EBML element.
 */
public final class ElementHeader {
    /**
     * Holds an element id and its size; neither can change after construction.
     */
    public final int id;
    public final long size;

    public ElementHeader(int id, long size) {
        this.id = id;
        this.size = size;
    }
}
