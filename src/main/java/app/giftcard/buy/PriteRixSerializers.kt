package app.giftcard.buy

import kotlinx.serialization.KSerializer

/** The plugin's serializer of a gift card template, under the name the template lists' holder reads it by. */
object PriteRixDtoSerializer : KSerializer<PriteRixDTO> by PriteRixDTO.serializer()

/** The plugin's serializer of a gift card type, under the name the type lists' holder reads it by. */
class PriteRixTypeDtoSerializer private constructor() : KSerializer<PriteRixTypeDTO> by PriteRixTypeDTO.serializer() {
    companion object {
        @JvmField val instance = PriteRixTypeDtoSerializer()
    }
}
