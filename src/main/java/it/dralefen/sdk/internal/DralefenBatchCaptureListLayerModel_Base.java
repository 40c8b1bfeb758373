package it.dralefen.sdk.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A Base View Model for the List Layer of Batch Capture.
 */
abstract class DralefenBatchCaptureListLayerModel_Base {

    /** Marks view model type values. */
    @Retention(RetentionPolicy.SOURCE)
    @interface DralefenBatchCaptureListLayerModelType {
    }

    /**
     * The returned value selects the layout in the adapter's onCreateViewHolder, and must be one
     * of the cases handled there.
     */
    abstract int getViewType();
}
