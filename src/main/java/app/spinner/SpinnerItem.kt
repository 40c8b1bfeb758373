package app.spinner

import java.io.Serializable

data class SpinnerItem(val id: String, val text: String) : Serializable {

    // secondId, secondText and thirdText are always null for this item
    override fun hashCode(): Int = (id.hashCode() * 31 + text.hashCode()) * 29791

    override fun toString(): String =
        "SpinnerItem(id=$id, text=$text, secondId=null, secondText=null, thirdText=null)"
}
