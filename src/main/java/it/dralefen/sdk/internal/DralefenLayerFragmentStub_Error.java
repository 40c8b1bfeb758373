/*
 * Builds an error layer fragment, wiring in the given view model and event delegate through
 * configureFragment with no arguments bundle.
 */
package it.dralefen.sdk.internal;

class DralefenLayerFragmentStub_Error extends DralefenLayerFragmentStub {
    DralefenLayerFragmentStub_Error(DralefenBaseLayerViewModel viewModel, DralefenLayerEventDelegate eventDelegate) {
        super(viewModel, eventDelegate);
    }

    @Override
    DralefenBaseLayerFragment createFragment() {
        DralefenErrorLayerFragment fragment = new DralefenErrorLayerFragment();
        configureFragment(fragment);

        return fragment;
    }
}
