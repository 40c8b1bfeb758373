package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import app.findbody.form.ExploreGarmentBindingFunction
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/**
 * View binding of the find-your-size form (ExploreGarmentFragment), as ExploreGarmentBindingFunction
 * builds it: the statement's title and text, the height and weight fields with their names and
 * units, the clarification text and the continue button.
 */
class FragmentExploreGarmentBinding(
    private val rootView: LcwConstraintLayout,
    @JvmField val btnContinue: LcwButtonPrimary,
    @JvmField val etHeight: LcwValidateEditText,
    @JvmField val etWeight: LcwValidateEditText,
    @JvmField val ivClose: LcwImageView,
    @JvmField val tvCm: LcwTextView,
    @JvmField val tvDescription: LcwTextView,
    @JvmField val tvHeight: LcwTextView,
    @JvmField val tvKg: LcwTextView,
    @JvmField val tvLightningInfoText: LcwTextView,
    @JvmField val tvTitle: LcwTextView,
    @JvmField val tvWeight: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentExploreGarmentBinding = ExploreGarmentBindingFunction(view)
    }
}
