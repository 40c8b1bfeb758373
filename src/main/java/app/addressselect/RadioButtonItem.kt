/*
 * A radio option with an id, a label and a checked flag. withChecked returns a copy that changes
 * only the flag and leaves the original as it was.
 */
package app.addressselect

data class RadioButtonItem(
    val id: Int,

    val text: String,

    val isChecked: Boolean
) {

    override fun toString() =
        "LcwRadioButtonItem(id=$id, text=$text, isChecked=$isChecked)"

    companion object {
        /** The same option, checked or not. */
        fun withChecked(item: RadioButtonItem, checked: Boolean) = item.copy(isChecked = checked)
    }

}
