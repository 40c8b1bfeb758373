package app.spinner

import java.io.Serializable

data class SpinnerItem(val id: String, val text: String) : Serializable {

    /** The text under the name the spinner's label lambda reads it by. */
    val label: String get() = text

    // secondId, secondText and thirdText are always null for this item
    override fun hashCode(): Int = (id.hashCode() * 31 + text.hashCode()) * 29791

    override fun toString(): String =
        "SpinnerItem(id=$id, text=$text, secondId=null, secondText=null, thirdText=null)"
}
