/*
 * Holds what a layer fragment needs (view model, event delegate and an optional arguments bundle).
 * Subclasses instantiate a concrete fragment in createFragment and pass it to configureFragment,
 * which copies those three values onto it. Because the presentation fragment calls createFragment
 * on each push and pop, one stub can produce fresh fragments many times.
 */
package it.dralefen.sdk.internal;

import android.os.Bundle;

abstract class DralefenLayerFragmentStub {

    private final DralefenBaseLayerViewModel viewModel;
    private final DralefenLayerEventDelegate eventDelegate;
    private final Bundle arguments;

    DralefenLayerFragmentStub(DralefenBaseLayerViewModel viewModel, DralefenLayerEventDelegate eventDelegate) {
        // The two-argument form leaves arguments null, and configureFragment passes that null to
        // setArguments.
        this(viewModel, eventDelegate, null);
    }

    DralefenLayerFragmentStub(DralefenBaseLayerViewModel viewModel, DralefenLayerEventDelegate eventDelegate, Bundle arguments) {
        this.viewModel = viewModel;
        this.eventDelegate = eventDelegate;
        this.arguments = arguments;
    }

    abstract DralefenBaseLayerFragment createFragment();

    protected void configureFragment(DralefenBaseLayerFragment fragment) {
        fragment.setArguments(arguments);
        fragment.setEventDelegate(eventDelegate);
        fragment.setViewModel(viewModel);
    }
}
