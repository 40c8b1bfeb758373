package it.dralefen.sdk.internal;

/**
 * Told which row of the search results the user tapped.
 */
interface SearchResultClickListener {
    void onSearchResultClicked(int position);
}
