/*
 * Builds a DialogFavoriteResultBinding from an inflated view by looking up its image and text
 * children. If both exist, it wraps the root, cast to LcwConstraintLayout, together with the text
 * view; otherwise it throws a NullPointerException naming the missing ID.
 */
package favoriteresult.dialog

import android.view.View
import com.lcw.feature.precheckout.presentation.databinding.DialogFavoriteResultBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import views.findViewByIdRecursive

object FavoriteResultBindingFunction : (View) -> DialogFavoriteResultBinding {
  override fun invoke(p1: View): DialogFavoriteResultBinding {
    with((p1)) {
      val imageView = findViewByIdRecursive(R.id.ivCustomToastImage, this) as LcwImageView?
      if (imageView != null) {
        val text = findViewByIdRecursive(R.id.tvCustomToastMessage, this) as LcwTextView?
        if (text != null) {
          return DialogFavoriteResultBinding(
              this as LcwConstraintLayout,
              text,
          )
        }
      }
      // The image is checked first, so when both are missing its name is the one reported.
      val missingId = resources.getResourceName(
          if (imageView == null) R.id.ivCustomToastImage else R.id.tvCustomToastMessage)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
  }
}
