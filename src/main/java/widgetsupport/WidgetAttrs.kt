package widgetsupport

import com.belrator.android.R

/** The layout attributes of the lcw text, radio button and list widgets; indices in their names. */
object WidgetAttrs {
    @JvmField
    val textViewStyleable: IntArray = R.styleable.LcwTextView

    @JvmField
    val radioButtonStyleable: IntArray = R.styleable.LcwRadioButton

    @JvmField
    val recyclerViewStyleable: IntArray = R.styleable.LcwRecyclerView
}
