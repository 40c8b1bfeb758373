package barcode

/**
 * The barcode scan data the product list's view model holds and reports with its barcode click
 * event (no member is read yet).
 */
class BarcodeData
