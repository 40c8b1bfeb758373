/*
 * Binds CameraFragment's single scanner view field by id, failing if the layout lacks it or it has
 * another type, and nulls it on unbind.
 */
package com.belrator.android.ui.barcode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.belrator.android.R;

public class CameraFragment_ViewBinding implements Unbinder {
    private CameraFragment target;

    public CameraFragment_ViewBinding(CameraFragment target, View source) {
        this.target = target;

        target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner, "field 'barcodeScannerView'", CompoundBarcodeView.class);
    }

    @Override
    public void unbind() {
        CameraFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barcodeScannerView = null;
    }
}
