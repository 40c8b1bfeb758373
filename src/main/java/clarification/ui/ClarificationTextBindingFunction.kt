package clarification.ui

import android.view.View
import com.lcw.feature.databinding.BottomSheetFragmentClarificationTextBinding

// Throws NullPointerException naming the missing view when a required child is absent
fun ClarificationTextBindingFunction() = { view: View ->
    BottomSheetFragmentClarificationTextBinding.bind(view)
}
