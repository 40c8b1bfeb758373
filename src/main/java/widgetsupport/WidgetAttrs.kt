package widgetsupport

import com.belrator.android.R

/** The styleable attribute sets that the app's list widgets read. */
object WidgetAttrs {
    val recyclerViewStyleable: IntArray = R.styleable.LcwRecyclerView
}
