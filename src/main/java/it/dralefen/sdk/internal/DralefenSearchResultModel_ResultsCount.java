package it.dralefen.sdk.internal;

/**
 * The row that tells how many results the search found.
 */
class DralefenSearchResultModel_ResultsCount extends DralefenSearchResultModel_Base {

    private final int count;

    DralefenSearchResultModel_ResultsCount(int count) {
        this.count = count;
    }

    @Override
    int getViewType() {
        return 2;
    }

    int getCount() {
        return count;
    }
}
