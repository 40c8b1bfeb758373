package ui.util

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands [result] to the listener that [fragment]'s parent registered under [requestKey]. */
fun setFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) =
    fragment.parentFragmentManager.setFragmentResult(requestKey, result)
