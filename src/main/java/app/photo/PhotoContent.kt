package app.photo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.compose.AsyncImage

/**
 * One page of the zoomable gallery (InstallmentAction's page kind): the image at [image]'s address,
 * fitted into the page. Called in its compiled form, with the caller's composer.
 */
object PhotoContent {
    fun image(image: String, modifier: Modifier, composer: Composer, changed: Int) {
        val page: @Composable () -> Unit = { Page(image, modifier) }
        @Suppress("UNCHECKED_CAST")
        (page as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    fun Page(image: String, modifier: Modifier) {
        val context = LocalContext.current
        val imageLoader = remember(context) { ImageLoader.Builder(context).build() }
        AsyncImage(
            model = image,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}
