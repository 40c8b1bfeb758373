package app.productdetail

/**
 * The similar-products sheet's info button: shows the personalization info dialog.
 */
internal object OnInfoClick : UiMarker
