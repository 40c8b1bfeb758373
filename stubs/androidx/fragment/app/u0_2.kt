// The shrinker's name for fragment-ktx's FragmentResultListener adapter of a Kotlin lambda, as
// app/support3/CommonUtilsKt.kt's setFragmentResultListener registers one: the result's key and
// bundle go to the lambda.
@file:Suppress("ClassName")

package androidx.fragment.app

import android.os.Bundle

class u0_2(private val listener: Function2<*, *, *>) : FragmentResultListener {
    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (listener as (String, Bundle) -> Any?).invoke(requestKey, result)
    }
}
