package app.checkout.wishlist

import app.network.model.ResponseStatus
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** Creating a shareable wish list: the request the basket sends and the reply with its link, as the services' Json reads them. */
class CreateWishListSerializersTest {

    // The services' Json (ServiceFactories.provideJson).
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun theRequestCarriesOnlyWhatTheBasketSetAndReadsBackTheSame() {
        val request = CreateWishListRequest(
            addressId = 41,
            note = ThankYouNoteDto(id = 3, text = "Happy birthday"),
            products = arrayListOf(GetWishListDto(productId = 1001, optionId = 7, requestedProductQuantity = 2)),
        )
        val text = json.encodeToString(CreateWishListRequest.serializer(), request)
        assertEquals(request, json.decodeFromString(CreateWishListRequest.serializer(), text))
        // Unset fields are left out rather than sent as null.
        assertEquals(
            "{\"addressId\":41,\"note\":{\"id\":3,\"text\":\"Happy birthday\"},\"products\":[{\"productId\":1001,\"optionId\":7,\"requestedProductQuantity\":2}]}",
            text,
        )
        assertEquals("{}", json.encodeToString(CreateWishListRequest.serializer(), CreateWishListRequest()))
    }

    @Test
    fun theReplyGivesTheShareLinkAndItsMessages() {
        val reply = json.decodeFromString(
            CreateWishListResponse.serializer(),
            "{\"status\":{\"code\":200,\"message\":\"OK\"},\"createWishList\":{\"wishListId\":\"WL-9\",\"message\":\"Created\"}," +
                "\"wishListUrl\":\"https://shop.example/w/WL-9\",\"infoMessages\":[{\"code\":12,\"message\":\"One item is out of stock\"}],\"extra\":1}",
        )
        assertEquals(CreateWishListDto(message = "Created", wishListId = "WL-9"), reply.createWishList)
        assertEquals("https://shop.example/w/WL-9", reply.wishListUrl)
        assertEquals(listOf(ResponseStatus(12, "One item is out of stock")), reply.infoMessages)
        assertEquals(200, reply.status?.getCode())
    }
}
