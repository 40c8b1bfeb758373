package app.barcode

/** What the barcode search screen does once, as BarcodeSearchEventCollector handles it. */
interface BarcodeSearchEvent

/** The camera permission was refused: the dialog that explains it shows. */
object ShowCameraPermissionDialog : BarcodeSearchEvent

/** No product has the barcode (or none was typed): the not-found dialog shows. */
object ShowBarcodeNotFound : BarcodeSearchEvent

/** The camera permission was granted: the camera's picture shows. */
object StartCamera : BarcodeSearchEvent

/** The screen closes. */
object NavigateBack : BarcodeSearchEvent

/** The back button of the barcode search screen. */
object AddressListEvent : BarcodeSearchAction

/** The searched barcode matched no product. */
object CardPointInfo : BarcodeSearchAction

/** The barcode typed into the field, searched on Done. */
data class SearchWithBarcode(val barcodeNumber: String) : BarcodeSearchAction
