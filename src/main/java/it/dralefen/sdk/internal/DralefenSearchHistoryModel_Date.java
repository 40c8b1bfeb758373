package it.dralefen.sdk.internal;

import java.util.Date;

/**
 * The row that heads the past searches of one day.
 */
class DralefenSearchHistoryModel_Date extends DralefenSearchHistoryModel_Base {

    private final Date date;

    DralefenSearchHistoryModel_Date(Date date) {
        this.date = date;
    }

    @Override
    int getViewType() {
        return 2;
    }

    Date getDate() {
        return date;
    }
}
