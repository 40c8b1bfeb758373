/*
 * Returns the fragment it was built with, for every kind value.
 */
package contactform

class FragmentProvider(private val fragment: ContactFormFragment,private val kind: Int) : () -> ContactFormFragment {
    override fun invoke(): ContactFormFragment {
        when (kind) {
            0 -> return fragment
            else -> return fragment
        }
    }
}
