/*
 * Adds BarcodeScannerFragment to the navigation graph as the fragment destination for the
 * ScreenDestination.BarcodeSearch route type.
 */
package nav.barcodesearch

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.barcode.BarcodeScannerFragment
import com.lcw.navigation.ScreenDestination

class BarcodeSearchNavigationItem : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<BarcodeScannerFragment, ScreenDestination.BarcodeSearch>()
    }
}
