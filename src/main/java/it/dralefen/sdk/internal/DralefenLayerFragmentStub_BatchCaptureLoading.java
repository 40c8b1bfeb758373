/*
 * Builds a batch-capture loading fragment; configureFragment gives it a null view model, a null
 * delegate and null arguments.
 */
package it.dralefen.sdk.internal;

class DralefenLayerFragmentStub_BatchCaptureLoading extends DralefenLayerFragmentStub {

    protected DralefenLayerFragmentStub_BatchCaptureLoading() {
        super(null, null);
    }

    @Override
    DralefenBaseLayerFragment createFragment() {
        DralefenBatchCaptureLoadingLayerFragment fragment = new DralefenBatchCaptureLoadingLayerFragment();
        configureFragment(fragment);

        return fragment;
    }
}
