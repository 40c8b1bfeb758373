/*
 * Holds an optional list of validation entries. The companion's lazily built list serializer is
 * used by CustomerValidationResultSerializer for decoding, for encoding and in childSerializers.
 */
package customer.validation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

@Serializable(with = CustomerValidationResultSerializer::class)
data class CustomerValidationResultDto(
    /**
     * 使用者驗證結果
     */
    @SerialName("validationCustomerInfo")
    val validationCustomerInfo: List<ValidationCustomerInfoDto>? = null
) {
    // Deserialization constructor: the list stays null when its bit is missing in seenFields.
    constructor(seenFields: Int, validationCustomerInfo: List<ValidationCustomerInfoDto>?) : this(
        if ((seenFields and 1) == 0) null else validationCustomerInfo
    )

    companion object {
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(

            lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
                // In PUBLICATION mode the initializer may run more than once on concurrent first
                // access, but every caller then sees a single published serializer.
                ListSerializer(ValidationCustomerInfoSerializer)
            }
        )
    }
}
