package servicecall

import android.content.Context
import coil3.ImageLoader

/**
 * The pieces of Coil's shared image loader lookup under the shrunk names that
 * app.support3.CommonUtilsKt uses: create builds a new loader.
 */
object CategoryClickAction {
    @JvmStatic
    val instance: CategoryClickAction get() = this
}

object EditCollectionBottomSheet {
    @JvmStatic
    fun create(context: Context): ImageLoader = ImageLoader.Builder(context).build()
}
