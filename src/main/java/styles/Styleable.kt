package styles

import com.belrator.android.R

/** The attribute sets that the spinner views read from their layout tags. */
object Styleable {
    @JvmField
    val BlackLcwSpinner: IntArray = R.styleable.BlackLcwSpinner

    @JvmField
    val LcwMultipleSelectionSpinner: IntArray = R.styleable.LcwMultipleSelectionSpinner
}
