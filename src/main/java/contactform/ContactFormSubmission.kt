/*
 * Holds the values the contact form collects plus its attached files as one value, with alias
 * properties that expose the same data under other names without storing it twice.
 */
package contactform

import com.lcw.feature.checkout.presentation.model.contactform.ContactFormFileUiModel

/**
 * Equality, hashCode and copy cover only the seven constructor values, so the aliases below take
 * no part in them.
 */
data class ContactFormSubmission(val name: String, val surname: String, val email: String, val phone: String, val message: String, val orderNumber: String, val file: List<ContactFormFileUiModel>?) : ChannelFactory() {
    /** The fields under the names the contact form's send reads them by. */
    val firstName: String get() = name
    val lastName: String get() = surname
    val phoneNumber: String get() = phone
    val attachment: List<ContactFormFileUiModel>? get() = file

    /**
     * Labels the value OnApplyClick in logs instead of using the class name, and prints a null
     * file list as file=null.
     */
    override fun toString(): String =
        "OnApplyClick(name=$name, surname=$surname, email=$email, phone=$phone, message=$message, orderNumber=$orderNumber, file=$file)"
}
