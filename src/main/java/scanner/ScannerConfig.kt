package scanner

import javax.inject.Inject

/**
 * The barcode screen's scanner settings, scoped to its fragment: BaseHiltFragment injects them into
 * BarcodeScannerFragment.scannerConfig from the fragment component's third provider.
 */
class ScannerConfig @Inject constructor()
