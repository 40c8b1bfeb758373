/*
 * Value type that wraps a list of items. Equality and hash code come from the list, so two
 * clusters are equal when their lists hold equal items in the same order.
 */
package app.address2;

import java.util.ArrayList;

import app.dispatch4.HashHelper;

public final class Cluster {
    public final ArrayList items;

    public Cluster(ArrayList items) {
        this.items = items;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Cluster) && this.items.equals(((Cluster) obj).items);
        } else {
            return true;
        }
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public final String toString() {
        // Prints as Cluster(items=...) with the list's own text between the parts.
        return HashHelper.concat("Cluster(items=", ")", this.items);
    }
}
