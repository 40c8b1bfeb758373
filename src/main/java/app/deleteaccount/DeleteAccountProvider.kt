/*
 * A Function0 whose invoke result depends on index. Most indices cast source to a fragment type
 * and return it. Many of the others call a nested DeleteAccountProvider and cast its result to
 * ViewModelStoreOwner; index 28 does the same with LoginClickAction. Three indices compute values:
 * 2 a hex hash key for a story item's properties, 3 a pixel top-left Point for a story layer, and
 * 20 a cache-backed media data source factory. Every branch casts source, so a source that does
 * not match its index throws ClassCastException.
 */
package app.deleteaccount

import android.graphics.Point
import androidx.lifecycle.ViewModelStoreOwner
import checkout.address.ui.AddBillingAddressFragment
import app.bodysize.ExploreBustFragment
import pelsabex.PelsaBexFragment
import androidx.media3.datasource.cache.CacheDataSource
import app.cart.AddToCartBottomSheetFragment
import app.categories.ui.CategoriesFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.otp_verification.ValuOtpVerificationFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.wallet.WalletFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.wallet.otp_verification.WalletOtpVerificationFragment
import app.contactform.LoginClickAction
import evaluation.EvaluationsFragment
import formatting.ByteFormatters
import hashing.HashUtils
import app.network2.ApiClient
import app.productshare.ShareSheetFragment
import screen.scaling.ScreenUtils
import app.selection.AllCommentSortFragment
import app.selectproduct.SelectProductFragment
import app.ui.actions.SharedFavoriteFragment
import androidx.media3.datasource.cache.CacheDataSink
import app.sorting.SelectionBottomSheetFragment
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import story.StoryItem
import app.peltedor.model.StoryLayerItem

class DeleteAccountProvider(
    val source: Any?,
    val index: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (index) {
            0 -> return source as DeleteAccountFragment
            // Chaining example: a provider holding a fragment at index 0, wrapped by a provider at
            // index 1, returns that fragment as a ViewModelStoreOwner.
            1 -> return (source as DeleteAccountProvider).invoke() as ViewModelStoreOwner
            2 -> {
                val item = source as StoryItem
                val properties = item.properties
                // Hex string of the hashed, key-sorted properties
                val key = if (properties == null) {
                    // Null properties give a null key, not the hash of an empty map.
                    null
                } else {
                    // Sorting by key first makes the key independent of the map's insertion order,
                    // so items with equal entries get equal keys.
                    HashUtils.hash(properties.toSortedMap().map { (entryKey, entryValue) -> Pair(entryKey, entryValue) }.toString()).joinToString("", transform = ByteFormatters.HEX)
                }
                return key
            }

            3 -> {
                val layer = source as StoryLayerItem
                val centerX = layer.centerX
                // The pixel position is used only when both centre coordinates are set; the layer
                // values are percentages of the screen size. Example: screen 1000×2000, centerX
                // 50, width 20, centerY 30, height 10 gives left 1000×40/100 = 400 and top
                // 2000×25/100 = 500.
                if (centerX != null && layer.centerY != null) {
                    val top = layer.centerY!! - layer.height / 2
                    val left = ScreenUtils.screenBounds().width() * (centerX - layer.width / 2)
                    val topPx = (ScreenUtils.screenBounds().height() * top / 100).toInt()
                    return Point((left / 100).toInt(), topPx)
                }
                // Rotates the layer's centre around its origin and returns the resulting top-left point
                val heightPx = ScreenUtils.screenBounds().height() * layer.height
                val widthPx = ScreenUtils.screenBounds().width() * layer.width / 100
                val originX = ScreenUtils.screenBounds().width() * layer.x / 100
                val originY = ScreenUtils.screenBounds().height() * layer.y / 100
                val halfWidth = widthPx / 2
                val halfHeight = heightPx / 100 / 2
                // Degrees are converted to radians for Math.cos and Math.sin.
                val rotationAngle = layer.rotation * 3.141592653589793 / 180
                val cos = Math.cos(rotationAngle)
                // dx reduces to halfWidth and dy to halfHeight: the centre's offset from the
                // origin.
                val dx = (originX + halfWidth - originX).toDouble()
                val sin = Math.sin(rotationAngle)
                val dy = (originY + halfHeight - originY).toDouble()
                // This rotates (dx, dy) about the origin (x′ = cos·dx − sin·dy, y′ = sin·dx +
                // cos·dy), then the half sizes are subtracted. At rotation 0 the result is the
                // origin itself: screen width 1000 and x 10 give originX 100.
                val rotatedY = Math.cos(rotationAngle) * dy + Math.sin(rotationAngle) * dx + originY
                val rotatedX = cos * dx - sin * dy + originX
                return Point((rotatedX - halfWidth).toInt(), (rotatedY - halfHeight).toInt())
            }

            4 -> return source as SelectProductFragment
            5 -> return (source as DeleteAccountProvider).invoke() as ViewModelStoreOwner
            6 -> return source as ValuOtpVerificationFragment
            7 -> return source as CategoriesFragment
            8 -> return (source as DeleteAccountProvider).invoke() as ViewModelStoreOwner
            9 -> return source as AllCommentSortFragment
            10 -> return (source as DeleteAccountProvider).invoke() as ViewModelStoreOwner
            11 -> return source as SharedFavoriteFragment
            12 -> return (source as DeleteAccountProvider).invoke() as ViewModelStoreOwner
            13 -> return source as SelectionBottomSheetFragment
            14 -> return (source as DeleteAccountProvider).invoke() as ViewModelStoreOwner
            15 -> return source as WalletFragment
            16 -> return source as EvaluationsFragment
            17 -> return (source as DeleteAccountProvider).invoke() as ViewModelStoreOwner
            18 -> return source as AddBillingAddressFragment
            19 -> return (source as DeleteAccountProvider).invoke() as ViewModelStoreOwner
            20 -> {
                val apiClient = source as ApiClient
                val appContext = apiClient.context
                val cache = ApiClient.getCache(appContext)
                val sinkFactory = CacheDataSink.Factory()
                sinkFactory.setCache(cache)
                // HTTP requests carry the ApiClient's user agent. DefaultDataSource.Factory wraps
                // the HTTP factory, so non-HTTP URIs are handled as well.
                val httpFactory = DefaultHttpDataSource.Factory()
                httpFactory.setUserAgent(apiClient.userAgent)
                val upstreamFactory = DefaultDataSource.Factory(appContext, httpFactory)
                val fileFactory = FileDataSource.Factory()
                // Each call builds a new factory. Its reads and its sink share the one cache that
                // ApiClient.getCache returns for the app context; with a sink factory set, the
                // cache is written (not read-only).
                val factory = CacheDataSource.Factory()
                factory.setCache(cache)
                factory.setCacheWriteDataSinkFactory(sinkFactory)
                // Cached data is read back through a file data source.
                factory.setCacheReadDataSourceFactory(fileFactory)
                factory.setUpstreamDataSourceFactory(upstreamFactory)
                factory.setFlags(2)
                return factory
            }

            21 -> return source as ExploreBustFragment
            22 -> return (source as DeleteAccountProvider).invoke() as ViewModelStoreOwner
            23 -> return source as ShareSheetFragment
            24 -> return (source as DeleteAccountProvider).invoke() as ViewModelStoreOwner
            25 -> return source as AddToCartBottomSheetFragment
            26 -> return (source as DeleteAccountProvider).invoke() as ViewModelStoreOwner
            27 -> return source as WalletOtpVerificationFragment
            // Index 28 unwraps a LoginClickAction rather than a nested provider.
            28 -> return (source as LoginClickAction).invoke() as ViewModelStoreOwner
            else -> return source as PelsaBexFragment
        }
    }
}
