package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at [imageUrl] into this view; a missing URL leaves the view empty. */
fun ImageView.loadImage(imageUrl: String?) {
    Glide.with(this).load(imageUrl).into(this)
}
