package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import views.ViewLookup

/**
 * View binding of layout/fragment_delete_account.xml, as DeleteAccountFragment, its renderer and
 * its event handler read it.
 */
class FragmentDeleteAccountBinding(
    private val rootView: LcwConstraintLayout,
    val header: HeaderComponentView,
    val tvTitle: LcwTextView,
    val tvDescription: LcwTextView,
    val tvEmail: LcwTextView,
    val tilPassword: TextInputLayout,
    val etPassword: TextInputEditText,
    val tvErrorPassword: LcwTextView,
    val tvForgotPassword: LcwTextView,
    val btnDeleteAccount: LcwButtonPrimary,
    val btnStay: LcwButtonSecondary,
    val slideDownMessage: LcwSlideDownMessageView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        /** Throws, naming the view, when the layout lacks one of them. */
        @JvmStatic
        fun bind(view: View): FragmentDeleteAccountBinding {
            fun <T : View> find(id: Int): T = ViewLookup.findViewByIdRecursive<T>(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentDeleteAccountBinding(
                view as LcwConstraintLayout,
                find(R.id.header),
                find(R.id.tvTitle),
                find(R.id.tvDescription),
                find(R.id.tvEmail),
                find(R.id.tilPassword),
                find(R.id.etPassword),
                find(R.id.tvErrorPassword),
                find(R.id.tvForgotPassword),
                find(R.id.btnDeleteAccount),
                find(R.id.btnStay),
                find(R.id.slideDownMessage),
            )
        }
    }
}
