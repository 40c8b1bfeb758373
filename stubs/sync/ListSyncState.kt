package sync

import javax.inject.Inject

/**
 * The barcode screen's scan state, scoped to its fragment: BaseHiltFragment injects it into
 * BarcodeScannerFragment.barcodeScanner from the fragment component's second provider.
 */
class ListSyncState @Inject constructor()
