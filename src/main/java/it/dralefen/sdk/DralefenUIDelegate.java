package it.dralefen.sdk;

import java.util.List;

/**
 * Delegate interface for customizing the default Dralefen UI behaviour.
 */
public interface DralefenUIDelegate {

    /**
     * Called when a {@link DralefenSession} is opened.
     *
     * @param dralefenSession The {@link DralefenSession} that was opened.
     */
    void didOpenSession(DralefenSession dralefenSession);

    /**
     * Decides whether the default item detail layer should be displayed for the given item.
     *
     * @param itemDescriptor The DralefenItemDescriptor to display.
     * @return {@code true} if the default item detail layer should be displayed
     * or {@code false} if it should not be shown.
     */
    boolean shouldDisplayDefaultItemDetailLayerForItem(DralefenItemDescriptor itemDescriptor);

    /**
     * Decides whether the default list layer should be displayed for the given result items.
     *
     * @param itemDescriptorList The {@link DralefenItemDescriptor} objects that represent the results.
     * @return {@code true} if the default item list layer should be displayed
     * or {@code false} if it should not be shown.
     */
    boolean shouldDisplayDefaultListLayerForItems(List<DralefenItemDescriptor> itemDescriptorList);
}
