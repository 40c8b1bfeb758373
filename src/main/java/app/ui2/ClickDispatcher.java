/*
 * Click listener that sets the target ProductLayerView to layer 1. The mode chosen at construction
 * picks a switch branch, and both branches make that same call.
 */
package app.ui2;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

    public final int mode;
    public final ProductLayerView target;

    public ClickDispatcher(ProductLayerView target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ProductLayerView productLayerView = this.target;
        switch (this.mode) {
            case 0:
                productLayerView.setLayer(1);
                return;
            default:
                productLayerView.setLayer(1);
                return;
        }
    }
}
