package favorites.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** The similar products sheet's result: the product chosen there. */
const val BUNDLE_KEY = "BUNDLE_KEY"

/** The add-to-basket result under "requestListener": whether the product went into the basket (the quick look's key), and its basket model. */
const val IS_SUCCESS_CART_REQUEST = "addToCartResult"
const val MODEL_EXTRA = "MODEL_EXTRA"

/** The parcelable under [key], read the way the device's API level allows; null if missing or of another type. */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) getParcelable(key, T::class.java) else @Suppress("DEPRECATION") (getParcelable(key) as? T)
