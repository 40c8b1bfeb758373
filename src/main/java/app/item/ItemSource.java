/*
 * Contract for items with a long id and a state that can be read and replaced.
 */
package app.item;

import model.ItemState;

public interface ItemSource {

    long getId();

    ItemState getState();

    void setState(ItemState State);
}
