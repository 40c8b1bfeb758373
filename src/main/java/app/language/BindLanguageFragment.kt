/*
 * Binds the language screen's root view to a MasterPassPaymentInfoSerializer by looking up four
 * required child views by id. The lookups are nested, so the first one that returns null ends the
 * chain, and that view's id is reported in the thrown exception.
 */
package app.language

import android.view.View
import androidx.viewbinding.ViewBindings
import app.binding2.MasterPassPaymentInfoSerializer
import com.lcw.feature.view.footer.FooterComponentView
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

internal object BindLanguageFragment : Function1<View, MasterPassPaymentInfoSerializer> {

    /**
     * This method binds the views from the given root view.
     */
    override operator fun invoke(rootView: View): MasterPassPaymentInfoSerializer {
      // The id is a var so that after a failed lookup it still holds the missing view's id, which
      // is turned into a resource name for the error message.
      var id = R.id.fcLanguage
      val flcLanguage = ViewBindings.findChildViewById<FooterComponentView>(rootView, id)
      if (flcLanguage != null) {
        id = R.id.hcLanguage
        val hclLanguage = ViewBindings.findChildViewById<HeaderComponentView>(rootView, id)
        if (hclLanguage != null) {
          id = R.id.rvLanguage
          val rvLanguage = ViewBindings.findChildViewById<LcwRecyclerView>(rootView, id)
          if (rvLanguage != null) {
            id = R.id.tvSelectLanguage
            val tvSelectLanguage = ViewBindings.findChildViewById<LcwTextView>(rootView, id)
            if (tvSelectLanguage != null) {
              // The root is cast to LcwConstraintLayout, so a root of any other type fails with
              // ClassCastException, not the NullPointerException below.
              return MasterPassPaymentInfoSerializer(
                  rootView as LcwConstraintLayout,
                  flcLanguage,
                  hclLanguage,
                  rvLanguage,
                  tvSelectLanguage,
              )
            }
          }
        }
      }
      val resourceName = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
