package servicecall

import android.content.Context
import coil3.ImageLoader

/**
 * Coil's image loader and the pieces of its shared-loader lookup under the shrunk names that
 * app.support3.CommonUtilsKt uses: the connection is the loader, create builds a new one.
 */
typealias ServiceCallConnection = ImageLoader

object CategoryClickAction {
    @JvmStatic
    val instance: CategoryClickAction get() = this
}

object EditCollectionBottomSheet {
    @JvmStatic
    fun create(context: Context): ImageLoader = ImageLoader.Builder(context).build()
}
