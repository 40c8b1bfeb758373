/*
 * Builds a batch-capture list fragment; the view model, delegate and arguments passed through
 * configureFragment are all null.
 */
package it.dralefen.sdk.internal;

class DralefenLayerFragmentStub_BatchCaptureList extends DralefenLayerFragmentStub {

    protected DralefenLayerFragmentStub_BatchCaptureList() {
        super(null, null);
    }

    @Override
    DralefenBaseLayerFragment createFragment() {
        DralefenBatchCaptureListLayerFragment fragment = new DralefenBatchCaptureListLayerFragment();
        configureFragment(fragment);

        return fragment;
    }
}
