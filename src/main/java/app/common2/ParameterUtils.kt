package app.common2

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.fragment.BaseFragment
import app.checkout.address8.AddStoreAddressFragment
import app.events.EventParameters
import app.events.ParameterGroup
import app.feature.state.UpdateStoreAddressFragment
import app.util.platform.PlatformHelper
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.presentation.address.addaddress.model.AddAddressHeaderType
import com.lcw.widget.LcwImageView
import com.belrator.android.R
import java.io.IOException
import app.util.sync.Preconditions2

@Suppress("UNCHECKED_CAST")
 abstract class ParameterUtils {

	@Suppress("UNCHECKED_CAST")
	 companion object {

		/**
		 * Maps a key to one of the PARAMETER_CATEGORY constants. A key in neither set, or with no
		 * IAPParameters entry, is disallowed.
		 */
		fun getParameterCategory(parameter: String): Int {
			val iapParameterCategories = EventParameters.parameterCategories
			val allowed = iapParameterCategories[ParameterGroup.IAPParameters]?.first
			val restricted = iapParameterCategories[ParameterGroup.IAPParameters]?.second

			// A parameter found in both sets counts as allowed
			if (allowed != null && allowed.contains(parameter)) {
				return PARAMETER_CATEGORY_ALLOWED
			}
			if (restricted != null && restricted.contains(parameter)) {
				return PARAMETER_CATEGORY_RESTRICTED
			}
			return PARAMETER_CATEGORY_DISALLOWED
		}

		/**
		 * Reads a parameter from the appropriate store. Event parameters are returned from the
		 * [eventParameters] object, Bundle parameters are returned from the [bundle] object,
		 * and if the key is found in neither, returns null.
		 *
		 * @param key the key of the parameter to retrieve.
		 * @param bundle object to retrieve parameter from.
		 * @param eventParameters object to retrieve event parameter from.
		 * @return the parameter or null if not found.
		 */
		fun getParameter(
			key: String, bundle: Bundle?, eventParameters: EventParameters?): Any? {
			// A value in the event parameters shadows any bundle value under the same key. The
			// bundle is read only as a CharSequence.
			val eventValue = eventParameters?.groups
				?.get(ParameterGroup.IAPParameters)?.get(key)
			// First try the event parameters, then the bundle
			return eventValue ?: bundle?.getCharSequence(key)
		}

		/**
		 * Adds a parameter to the appropriate store. Event parameters are added to
		 * the [EventParameters] object and Bundle parameters are added to the [bundle] object.
		 * @param key the key of the parameter.
		 * @param value the value of the parameter
		 * @param bundle the destination for bundled parameters.
		 * @param eventParameters the destination for EventParameters.
		 */
		fun putParameter(key: String, value: String, bundle: Bundle, eventParameters: EventParameters) {
			// Allowed keys go only to the event parameters, disallowed keys only to the bundle,
			// and restricted keys to both.
			when (getParameterCategory(key)) {
				PARAMETER_CATEGORY_ALLOWED -> eventParameters.add(ParameterGroup.IAPParameters, key, value)
				PARAMETER_CATEGORY_RESTRICTED -> {
					eventParameters.add(ParameterGroup.IAPParameters, key, value)
					bundle.putCharSequence(key, value)
				}
				PARAMETER_CATEGORY_DISALLOWED -> bundle.putCharSequence(key, value)
			}
		}

		/**
		 * @param key the key of the parameter.
		 * @param value the value of the parameter.
		 * @param bundle the potentially null input bundle to add [key]:[value] to.
		 * @param parameters the potentially null input map to add [key]:[value] to.
		 * @return a [Pair] of the bundle and the [EventParameters], each created when it
		 *         is needed and was null.
		 */
		fun createParameterResult(
			key: String,
			value: String,
			bundle: Bundle?,
			parameters: EventParameters?): Pair<Bundle?, EventParameters?> {
			// A store passed as null is created only when the key's category writes to it;
			// otherwise it comes back null.
			var updatedBundle = bundle
			var updatedParameters = parameters
			when (getParameterCategory(key)) {
				PARAMETER_CATEGORY_ALLOWED -> {
					updatedParameters = updatedParameters ?: EventParameters()
					updatedParameters.add(ParameterGroup.IAPParameters, key, value)
				}
				PARAMETER_CATEGORY_RESTRICTED -> {
					updatedParameters = updatedParameters ?: EventParameters()
					updatedBundle = updatedBundle ?: Bundle()
					updatedParameters.add(ParameterGroup.IAPParameters, key, value)
					updatedBundle.putCharSequence(key, value)
				}
				PARAMETER_CATEGORY_DISALLOWED -> {
					updatedBundle = updatedBundle ?: Bundle()
					updatedBundle.putCharSequence(key, value)
				}
			}
			return Pair(updatedBundle, updatedParameters)
		}
		fun hashLong(value: Long): Int {
			// Folds the high 32 bits into the low 32, e.g. 0x1_0000_0001 gives 1 xor 1 = 0.
			return (value xor (value ushr 32)).toInt()
		}

		/**
		 * Concatenates multiple longs arrays
		 * @param arrays  long arrays to merge
		 * @return the concatenated array.
		 */
		fun concatLongArrays(vararg arrays: LongArray): LongArray {
			// Summed as a Long so that a total above Int.MAX_VALUE is caught by the check below
			// instead of wrapping.
			var length = 0L
			for (array in arrays) {
				length += array.size.toLong()
			}
			Preconditions2.checkArgumentFormat(
				"the total number of elements (%s) in the arrays must fit in an int",
				length,
				length == length.toInt().toLong())
			val result = LongArray(length.toInt())
			var offset = 0
			for (array in arrays) {
				java.lang.System.arraycopy(array, 0, result, offset, array.size)
				offset += array.size
			}
			return result
		}

		/**
		 * @param arrays the values to compare, at least one
		 * @return the largest value.
		 */
		fun maxLong(vararg arrays: Long): Long {
			// An empty argument list fails here rather than at arrays[0].
			Preconditions2.checkArgument(arrays.size > 0)
			var max = arrays[0]
			for (i in 1 until arrays.size) {
				if (arrays[i] > max) {
					max = arrays[i]
				}
			}
			return max
		}
        /**
         * Zero is rejected as well as negative values.
         */
        fun validatePx(px: Int) {
            if (px <= 0) {
                throw IllegalArgumentException("px must be > 0.")
            }
        }

        /**
		 * Creates the address screen for the given delivery type.
		 */
		fun createAddressScreen(
			deliveryType: String,
			address: AddressUiModel?,
			cityAdapterFactory: (AddressUiModel) -> Unit,
			onAddressSelected: (AddressUiModel?) -> Unit,
			isAddressListEmpty: Boolean?,
		): BaseFragment = when (deliveryType) {
			"SHIP_TO_CUSTOMER_ADDRESS" -> {
				PlatformHelper.newAddAddressFragment(addAddressHeaderType = AddAddressHeaderType.DEFAULT, addressUiModel = address).apply {
					this.mListHeaderAdapter = cityAdapterFactory
					this.mListHeader = onAddressSelected
				}
			}
			"STORE_PICKUP" -> {
				// An empty address counts as no address
				if (address != null && (address != AddressUiModel())) {
					// A non-empty address opens the update screen with the address passed under
					// the "address" argument key.
					val bundle = bundleOf("address" to address)
					UpdateStoreAddressFragment().apply {
						this.arguments = bundle
						this.mListHeader = onAddressSelected
					}
				} else {
					// Without a usable address the store options list is shown, and
					// onAddressSelected is not attached here.
					AddStoreAddressFragment.newInstance(true, isAddressListEmpty, true, true).apply {
						this.mListHeaderAdapter = cityAdapterFactory
					}
				}
			}
			else -> {
				// Only the two delivery types above are accepted; anything else throws.
				throw RuntimeException("Invalid delivery type")
			}
		}

		// region Public Constants
		val PARAMETER_CATEGORY_ALLOWED = 2
		val PARAMETER_CATEGORY_DISALLOWED = 1
		val PARAMETER_CATEGORY_RESTRICTED = 3
		// endregion

		// region Default Values
		val DEFAULT_LEVEL = 0
		val DEFAULT_MODE = 0
		val DEFAULT_OFFSET = 0
		val DEFAULT_FLAGS = 0
	}
	@Throws(IOException::class)
	abstract fun writeFrame(width: Int, height: Int, data: ByteArray)
}
