package it.dralefen.sdk.internal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract class DralefenSearchHistoryViewHolder_Base extends RecyclerView.ViewHolder {

    protected final DralefenThemeImpl theme;

    DralefenSearchHistoryViewHolder_Base(View itemView) {
        super(itemView);

        // Every holder takes its theme from the shared instance manager when it is constructed.
        // The cast requires that theme to be a DralefenThemeImpl.
        SharedInstanceManager sharedInstanceManager = SharedInstanceManager.getInstance(itemView.getContext());
        theme = (DralefenThemeImpl) sharedInstanceManager.getDralefenTheme();
    }

    @SuppressWarnings("WeakerAccess")
    abstract void bind(DralefenSearchHistoryModel_Base model);

}
