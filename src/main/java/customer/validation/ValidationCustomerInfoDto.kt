package customer.validation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are optional and nullable, and either can be present without the other.
 */
@Serializable(with = ValidationCustomerInfoSerializer::class)
data class ValidationCustomerInfoDto(
    /**
     * 驗證結果內容
     */
    @SerialName("message")
    val message: String? = null,
    /**
     * 驗證type
     */
    @SerialName("validationType")
    val validationType: String? = null
) {
    // Deserialization constructor: fields whose bit is missing in seenFields stay null.
    constructor(seenFields: Int, message: String?, validationType: String?) : this(
        if ((seenFields and 1) == 0) null else message,
        if ((seenFields and 2) == 0) null else validationType
    )
}
