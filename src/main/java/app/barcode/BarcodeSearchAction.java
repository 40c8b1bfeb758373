/*
 * Marker interface for barcode screen actions; UpdateCameraPermission implements it.
 */
package app.barcode;

public interface BarcodeSearchAction {
}
