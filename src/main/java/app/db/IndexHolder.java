/*
 * Immutable holder of one int value, set once at construction.
 */
package app.db;

public final class IndexHolder {

	public final int value;

	public IndexHolder(int i) {
		this.value = i;
	}
}
