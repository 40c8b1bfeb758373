package it.dralefen.sdk.internal;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the day of the past searches below it; the row's view is its text.
 */
class DralefenSearchHistoryViewHolder_Date extends DralefenSearchHistoryViewHolder_Base {

    DralefenSearchHistoryViewHolder_Date(View itemView) {
        super(itemView);
    }

    @Override
    void bind(DralefenSearchHistoryModel_Base model) {
        if (model instanceof DralefenSearchHistoryModel_Date) {
            ((TextView) itemView).setText(DateFormat.getLongDateFormat(itemView.getContext()).format(((DralefenSearchHistoryModel_Date) model).getDate()));
        }
    }
}
