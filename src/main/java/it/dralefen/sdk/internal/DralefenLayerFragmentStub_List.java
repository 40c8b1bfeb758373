/*
 * Builds a list layer fragment configured with the stored view model and event delegate. The
 * three-argument constructor also attaches an arguments bundle, while the two-argument one leaves
 * it null.
 */
package it.dralefen.sdk.internal;

import android.os.Bundle;

class DralefenLayerFragmentStub_List extends DralefenLayerFragmentStub {

    DralefenLayerFragmentStub_List(DralefenBaseLayerViewModel viewModel, DralefenLayerEventDelegate eventDelegate, Bundle arguments) {
        super(viewModel, eventDelegate, arguments);
    }

    DralefenLayerFragmentStub_List(DralefenBaseLayerViewModel viewModel, DralefenLayerEventDelegate eventDelegate) {
        super(viewModel, eventDelegate);
    }

    @Override
    DralefenBaseLayerFragment createFragment() {
        DralefenListLayerFragment fragment = new DralefenListLayerFragment();
        configureFragment(fragment);

        return fragment;
    }
}
