package it.dralefen.sdk.internal;

import android.view.View;
import android.widget.TextView;

/**
 * Shows how many results the search found; the row's view is its text.
 */
class DralefenSearchResultsViewHolder_ResultsCount extends DralefenSearchResultsViewHolder_Base {

    DralefenSearchResultsViewHolder_ResultsCount(View itemView) {
        super(itemView);
    }

    @Override
    void bind(DralefenSearchResultModel_Base model) {
        if (model instanceof DralefenSearchResultModel_ResultsCount) {
            ((TextView) itemView).setText(String.valueOf(((DralefenSearchResultModel_ResultsCount) model).getCount()));
        }
    }
}
