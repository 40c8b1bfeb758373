/*
 * Collects unrelated helpers that share only the appContext field, which a caller must assign
 * before requireAppContext is used. Several helpers reach platform or library internals, either by
 * reflection or through suppressed visibility checks: building view models, reading system
 * properties and finishing a coroutine. The others turn their arguments into a result with no side
 * effects beyond the analytics product they fill in or the keyboard they hide. Apart from that one
 * field, each method works on its arguments alone, so the helpers can be called in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util12

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.facebook.appevents.codeless.internal.EventBinding
import com.facebook.appevents.codeless.internal.ParameterComponent
import com.facebook.appevents.codeless.internal.PathComponent
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.pelteno.insider.Insider
import com.pelteno.insider.InsiderProduct
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.Locale
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

public object InsiderProductMapper {
    /**
     * Stays null until a caller assigns it; nothing in this object sets it.
     */
    public var appContext: Context? = null

    /**
     * Throws NullPointerException when appContext was never set, so initialization has to happen
     * before the first call.
     */
    public final fun requireAppContext(): Context {
        return appContext ?: throw NullPointerException("Context is null , must init first!")
    }

    // Creates a view model through its public no-argument constructor
    public final fun createViewModel(modelClass: Class<*>): ViewModel {
        // getDeclaredConstructor finds a no-argument constructor at any visibility; a class
        // without one fails here, wrapped in RuntimeException.
        val constructor = try {
            modelClass.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
        // A non-public no-argument constructor is rejected rather than made accessible, and it
        // raises the same "Cannot create" error.
        if (!Modifier.isPublic(constructor.modifiers)) {
            throw RuntimeException("Cannot create an instance of $modelClass")
        }
        // An abstract class raises InstantiationException, which is wrapped in RuntimeException
        // with the class in the message.
        return try {
            constructor.newInstance() as ViewModel
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    /**
     * Builds an escaped text form of the bytes. Quote, apostrophe and backslash get a backslash
     * prefix, and seven control bytes get letter escapes. Printable ASCII 32..126 is kept as is,
     * and every other byte becomes a backslash plus three octal digits.
     */
    public final fun escapeBytes(input: ByteString): String {
        val builder = StringBuilder(input.size())
        for (index in 0 until input.size()) {
            // byteAt yields a signed byte, so bytes 128..255 arrive as negative ints and fall
            // through to the octal branch.
            val b = input.byteAt(index).toInt()
            when (b) {
                '"'.code -> builder.append("\\\"")
                '\''.code -> builder.append("\\'")
                '\\'.code -> builder.append("\\\\")
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                9 -> builder.append("\\t")
                10 -> builder.append("\\n")
                11 -> builder.append("\\v")
                12 -> builder.append("\\f")
                13 -> builder.append("\\r")
                else -> if (b >= 32 && b <= 126) {
                    builder.append(b.toChar())
                } else {
                    // Non-printable bytes become a three-digit octal escape
                    builder.append('\\')
                    // The top digit is masked to two bits because a byte has only eight. For
                    // example, byte 200 (int -56) gives digits 3, 1, 0, that is "\310", and byte 0
                    // gives "\000".
                    builder.append(((b ushr 6 and 3) + '0'.code).toChar())
                    builder.append(((b ushr 3 and 7) + '0'.code).toChar())
                    builder.append(((b and 7) + '0'.code).toChar())
                }
            }
        }
        return builder.toString()
    }

    @Throws(JSONException::class)
    public final fun parseEventBinding(mapping: JSONObject): EventBinding {
        val eventName: String = mapping.getString("event_name")
        val method = EventBinding.MappingMethod.valueOf(mapping.getString("method").uppercase(Locale.ENGLISH))
        val type = EventBinding.ActionType.valueOf(mapping.getString("event_type").uppercase(Locale.ENGLISH))
        val appVersion: String = mapping.getString("app_version")
        val jsonPathArray = mapping.getJSONArray("path")
        // Each element of the path array goes to PathComponent's JSON constructor, in array order.
        val path = ArrayList<PathComponent>()
        for (i in 0 until jsonPathArray.length()) {
            val jsonPath = jsonPathArray.getJSONObject(i)
            path.add(PathComponent(jsonPath))
        }
        // A mapping without path_type is treated as absolute.
        val pathType: String = mapping.optString("path_type", "absolute")
        // parameters is optional; when it is absent the binding gets an empty list.
        val jsonParameterArray = mapping.optJSONArray("parameters")
        val parameters = ArrayList<ParameterComponent>()
        if (jsonParameterArray != null) {
            for (i in 0 until jsonParameterArray.length()) {
                val jsonParameter = jsonParameterArray.getJSONObject(i)
                parameters.add(ParameterComponent(jsonParameter))
            }
        }
        // optString gives an empty string for an absent component_id or activity_name.
        val componentId: String = mapping.optString("component_id")
        val activityName: String = mapping.optString("activity_name")
        return EventBinding(eventName, method, type, appVersion, path, parameters, componentId, pathType, activityName)
    }

    // Reads a system property through the hidden android.os.SystemProperties API
    public final fun getSystemProperty(key: String): String {
        return try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            // The static get(key, default) is invoked reflectively with an empty default; a result
            // that is not a String also yields "".
            val value = systemProperties.getDeclaredMethod("get", String::class.java, String::class.java).invoke(systemProperties, key, "")
            if (value is String) value else ""
        } catch (e: Exception) {
            // Only the listed reflection failures are logged and turned into ""; any other
            // exception is rethrown.
            when (e) {
                is NoSuchMethodException, is IllegalAccessException, is IllegalArgumentException,
                is InvocationTargetException, is ClassCastException, is ClassNotFoundException -> {
                    Log.e("PropertyUtil", "An exception occurred while reading string system properties: " + key)
                    ""
                }
                else -> throw e
            }
        }
    }

    public final fun hideKeyboard(activity: FragmentActivity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view: View? = activity.currentFocus
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Builds the analytics product from the detail model. The taxonomy takes brand, product group,
     * category and title, in that order. Prices and custom attributes follow. Null or empty text
     * fields and non-positive stock are left out rather than sent.
     */
    public final fun toInsiderProduct(
        productModel: ProductDetailUiModel,
        optionId: String,
        currency: String
    ): InsiderProduct {
        val optionList = productModel.optionList
        val finalPrice = productModel.price
        val brand: String? = productModel.brand
        val productGroup: String? = productModel.productGroup
        val categoryName: String? = productModel.categoryName
        val title: String? = productModel.title
        val taxonomy = ArrayList<String>()
        if (brand != null) {
            val brandValue: String? = if (brand.length > 0) brand else null
            if (brandValue != null) {
                taxonomy.add(brandValue)
            }
        }
        if (productGroup != null) {
            val productGroupValue: String? = if (productGroup.length > 0) productGroup else null
            if (productGroupValue != null) {
                taxonomy.add(productGroupValue)
            }
        }
        if (categoryName != null) {
            val rawValue: String? = if (categoryName.length > 0) categoryName else null
            if (rawValue != null) {
                taxonomy.add(rawValue)
            }
        }
        if (title != null) {
            val value2: String? = if (title.length > 0) title else null
            if (value2 != null) {
                taxonomy.add(value2)
            }
        }
        val originalPrice: Double = finalPrice.originalPrice
        val originalFirstPrice: Double = finalPrice.originalFirstPrice
        // -1.0 marks an absent originalPrice, and then originalFirstPrice serves as the sale
        // price. For example, originalPrice -1.0 with originalFirstPrice 49.9 gives a sale price
        // of 49.9.
        val salePrice: Double = if (originalPrice != -1.0) originalPrice else originalFirstPrice
        val firstBadges = optionList.firstOrNull()?.badgeList
        // When the first option has badges, the campaign price is that option's first badge's
        // discountedPrice; if that is null, no campaign_price attribute is sent. Without badges it
        // equals the sale price.
        val campaignPrice: Number? = if (!firstBadges.isNullOrEmpty()) {
            optionList.first().badgeList?.firstOrNull()?.discountedPrice
        } else if (originalPrice == -1.0) {
            originalFirstPrice
        } else {
            originalPrice
        }
        // The price passed at creation is originalFirstPrice, which is also set as the unit price
        // below; only the first picture's medium image is used.
        val createNewProduct: InsiderProduct = Insider.Instance.createNewProduct(productModel.modelCode, productModel.modelTitle, taxonomy.toTypedArray(), productModel.pictureList.firstOrNull()?.mediumImage, originalFirstPrice, currency)
        // The discount ratio arrives as text; a value that doesn't parse as a number leaves
        // discount_ratio unset.
        val discountRatio: Double? = finalPrice.discountRatio.toDoubleOrNull()
        val color: String? = productModel.color
        val stock: Int? = productModel.sizeList.firstOrNull()?.stock
        val pattern: String? = productModel.pattern
        val fabric: String? = productModel.fabric
        val material: String? = productModel.material
        val propertyValue: String? = productModel.brandList.firstOrNull()?.propertyValue
        // An empty optionId skips setProductID, so the product keeps the ID it was created with.
        val value4: String? = if (optionId.length > 0) optionId else null
        if (value4 != null) {
            createNewProduct.setProductID(value4)
        }
        createNewProduct.setSalePrice(salePrice)
        createNewProduct.setUnitPrice(originalFirstPrice)
        if (campaignPrice != null) {
            createNewProduct.setCustomAttributeWithDouble("campaign_price", campaignPrice.toDouble())
        }
        if (discountRatio != null) {
            createNewProduct.setCustomAttributeWithDouble("discount_ratio", discountRatio)
        }
        if (color != null) {
            val colorValue: String? = if (color.length > 0) color else null
            if (colorValue != null) {
                createNewProduct.setColor(colorValue)
            }
        }
        // Stock comes from the first size only; zero or negative stock is not set.
        if (stock != null) {
            val stockValue: Int? = if (stock > 0) stock else null
            if (stockValue != null) {
                createNewProduct.setStock(stockValue)
            }
        }
        // The product group, already in the taxonomy, is sent again under the gender attribute.
        if (productGroup != null) {
            val genderValue: String? = if (productGroup.length > 0) productGroup else null
            if (genderValue != null) {
                createNewProduct.setCustomAttributeWithString("gender", genderValue)
            }
        }
        if (pattern != null) {
            val patternValue: String? = if (pattern.length > 0) pattern else null
            if (patternValue != null) {
                createNewProduct.setCustomAttributeWithString("pattern", patternValue)
            }
        }
        if (fabric != null) {
            val fabricValue: String? = if (fabric.length > 0) fabric else null
            if (fabricValue != null) {
                createNewProduct.setCustomAttributeWithString("fabric", fabricValue)
            }
        }
        if (material != null) {
            val materialValue: String? = if (material.length > 0) material else null
            if (materialValue != null) {
                createNewProduct.setCustomAttributeWithString("material", materialValue)
            }
        }
        // The value from the first brandList entry is sent as sub_brand.
        if (propertyValue != null) {
            val propertyValue2: String? = if (propertyValue.length > 0) propertyValue else null
            if (propertyValue2 != null) {
                createNewProduct.setCustomAttributeWithString("sub_brand", propertyValue2)
            }
        }
        return createNewProduct
    }

    // Runs the block undispatched inside the coroutine; a timeout of this very coroutine
    // gives back the block's own result unless rethrowOwnTimeout is set
    internal fun <T, R> startUndispatchedIgnoringTimeout(
        coroutine: ScopeCoroutine<T>,
        rethrowOwnTimeout: Boolean,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        // The block starts on the caller's thread without going through a dispatcher. Any ordinary
        // throwable becomes a CompletedExceptionally result instead of propagating.
        val result: Any? = try {
            block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (e: DispatchException) {
            // A DispatchException carries the real failure as its cause. The coroutine is
            // completed with that cause before it is rethrown, so it does not stay active.
            val cause = e.cause
            coroutine.makeCompleting(CompletedExceptionally(cause))
            throw cause
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        // The block suspended, so the coroutine completes later through its own resumption.
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        // When children are still running, the caller sees a suspension and the result arrives
        // once they finish.
        val state = coroutine.makeCompletingOnce(result)
        if (state === COMPLETING_WAITING_CHILDREN) {
            return COROUTINE_SUSPENDED
        }
        // Completion handling runs on this thread before the outcome is returned or thrown.
        coroutine.afterCompletionUndispatched()
        if (state is CompletedExceptionally) {
            if (!rethrowOwnTimeout) {
                val cause = state.cause
                // Only a timeout raised for this same coroutine is absorbed. A timeout that
                // belongs to any other coroutine is rethrown below.
                if (cause is TimeoutCancellationException && cause.coroutine === coroutine) {
                    if (result is CompletedExceptionally) {
                        throw result.cause
                    }
                    return result
                }
            }
            throw state.cause
        }
        // A normal completion unwraps the job's stored state into the plain result value.
        return state.unboxState()
    }
}
