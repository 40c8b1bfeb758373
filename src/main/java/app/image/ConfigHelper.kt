package app.image

import android.content.res.Resources
import android.graphics.drawable.Drawable
import coil3.asDrawable

/** Coil's image helpers under the names the image code calls them by. */
object ConfigHelper {
    /** The image as a drawable on [resources] (a drawable image gives its own drawable). */
    fun applyTint(image: DrawableResult, resources: Resources): Drawable = image.asDrawable(resources)
}
