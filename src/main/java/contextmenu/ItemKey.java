/*
 * Key wrapping one int. Two keys are equal when their ints match, and hashCode returns that int,
 * so equal keys land together in hash maps and sets.
 */
package contextmenu;

public final class ItemKey {
    public final int key;

    public ItemKey(int key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ItemKey)) {
            return false;
        }
        int otherKey = ((ItemKey) o).key;
        return this.key == otherKey;
    }

    @Override
    public final int hashCode() {
        return this.key;
    }
}
