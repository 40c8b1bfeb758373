/*
 * Immutable pair of an int index, stored from the constructor's id, and a long offset.
 */
package media.ebml;

public final class OffsetEntry {
	public final int index;
	
	public final long offset;
	
	public OffsetEntry(int id, long offset) {
		this.index = id;
		this.offset = offset;
	}
}
