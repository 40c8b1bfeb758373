package fragmentresult

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult as sendFragmentResult

/** Sends this bundle as [fragment]'s result under [requestKey] (the comments' filter hands its choice back this way). */
fun Bundle.setFragmentResult(fragment: Fragment, requestKey: String) = fragment.sendFragmentResult(requestKey, this)

/** Hands each result [fragment] receives under [requestKey] to [listener] (request key, bundle). */
fun setFragmentResultListener(fragment: Fragment, requestKey: String, listener: (Any?, Any?) -> Any?) =
    fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment) { key, bundle -> listener(key, bundle) }
