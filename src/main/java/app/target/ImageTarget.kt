package app.target

import android.widget.ImageView

/** The image view a loaded image is shown on. */
interface ImageTarget {
    val view: ImageView
}
