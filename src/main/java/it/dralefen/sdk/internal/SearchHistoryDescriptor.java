/*
 * Search History event descriptor with one tap event for a search history item, declaring no data
 * keys.
 */
package it.dralefen.sdk.internal;

class SearchHistoryDescriptor extends BaseEventDescriptor {
    private SearchHistoryDescriptor(String action) {
        super(action);
    }

    static SearchHistoryDescriptor createTapEvent() {
        return new SearchHistoryDescriptor("Search History Item - tap");
    }

    @Override
    String getCategory() {
        return "Search History";
    }
}
