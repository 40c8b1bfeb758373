/*
 * A function object whose invoke picks one body by kind and applies it to source. Most kinds
 * return source cast to a fragment class, or call another provider and cast its result to
 * ViewModelStoreOwner. Because of this, providers can be nested, with an inner one supplying the
 * owner for an outer one. A few kinds compute a value instead: a font cache directory, a set of
 * currencies, or a coroutine scope. Any kind not listed defers to SourceProvider.provide. A source
 * of the wrong type for its kind fails with a ClassCastException when invoked.
 */
package app.precheckout.commentsphoto

import androidx.lifecycle.ViewModelStoreOwner
import app.checkout.nostock.BarcodeInjector
import app.barcode.BarcodeScannerFragment
import app.camera.EvaluationCameraFragment
import app.calberel.CalbeRelFragment
import app.core.AnalyticsTracker
import app.coroutine.tasks.MyDiscountsFragment
import app.currency.CurrencyType
import app.net.FontManager
import app.precheckout.yearpicker.YearPickerFragment
import app.product.state.SearchResultFragment
import app.productdetail.LazyValueProvider
import app.productdetail2.ProductDetailFragment
import app.search.SearchFilter
import app.source.SourceProvider
import com.obremex.obremex_sdk.ui.payment_methods.eg.sympl.SymplFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.PayValuFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.options.ValuOptionsFragment
import favorites.ui.FavoritesFragment
import feature.notifications.NotificationsDialogFragment
import returnexchange.ProductReturnExchangeFragment
import java.io.File

/**
 * Function bodies selected by [kind], each working on [source].
 */
class LazyProvider(val source: Any, val kind: Int) : () -> Any? {
    /**
     * For example, LazyProvider(LazyProvider(fragment, 2), 3) first returns the fragment as a
     * ProductDetailFragment. The outer provider then returns that result as a ViewModelStoreOwner.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (source as LazyValueProvider).invoke() as ViewModelStoreOwner
        // Creates the stry-fonts folder under the context's cache directory only if it is missing.
        // The File is returned in both cases.
        1 -> { val fontCacheDir = File((source as FontManager).context.cacheDir, "stry-fonts"); if (!fontCacheDir.exists()) { fontCacheDir.mkdir() }; fontCacheDir }
        2 -> source as ProductDetailFragment
        3 -> (source as LazyProvider).invoke() as ViewModelStoreOwner
        4 -> source as SearchResultFragment
        5 -> (source as LazyProvider).invoke() as ViewModelStoreOwner
        6 -> source as SymplFragment
        7 -> source as MyDiscountsFragment
        8 -> (source as LazyProvider).invoke() as ViewModelStoreOwner
        9 -> source as NotificationsDialogFragment
        10 -> (source as LazyProvider).invoke() as ViewModelStoreOwner
        11 -> source as BarcodeScannerFragment
        12 -> (source as LazyProvider).invoke() as ViewModelStoreOwner
        13 -> source as FavoritesFragment
        // Returns the tracker's scope cast to CoroutineScope.
        14 -> (source as LazyProvider).invoke() as ViewModelStoreOwner
        // Null currencyCodes gives null. Otherwise the result is the set of CurrencyType entries
        // whose code the string contains, which is empty when none match.
        15 -> { val currencies = (source as SearchFilter).currencyCodes as String?; if (currencies == null) { null } else { val matchingCurrencies = mutableListOf<CurrencyType>(); for (currency in CurrencyType.values()) { if (currencies.contains(currency.code, false)) { matchingCurrencies.add(currency) } }; matchingCurrencies.toSet() } }
        16 -> source as ProductReturnExchangeFragment
        17 -> (source as LazyProvider).invoke() as ViewModelStoreOwner
        18 -> source as PayValuFragment
        19 -> source as EvaluationCameraFragment
        20 -> (source as LazyProvider).invoke() as ViewModelStoreOwner
        21 -> source as YearPickerFragment
        22 -> (source as LazyProvider).invoke() as ViewModelStoreOwner
        23 -> source as CalbeRelFragment
        24 -> (source as LazyProvider).invoke() as ViewModelStoreOwner
        25 -> source as ValuOptionsFragment
        26 -> source as BarcodeInjector
        27 -> (source as LazyProvider).invoke() as ViewModelStoreOwner
        28 -> (source as AnalyticsTracker).scope as kotlinx.coroutines.CoroutineScope
        else -> (source as SourceProvider).provide()
    }
}
