package compose.graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** The bitmap as a Compose image bitmap. */
fun BitmapImageData(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
