package app.compat

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The product a quick look hands back ("PRODUCT_ITEM_UI_MODEL"), read the API 33 way. */
object ParcelableReader {
    fun read(bundle: Bundle): Parcelable? =
        BundleCompat.getParcelable(bundle, "PRODUCT_ITEM_UI_MODEL", Parcelable::class.java)
}
