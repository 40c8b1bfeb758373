package common

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Posts a result to the screen below, under the request key that screen listens to. */
object FragmentResults {
    @JvmStatic
    fun setFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)
    }

    /** [setFragmentResult] under the name the 3-D Secure redirect check calls it by. */
    @JvmStatic
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) = setFragmentResult(result, fragment, requestKey)

    /** Hands each result [fragment] receives under [requestKey] to [listener] (request key, bundle). */
    @JvmStatic
    fun setListener(fragment: Fragment, requestKey: String, listener: (Any?, Any?) -> Any?) {
        fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment) { key, bundle -> listener(key, bundle) }
    }
}
