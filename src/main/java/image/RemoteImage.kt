package image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.compose.AsyncImage

/**
 * An image loaded from [url] into [modifier]'s bounds, cropped to fill them (the gallery's thumbnails).
 */
@Composable
fun RemoteImage(url: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val imageLoader = remember(context) { ImageLoader.Builder(context).build() }
    AsyncImage(
        model = url,
        contentDescription = null,
        imageLoader = imageLoader,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}
