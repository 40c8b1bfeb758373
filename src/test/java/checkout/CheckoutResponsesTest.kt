package checkout

import app.precheckout.norbevel.NorbeVelResponse
import checkout.address.CountyDto
import checkout.basket.BasketResponse
import checkout.basket.BulkAddToCartResponse
import checkout.orderlist.OrderListResponse
import invoice.model.InvoiceResponse
import orderreturn.OrderReturnResponse
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The checkout services' replies as the app's JSON converter reads them: the hand-written
 * serializers' presence bits, the keys that differ from the property names, and the list
 * serializers that the classes name.
 */
class CheckoutResponsesTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun theInvoiceIsReadUnderItsKeyAndIsNullWhenAbsent() {
        val invoice = json.decodeFromString<InvoiceResponse>("""{"status":{"code":200,"message":"OK"},"getInvoiceInfo":{"url":"https://inv/1.pdf","status":2}}""")
        assertEquals("https://inv/1.pdf", invoice.invoiceInfo?.url)
        assertEquals(2, invoice.invoiceInfo?.status)
        assertEquals(200, invoice.status?.code)

        assertNull(json.decodeFromString<InvoiceResponse>("""{"status":{"code":200,"message":"OK"}}""").invoiceInfo)
    }

    @Test
    fun aCountyKeepsEachFieldInItsPlace() {
        val county = json.decodeFromString<CountyDto>("""{"countyId":34,"id":7,"name":"Kadikoy","selected":true}""")
        assertEquals(listOf<Any?>(34L, 7L, "Kadikoy", true), listOf(county.countyId, county.id, county.name, county.selected))

        val partial = json.decodeFromString<CountyDto>("""{"name":"Besiktas"}""")
        assertEquals(listOf<Any?>(null, null, "Besiktas", null), listOf(partial.countyId, partial.id, partial.name, partial.selected))
    }

    @Test
    fun listsOfTheRepliesAreReadWithTheirElementTypes() {
        val added = json.decodeFromString<BulkAddToCartResponse>("""{"status":{"code":200,"message":"OK"},"multipleAddToShoppingCart":{"returnCode":1,"shoppingCartId":55}}""")
        assertEquals(55L, added.multipleAddToShoppingCart?.shoppingCartId)

        val purchases = json.decodeFromString<NorbeVelResponse>(
            """{"customerPurchase":{"itemCount":2,"optionIds":[11,12],"filters":[{"title":"Dresses","id":"d"}],"items":[{"title":"Linen dress"}]}}"""
        ).customerPurchase!!
        assertEquals(listOf(11L, 12L), purchases.optionIds)
        assertEquals("Dresses", purchases.filters!!.single().title)
        assertEquals("Linen dress", purchases.items!!.single().title)

        val orders = json.decodeFromString<OrderListResponse>(
            """{"orders":[{"orderNumber":"A1","orderProductList":[{"productId":3}],"statusMessages":[{}]}],"totalOrderCount":1}"""
        )
        val order = orders.orderDtoList!!.single()
        assertEquals("A1", order.orderNumber)
        assertEquals(3L, order.orderProductList!!.single().productId)
        assertEquals(1, order.statusMessageList!!.size)
    }

    @Test
    fun aBasketReplyIsReadWithItsItemGroupsAndMessages() {
        val basket = json.decodeFromString<BasketResponse>(
            """{"status":{"code":200,"message":"OK"},"shoppingCartItemCount":2,"shoppingCart":{"shoppingCartId":9,
            "shoppingCartItemList":[{"sellerId":4,"sellerName":"Store","items":[{"optionId":21,"quantity":2,"discounts":[{"discountId":5,"discountAmount":1.5}]}]}],
            "warningMessages":["Low stock"],"campaignMessagesWithHtml":["<b>2 for 1</b>"],"suggestionListOnTheBasket":[{"sellerId":4,"message":"Free cargo"}]}}"""
        )
        val cart = basket.shoppingCart!!
        val group = cart.shoppingCartItemList!!.single()!!
        assertEquals("Store", group.sellerName)
        val item = group.items!!.single()!!
        assertEquals(listOf<Any?>(21L, 2, 5L), listOf(item.optionId, item.quantity, item.discounts!!.single()!!.discountId))
        assertEquals(listOf("Low stock"), cart.warningMessages)
        assertEquals(listOf("<b>2 for 1</b>"), cart.campaignMessagesWithHtml)
        assertEquals("Free cargo", cart.suggestionListOnTheBasket!!.single().message)
    }

    @Test
    fun anOrderReturnReplyKeepsItsReasonsAndNextStep() {
        val reply = json.decodeFromString<OrderReturnResponse>(
            """{"status":{"code":200,"message":"OK"},"orderId":77,"returnReasonList":[{"reasonName":"Too small","returnReasonId":"r1"}],"nexStep":"bank"}"""
        )
        assertEquals(77L, reply.orderId)
        assertEquals("r1", reply.returnReasonList!!.single().returnReasonId)
        assertEquals("bank", reply.nexStep)
        assertNull(reply.orderDetailItemList)
    }
}
