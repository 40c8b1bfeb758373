/*
 * Four-property nullable model whose encoding is delegated to the hand-written FieldDtoSerializer.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable(FieldDtoSerializer::class)
data class FieldDto(
    val fieldEntryType: Int? = null,
    val fieldLocalize: FieldLocalizeDto? = null,
    val fieldType: Int? = null,
    val keyboardType: String? = null
)
