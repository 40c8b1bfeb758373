/*
 * Builds a search-history layer fragment and passes it the given view model and event delegate
 * through configureFragment; no arguments bundle is attached.
 */
package it.dralefen.sdk.internal;

class DralefenLayerFragmentStub_SearchHistory extends DralefenLayerFragmentStub {

    DralefenLayerFragmentStub_SearchHistory(DralefenBaseLayerViewModel viewModel, DralefenLayerEventDelegate eventDelegate) {
        super(viewModel, eventDelegate);
    }

    @Override
    DralefenBaseLayerFragment createFragment() {
        DralefenSearchHistoryLayerFragment fragment = new DralefenSearchHistoryLayerFragment();
        configureFragment(fragment);

        return fragment;
    }
}
