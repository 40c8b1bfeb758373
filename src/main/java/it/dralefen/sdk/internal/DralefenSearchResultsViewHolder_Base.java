package it.dralefen.sdk.internal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The theme is read once per holder, when it is created, from the shared instance for the item's
 * context.
 */
abstract class DralefenSearchResultsViewHolder_Base extends RecyclerView.ViewHolder {

    protected final DralefenThemeImpl theme;

    DralefenSearchResultsViewHolder_Base(View itemView) {
        super(itemView);
        // The cast requires the shared theme to be a DralefenThemeImpl.
        theme = (DralefenThemeImpl) SharedInstanceManager.getInstance(itemView.getContext()).getDralefenTheme();
    }

    /**
     * Binds the data model to the view.
     * @param model The {@link DralefenSearchResultModel_Base} object holding the data to be bound.
     */
    abstract void bind(DralefenSearchResultModel_Base model);
}
