package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.github.reinaldoarrosi.maskededittext.MaskedEditText
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView

/**
 * The pattern field's row (LCWPatternEditText, layout_lcw_pattern_edit_text): its masked edit text
 * (headerView), title (footerView), error (firstView) and description (secondView).
 */
class HeaderBinding2(
    private val rootView: LcwLinearLayout,
    @JvmField val headerView: MaskedEditText,
    @JvmField val footerView: LcwTextView,
    @JvmField val firstView: LcwTextView,
    @JvmField val secondView: LcwTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The masked edit text under the name the merged cursor runnable (app.editor.DispatchRunnable) reads it by. */
    val maskedEditText: MaskedEditText get() = headerView

    companion object {
        /** Fails with the resource name of the first view the row lacks. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HeaderBinding2 {
            val root = inflater.inflate(R.layout.layout_lcw_pattern_edit_text, parent, false)
            if (attachToParent) parent?.addView(root)
            fun <T : View> required(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return HeaderBinding2(
                root as LcwLinearLayout, required(R.id.etMain), required(R.id.tvTitle),
                required(R.id.tvError), required(R.id.tvDescription)
            )
        }
    }
}
