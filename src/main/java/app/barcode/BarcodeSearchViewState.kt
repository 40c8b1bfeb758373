package app.barcode

/** The barcode screen's texts, read once when its view model is made. */
data class BarcodeSearchViewState(
    val title: String,
    val bannerTitle: String,
    val frameHint: String,
    val inputHint: String,
)
