/*
 * Base for the batch capture list holders: subclasses fill their views from a list model in bind,
 * styled with the theme fetched from the shared instance manager at construction.
 */
package it.dralefen.sdk.internal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract class DralefenBatchCaptureListLayerViewHolder_Base extends RecyclerView.ViewHolder {

    protected DralefenThemeImpl theme;

    DralefenBatchCaptureListLayerViewHolder_Base(View itemView) {
        super(itemView);

        this.theme = (DralefenThemeImpl) SharedInstanceManager.getInstance(itemView.getContext()).getDralefenTheme();
    }

    abstract void bind(DralefenBatchCaptureListLayerModel_Base model);

}
