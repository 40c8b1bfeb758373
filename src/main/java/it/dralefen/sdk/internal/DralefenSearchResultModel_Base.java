package it.dralefen.sdk.internal;

/**
 * A row of the search results list; its view type picks the view holder.
 */
abstract class DralefenSearchResultModel_Base {

    abstract int getViewType();
}
