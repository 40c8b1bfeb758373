/*
 * Builds a web-view layer fragment configured with the stored view model and event delegate. The
 * three-argument constructor attaches an arguments bundle, and the two-argument form leaves it
 * null.
 */
package it.dralefen.sdk.internal;

import android.os.Bundle;

class DralefenLayerFragmentStub_WebView extends DralefenLayerFragmentStub {

    DralefenLayerFragmentStub_WebView(DralefenBaseLayerViewModel viewModel, DralefenLayerEventDelegate eventDelegate, Bundle arguments) {
        super(viewModel, eventDelegate, arguments);
    }

    DralefenLayerFragmentStub_WebView(DralefenBaseLayerViewModel viewModel, DralefenLayerEventDelegate eventDelegate) {
        super(viewModel, eventDelegate);
    }

    @Override
    DralefenBaseLayerFragment createFragment() {
        DralefenWebViewLayerFragment fragment = new DralefenWebViewLayerFragment();
        configureFragment(fragment);

        return fragment;
    }
}
