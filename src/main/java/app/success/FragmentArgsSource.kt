package app.success

import com.obremex.obremex_sdk.ui.result.success.SuccessFragment

class FragmentArgsSource(val fragment: SuccessFragment, private val kind: Int): Function0<Any> {
    override fun invoke(): Any {
        // Kind 0 supplies the fragment itself, any other kind its arguments
        val args = when (kind) {
            0 -> fragment
            else -> fragment.arguments
        }
        // Only non-zero kinds can throw, when the fragment has no arguments bundle.
        return args ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
