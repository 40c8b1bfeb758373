package app.pelriro.usecase

import checkout.CheckoutArgs
import decoder.DecoderPair
import dispatch.BasketSessionContext
import app.media3.PsSeeker
import app.search3.SearchRepository
import stream.section.SectionHandler

/**
 * Holds the digital stylist operations together in one value; as a data class, its equality,
 * hashCode and copy cover all ten fields.
 */
data class PelriRoUseCases(
    val getQuestions: CheckoutArgs,
    val getShopperProfilesByShopperHash: PsSeeker,
    val getUpdateShopperProfileInfo: AmountInfoDtoSerializer,
    val getStyleQuestionsByShopperProfile: SectionHandler,
    val getUpdateShopperProfileStylePrefs: BasketArgs,
    val getRefreshPelriRo: BasketSessionContext,
    val getRelevantProductsByShopperProfile: SearchRepository,
    val getRelevantOutfitsWSimilarProducts: DecoderPair,
    val deleteProfilePelriRo: BasketArgs,
    val createProfilePelriRo: AmountInfoDtoSerializer,
)
