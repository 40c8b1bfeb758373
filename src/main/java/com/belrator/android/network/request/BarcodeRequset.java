/*
 * Request body that carries a single barcode number string, which can be read back through its
 * getter.
 */
package com.belrator.android.network.request;

public class BarcodeRequset {

    private String barcodeNumber;

    public BarcodeRequset(String barcodeNumber) {
        this.barcodeNumber = barcodeNumber;
    }

    public String getBarcodeNumber() {
        return barcodeNumber;
    }
}
