package it.dralefen.sdk.internal;

/**
 * A row of the search history list; its view type picks the view holder.
 */
abstract class DralefenSearchHistoryModel_Base {

    abstract int getViewType();
}
