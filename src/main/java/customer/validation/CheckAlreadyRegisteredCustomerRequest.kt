/*
 * Holds the email, phone number and phone area code of a registration check; all three are
 * optional, and the seenFields constructor lets the serializer keep any field that is absent from
 * the input as null.
 */
package customer.validation

import kotlinx.serialization.Serializable

@Serializable(with = CheckAlreadyRegisteredCustomerRequestSerializer::class)
data class CheckAlreadyRegisteredCustomerRequest(
    /**
     * 會員註冊用Email
     */
    val email: String? = null,
    /**
     * 會員註冊用手機號碼
     */
    val phoneNumber: String? = null,
    /**
     * 會員註冊用手機區碼
     */
    val phoneAreaCode: String? = null
) {
    // Deserialization constructor: fields whose bit is missing in seenFields stay null.
    constructor(seenFields: Int, email: String?, phoneNumber: String?, phoneAreaCode: String?) : this(
        if ((seenFields and 1) == 0) null else email,
        if ((seenFields and 2) == 0) null else phoneNumber,
        if ((seenFields and 4) == 0) null else phoneAreaCode
    )
}
