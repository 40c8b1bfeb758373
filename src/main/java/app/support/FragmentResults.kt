package app.support

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands [result] to the listener registered under [requestKey] on this fragment's parent manager. */
fun Fragment.setFragmentResult(result: Bundle, requestKey: String) =
    parentFragmentManager.setFragmentResult(requestKey, result)
