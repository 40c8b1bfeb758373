/*
 * Marker interface for barcode search results; it declares no members.
 */
package app.barcode;

public interface BarcodeSearchResult {
}
