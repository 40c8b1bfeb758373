/*
 * Pairs a name string with an EventEntry, both fixed at construction.
 */
package app.nav;

public final class NamedType {
    public final String name;
    public final EventEntry type;

    public NamedType(String screenId, EventEntry dispatcher) {
        this.name = screenId;
        this.type = dispatcher;
    }
}
