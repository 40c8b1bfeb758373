/*
 * Holds small view, analytics, scroll and storage helpers. The functions are independent, except
 * for one shared layout: packFloatPair puts one float's bits in the high 32 bits of a Long and
 * another's in the low 32. initialAxisMagnitude reads a Long from p() with that same layout, and
 * consumesAxis builds on initialAxisMagnitude. The analytics mapper turns each cart item into a
 * Bundle whose later duplicate keys decide the final values. The storage helper wraps
 * preferencesDataStore with its own IO scope.
 */
package app.util

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.compose.foundation.gestures.Orientation
import androidx.core.os.bundleOf
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass

fun packFloatPair(a: Float, b: Float): Long {
    // b is masked because toLong sign-extends. For -1f, whose raw bits are 0xBF800000, the
    // extension would fill the upper 32 bits and erase a.
    return (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)
}
/**
 * Applies bold / italic style to a [TextView]'s typeface without
 * losing the existing font family.
 */
fun TextView.setTextStyle(isBold: Boolean, isItalic: Boolean) {
    // Passing the view's current typeface keeps its family and changes only the style flag.
    setTypeface(typeface, when {
        isBold && isItalic -> Typeface.BOLD_ITALIC
        isBold -> Typeface.BOLD
        isItalic -> Typeface.ITALIC
        else -> Typeface.NORMAL
    })
}

/**
 * Extension function to convert ShoppingCartItemUiModel list to Bundle array for analytics
 * Extracts product information from productEventInfoUiModel field
 */
fun List<ShoppingCartItemUiModel>.toAnalyticsBundles(): Array<Bundle> {
    return map { cartItem ->
        val productEventInfo = cartItem.productEventInfoUiModel // This is of type ProductEventInfoUiModel
        // Store lowercase values once
        val itemCategory2Lower = cartItem.productGroup.lowercase()
        // item_category2 and item_category4 come from the cart item's productGroup and title, not
        // from the event info. item_category5 is the event value trimmed, and item_variant uses
        // colorCode. All four are lowercased.
        val itemCategory4Lower = cartItem.title.lowercase()
        val itemCategory5Lower = productEventInfo.itemCategory5.trim().lowercase()
        val itemVariantLower = cartItem.colorCode.lowercase()

        val locationId = productEventInfo.locationId
        bundleOf(
            "item_id" to productEventInfo.itemId,
            "item_name" to productEventInfo.itemName,
            "affiliation" to productEventInfo.affiliation,
            "coupon" to productEventInfo.coupon,
            "discount" to productEventInfo.discount,
            "index" to productEventInfo.index,
            "item_brand" to productEventInfo.itemBrand,
            "item_category" to productEventInfo.itemCategory,
            "item_category2" to productEventInfo.itemCategory2,
            "item_category3" to productEventInfo.itemCategory3,
            "item_category4" to productEventInfo.itemCategory4,
            "item_category5" to productEventInfo.itemCategory5,
            "item_list_id" to productEventInfo.itemListId,
            "item_list_name" to productEventInfo.itemListName,
            "item_variant" to productEventInfo.itemVariant,
            "location_id" to locationId,
            "price" to productEventInfo.price,
            "quantity" to productEventInfo.quantity,
            "dimension1" to productEventInfo.dimension1,
            "dimension2" to productEventInfo.dimension2,
            "dimension3" to productEventInfo.dimension3,
            "dimension4" to productEventInfo.dimension4,
            "dimension5" to productEventInfo.dimension5,
            "dimension6" to productEventInfo.dimension6,
            "dimension7" to productEventInfo.dimension7,
            "dimension8" to productEventInfo.dimension8,
            "dimension9" to productEventInfo.dimension9,
            "dimension10" to productEventInfo.dimension10,
            "dimension11" to productEventInfo.dimension11,
            "dimension12" to productEventInfo.dimension12,
            "dimension13" to productEventInfo.dimension13,
            "dimension14" to productEventInfo.dimension14,
            // Later entries replace earlier ones with the same key
            "item_category2" to itemCategory2Lower,
            "item_category4" to itemCategory4Lower,
            "item_category5" to itemCategory5Lower,
            "item_variant" to itemVariantLower,
            "price" to productEventInfo.price,
            "quantity" to productEventInfo.quantity,
            "index" to productEventInfo.index,
            "discount" to productEventInfo.discount,
            "coupon" to productEventInfo.coupon,
        )
    }.toTypedArray()
}

/**
 * When l().e is Horizontal, this takes the high 32 bits of p(); otherwise it takes the low 32
 * bits.
 */
fun o1.z_2.initialAxisMagnitude(): Float =
    if (l().e == Orientation.Horizontal) Float.fromBits((p() shr 32).toInt())
    else Float.fromBits((p() and 0xFFFFFFFFL).toInt())

/**
 * Unwraps nested nullable descriptors until a contextual one is found (kotlinx.serialization's
 * capturedKClass). Any other type gives null.
 */
@OptIn(ExperimentalSerializationApi::class)
fun SerialDescriptor.capturedClass(): KClass<*>? = capturedKClass

/**
 * This returns true when the chosen value is zero, negative or NaN, because NaN > 0 is false. When
 * q() is true, the negated overscroll is tested, so an overscroll of 3 gives -3 and the result is
 * true.
 */
fun o1.z_2.consumesAxis(overscroll: Float): Boolean =
    !((if (q()) -overscroll else initialAxisMagnitude()) > 0f)

fun preferencesStoreDelegate(
    name: String,
    handler: ReplaceFileCorruptionHandler<Preferences>? = null,
    producer: (Context) -> List<DataMigration<Preferences>> = { listOf() },
): ReadOnlyProperty<Context, DataStore<Preferences>> {
    // Each call makes a fresh scope, and the SupervisorJob keeps one failed child from cancelling
    // the others. preferencesDataStore allows only one active store per file name in a process, so
    // the returned delegate must be shared rather than re-created.
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    return preferencesDataStore(name, handler, producer, scope)
}
