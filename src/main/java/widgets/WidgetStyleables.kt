package widgets

import com.belrator.android.R

/** The layout attributes the lcw widgets read, by widget; each attribute's index is in its name. */
object WidgetStyleables {
    @JvmField
    val ACCESSIBILITY: IntArray = R.styleable.LcwAccessibility

    @JvmField
    val LCW_EDIT_TEXT: IntArray = R.styleable.LcwEditText

    @JvmField
    val LCW_CHECK_BOX: IntArray = R.styleable.LcwCheckBox

    @JvmField
    val LCW_MATERIAL_BUTTON: IntArray = R.styleable.LcwMaterialButton
}
