package app.home.presentation

/** The barcode scanner is to be opened. */
object OnBarcodeClick : HomeTabEvent

object BottomNavigationShown : HomeTabEvent

object BottomNavigationHidden : HomeTabEvent
