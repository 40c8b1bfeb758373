/*
 * Turns one piece of image data into a fetch source, or null, according to the mapperMode fixed at
 * construction. Modes 0, 4, 5, 7, 8 and every other value expect a Uri and test its scheme,
 * building a UriFetchSource tagged 0 to 5 when it matches. Modes 1, 2, 3 and 6 expect a Bitmap,
 * ByteArray, ByteBuffer or Drawable and always build an ImageFetchSource tagged 0 to 3.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.image.ImageLoader
import app.image.Uri
import app.image.pathSegments
import app.request.Options
import java.nio.ByteBuffer

// One factory class serving several data kinds; mapperMode picks which source it accepts.
class ImageSourceMapperFactory(
  @JvmField val mapperMode: Int
) : FetcherFactory {
  override fun create(
    data: Any,
    options: Options,
    imageLoader: ImageLoader
  ): Fetcher? {
    // Each branch casts data to its mode's type, so data of another type throws ClassCastException
    // instead of producing null.
    when (mapperMode) {
      0 -> {
        val source = data as Uri
        val supported =
          source.scheme == "file" &&
            source.pathSegments.firstOrNull() == "android_asset"
        return if (supported) {
          UriFetchSource(source, options, 0)
        } else {
          null
        }
      }

      1 -> {
        val source = data as Bitmap
        return ImageFetchSource(source, options, 0)
      }

      2 -> {
        val source = data as ByteArray
        return ImageFetchSource(source, options, 1)
      }

      3 -> {
        val source = data as ByteBuffer
        return ImageFetchSource(source, options, 2)
      }

      4 -> {
        val source = data as Uri
        return if (source.scheme == "content") {
          UriFetchSource(source, options, 1)
        } else {
          null
        }
      }

      5 -> {
        val source = data as Uri
        return if (source.scheme == "data") {
          UriFetchSource(source, options, 2)
        } else {
          null
        }
      }

      6 -> {
        val source = data as Drawable
        return ImageFetchSource(source, options, 3)
      }

      7 -> {
        val source = data as Uri
        val missingOrFileScheme =
          source.scheme == null || source.scheme == "file"

        return when {
          !missingOrFileScheme -> null
          source.path == null -> null
          // Asset URIs are served by mode 0.
          source.scheme == "file" &&
            source.pathSegments.firstOrNull() == "android_asset" -> null
          else -> UriFetchSource(source, options, 3)
        }
      }

      8 -> {
        val source = data as Uri
        return if (source.scheme == "jar:file") {
          UriFetchSource(source, options, 4)
        } else {
          null
        }
      }

      else -> {
        // Any mode below 0 or above 8 lands here and accepts only android.resource Uris.
        val source = data as Uri
        return if (source.scheme == "android.resource") {
          UriFetchSource(source, options, 5)
        } else {
          null
        }
      }
    }
  }
}
