/*
 * Builds a loading layer fragment and hands it the given view model and event delegate through
 * configureFragment, with no arguments bundle.
 */
package it.dralefen.sdk.internal;

class DralefenLayerFragmentStub_Loading extends DralefenLayerFragmentStub {

    DralefenLayerFragmentStub_Loading(DralefenBaseLayerViewModel viewModel, DralefenLayerEventDelegate eventDelegate) {
        super(viewModel, eventDelegate);
    }

    @Override
    DralefenBaseLayerFragment createFragment() {
        DralefenLoadingLayerFragment fragment = new DralefenLoadingLayerFragment();
        configureFragment(fragment);

        return fragment;
    }
}
