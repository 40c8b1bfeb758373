package it.dralefen.sdk.internal;

/**
 * Told which past search the user tapped, by its id.
 */
interface SearchHistoryClickListener {
    void onSearchResultClicked(String id);
}
