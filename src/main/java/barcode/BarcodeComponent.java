package barcode;

import app.barcode.BarcodeScannerFragment;

/**
 * The fragment component's entry point that injects {@link BarcodeScannerFragment}'s fields; BaseHiltFragment casts
 * its component to this type before it injects.
 */
public interface BarcodeComponent {
    void injectBarcodeScannerFragment(BarcodeScannerFragment fragment);
}
