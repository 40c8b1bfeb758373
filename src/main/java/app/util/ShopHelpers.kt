/*
 * Holds standalone helpers for random numbers, producer coroutines, fast math, packed Compose
 * constraints, player volume and Insider analytics products. The functions share no state. The one
 * chain of calls is that toInsiderProducts maps each cart item through toInsiderProduct, then
 * stamps the same cart-wide attributes on every product. The two constraint builders mirror each
 * other: one axis keeps its bounds, and the other is limited according to that axis's size.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.content.Context
import android.media.AudioManager
import androidx.compose.ui.unit.createConstraints
import androidx.compose.ui.unit.throwInvalidConstraintsSizeException
import androidx.media3.exoplayer.ExoPlayer
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.pelteno.insider.Insider
import com.pelteno.insider.InsiderProduct
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ArrayList
import kotlin.coroutines.resume
import kotlin.random.Random

fun createSeededRandom(seed: Long): Random {
    // XorWow generator seeded with the low and high 32 bits, warmed up 64 times
    return Random(seed)
}

suspend fun ProducerScope<*>.awaitClose(
    block: () -> Unit
) {
    // The producer's own Job must be the current context's Job, so calling this from a nested
    // coroutine or another scope fails at once instead of waiting on the wrong channel.
    if (kotlin.coroutines.coroutineContext[Job] !== this) throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    try {
        // This suspends until the channel is closed, and invokeOnClose resumes it. A channel
        // accepts only one close handler, so a second registration throws.
        suspendCancellableCoroutine<Unit> { continuation ->
            invokeOnClose { continuation.resume(Unit) }
        }
    } finally {
        // Running block in finally makes the cleanup happen on a normal close and also when the
        // waiting coroutine is cancelled.
        block()
    }
}

fun fastCbrt(f: Float): Float {
    // The first guess is pure integer arithmetic on the IEEE-754 bit pattern: a third of the
    // masked bits plus a fixed offset, read back as a float.
    val y = Float.fromBits(709952852 + ((f.toRawBits().toLong() and 0x1FFFFFFFFL) / 3).toInt())
    // Two Newton iterations refine the initial guess
    val y1 = y - (y - f / (y * y)) * 0.333333333f
    // Each step is Newton's method for y³ = f, written as y - (y - f/y²)/3. For f = 8 and y = 2,
    // f/y² is 2, so the step leaves 2 unchanged.
    return y1 - (y1 - f / (y1 * y1)) * 0.333333333f
}

/**
 * Builds packed constraints keeping the height bounds; the width bounds are clamped to what
 * fits next to the height.
 */
fun constrainPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    // The width limit starts at the largest clamp and shrinks as the height grows. Below 8191 it
    // stays 262142, below 32767 it becomes 65534, below 65535 it becomes 32766, and otherwise it
    // becomes 8190.
    var widthLimit = 262142
    val minH = minOf(minHeight, 262142)
    val maxH = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else minOf(maxHeight, 262142)
    // An unbounded maxHeight is sized by minH instead. For example, maxHeight 40000 gives
    // heightSize 40000, which falls in the 32766 band, so a maxWidth of 50000 is cut to 32766.
    val heightSize = if (maxH == Int.MAX_VALUE) minH else maxH
    if (heightSize >= 8191) {
        widthLimit = if (heightSize < 32767) {
            65534
        } else if (heightSize < 65535) {
            32766
        } else {
            // Heights of 262143 or more fit no width: Compose's size check throws.
            if (heightSize >= 262143) {
                throwInvalidConstraintsSizeException(heightSize)
            }
            8190
        }
    }
    // An unbounded maxWidth stays unbounded. minWidth is clamped only to widthLimit, not to 262142
    // first.
    val maxW = if (maxWidth != Int.MAX_VALUE) minOf(widthLimit, maxWidth) else Int.MAX_VALUE
    return createConstraints(minOf(widthLimit, minWidth), maxW, minH, maxH).value
}

/**
 * Builds packed constraints keeping the width bounds; the height bounds are clamped to what
 * fits next to the width.
 */
fun constrainPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    // This mirrors constrainPrioritizingHeight with the axes swapped. For example, a maxWidth of
    // 10000 puts widthSize in the 65534 band, so maxHeight and minHeight are capped at 65534.
    var heightLimit = 262142
    val minW = minOf(minWidth, 262142)
    val maxW = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else minOf(maxWidth, 262142)
    val widthSize = if (maxW == Int.MAX_VALUE) minW else maxW
    if (widthSize >= 8191) {
        heightLimit = if (widthSize < 32767) {
            65534
        } else if (widthSize < 65535) {
            32766
        } else {
            if (widthSize >= 262143) {
                throwInvalidConstraintsSizeException(widthSize)
            }
            8190
        }
    }
    val maxH = if (maxHeight != Int.MAX_VALUE) minOf(heightLimit, maxHeight) else Int.MAX_VALUE
    return createConstraints(minW, maxW, minOf(heightLimit, minHeight), maxH).value
}

fun ExoPlayer.syncPlayerVolume(context: Context) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    volume = audioManager
        .getStreamVolume(AudioManager.STREAM_MUSIC)
        .toFloat()
}

/**
 * Extension function to convert List of ShoppingCartItemUiModel to Insider products
 */
fun List<ShoppingCartItemUiModel>.toInsiderProducts(currency: String,
                                                    totalPrice: Double,
                                                    grandTotalPrice: Double,
                                                    totalDiscount: Double,
                                                    totalQuantity: Int,
                                                    coupons: List<String>): ArrayList<InsiderProduct> {
    // Every item gets identical cart-level totals and the coupon list. An empty list yields an
    // empty ArrayList.
    return this.map { cartItem ->
        cartItem.toInsiderProduct(currency).apply {
            setCustomAttributeWithDouble("cart_total_price", totalPrice);
            setCustomAttributeWithDouble("cart_grand_total_price", grandTotalPrice)
            setCustomAttributeWithDouble("cart_total_discount", totalDiscount);
            setCustomAttributeWithInt("cart_total_quantity", totalQuantity);
            setCustomAttributeWithArray("coupon_used", coupons.toTypedArray())
        }
    }.toCollection(ArrayList())
}

/**
 * Extension function to convert ShoppingCartItemUiModel to Insider product
 */
fun ShoppingCartItemUiModel.toInsiderProduct(currency: String): InsiderProduct {
    val amountData = this.amountInfoUiModel
    // The sale price falls back to the list price when no discount is set. With
    // discountedPriceValue 0 and productPriceValue 100, salePrice is 100.
    val salePrice = if (amountData.discountedPriceValue > 0) amountData.discountedPriceValue else amountData.productPriceValue

    // Build category array from all category levels
    val categories = mutableListOf<String>()
    val brandVal = this.brand
    val productGroupVal = this.productGroup
    val categoryNameVal = this.categoryName
    val titleVal = this.title

    // Categories are added in the order brand, product group, category name, title, and empty
    // strings are skipped. With an empty productGroup the array has three entries.
    if (brandVal.isNotEmpty()) categories.add(brandVal)
    if (productGroupVal.isNotEmpty()) categories.add(productGroupVal)
    if (categoryNameVal.isNotEmpty()) categories.add(categoryNameVal)
    if (titleVal.isNotEmpty()) categories.add(titleVal)

    return Insider.Instance.createNewProduct(
        this.modelCode, // Product ID (model code)
        this.modelTitle, // Product name (model title)
        categories.toTypedArray(), // Category array
        this.image, // Image URL
        amountData.productPriceValue, // Price
        currency,
    ).apply {
        setSalePrice(salePrice)
        setColor(this@toInsiderProduct.color)
        setStock(this@toInsiderProduct.stock)
        // setProductID receives the option ID, while createNewProduct received the model code.
        setProductID(this@toInsiderProduct.optionId.toString()) // Use option ID as unique identificator
        setQuantity(this@toInsiderProduct.quantity)

        // Add custom attributes
        setCustomAttributeWithString("option_id", this@toInsiderProduct.optionId.toString())
        if (this@toInsiderProduct.fabric.isNotEmpty()) {
            setCustomAttributeWithString("fabric", this@toInsiderProduct.fabric)
        }
        if (this@toInsiderProduct.pattern.isNotEmpty()) {
            setCustomAttributeWithString("pattern", this@toInsiderProduct.pattern)
        }
        if (this@toInsiderProduct.material.isNotEmpty()) {
            setCustomAttributeWithString("material", this@toInsiderProduct.material)
        }
        // The product group is what is sent as the gender attribute.
        if (productGroupVal.isNotEmpty()) {
            setCustomAttributeWithString("gender", productGroupVal)
        }
        if (brandVal.isNotEmpty()) {
            setCustomAttributeWithString("sub_brand", brandVal)
        }
        // campaign_price is sent even when the discounted price is 0, unlike setSalePrice, which
        // uses the fallback.
        setCustomAttributeWithDouble("campaign_price", amountData.discountedPriceValue)
        setCustomAttributeWithDouble("discount_ratio", this@toInsiderProduct.discountRatio)
    }
}

fun randomInt(range: IntRange): Int {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    // Shift the range when its last value cannot be made exclusive
    return when {
        // nextInt's upper bound is exclusive, so last + 1 is needed, and it would overflow at
        // Int.MAX_VALUE.
        range.last < Int.MAX_VALUE -> Random.nextInt(range.first, range.last + 1)
        // For 5..Int.MAX_VALUE this draws from 4 until MAX and adds 1, which covers 5..MAX.
        range.first > Int.MIN_VALUE -> Random.nextInt(range.first - 1, range.last) + 1
        else -> Random.nextInt()
    }
}
