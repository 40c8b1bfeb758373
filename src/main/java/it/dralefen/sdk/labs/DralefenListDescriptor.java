package it.dralefen.sdk.labs;

import it.dralefen.sdk.DralefenItemDescriptor;

import java.util.List;

/**
 * A list that batch capture makes from its scans: its name and its items.
 */
public class DralefenListDescriptor {

    private final String name;
    private final List<DralefenItemDescriptor> items;

    public DralefenListDescriptor(String name, List<DralefenItemDescriptor> items) {
        this.name = name;
        this.items = items;
    }

    public List<DralefenItemDescriptor> getItems() {
        return items;
    }
}
