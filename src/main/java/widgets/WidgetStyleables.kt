package widgets

import com.belrator.android.R

/** The styleable attribute sets that the app's widgets read. */
object WidgetStyleables {
    val ACCESSIBILITY: IntArray = R.styleable.LcwAccessibility
}
