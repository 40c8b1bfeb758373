/*
 * Model for a results row: it wraps the mapped result items of one search and the row's remembered
 * scroll offset. Selection is not kept here. getSelectedItem, selectItem and isSelected all read
 * or write a stored index through the storage manager, passing 0 and this model's search id, so
 * models with the same search id see the same selection. View type 3 lets the list pick the holder
 * that binds it.
 */
package it.dralefen.sdk.internal;

import java.util.List;

class DralefenBatchCaptureListLayerModel_Results extends DralefenBatchCaptureListLayerModel_Base {

    private List<DralefenMappedSearchResultItem> items;
    private final String searchId;
    /**
     * First visible result index, written by the results holder's scroll listener and read back
     * when the row is rebound; it starts at 0.
     */
    private int scrollPosition;
    private final DralefenBatchCaptureSearchStorageManager storageManager;

    DralefenBatchCaptureListLayerModel_Results(String searchId, List<DralefenMappedSearchResultItem> items, DralefenBatchCaptureSearchStorageManager storageManager) {

        this.searchId = searchId;
        this.items = items;
        this.storageManager = storageManager;
    }

    public int getScrollPosition() {

        return scrollPosition;
    }

    public void setScrollPosition(final int scrollPosition) {

        this.scrollPosition = scrollPosition;
    }

    DralefenMappedSearchResultItem getSelectedItem() {

        if (items == null) {

            return null;
        }
        if (items.isEmpty()) {

            return null;
        }
        final int selectIndex = storageManager.getSelectedIndex(0, searchId);
        return items.get(selectIndex);
    }

    void selectItem(DralefenMappedSearchResultItem item) {

        if (item == null) {

            return;
        }
        storageManager.setSelectedIndex(items.indexOf(item), 0, searchId);
    }

    DralefenMappedSearchResultItem getItem(int position) {

        return (items != null && position < items.size() ? items.get(position) : null);
    }

    /**
     * Falls back to 0 when the item is null or absent, or the list is null or empty. For example,
     * an unknown item yields 0, the same as the first item.
     */
    int indexOfItem(DralefenMappedSearchResultItem item) {

        if (item == null) {

            return 0;
        }
        if (items == null) {

            return 0;
        }
        if (items.isEmpty()) {

            return 0;
        }
        if (!items.contains(item)) {

            return 0;
        }
        return items.indexOf(item);
    }

    int getItemCount() {

        return items != null ? items.size() : 0;
    }

    boolean isSelected(int position) {

        return position == storageManager.getSelectedIndex(0, searchId);
    }

    @Override
    int getViewType() {
        return 3;
    }
}
