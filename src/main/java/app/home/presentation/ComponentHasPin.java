/*
 * Event carrying a list of ids, compared and hashed only by that list; toString delegates to
 * q6_2.g with the ids and the two label pieces. A null list makes equals and hashCode throw.
 */
package app.home.presentation;

import com.google.protobuf.q6_2;

import java.util.List;

public final class ComponentHasPin implements PinComponentEvent {

    public final Object ids;

    public ComponentHasPin(List list) {
        this.ids = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ComponentHasPin) && this.ids.equals(((ComponentHasPin) obj).ids);
    }

    public final int hashCode() {
        return this.ids.hashCode();
    }

    public final String toString() {
        return q6_2.g(this.ids, "ComponentHasPin(ids=", ")");
    }
}
