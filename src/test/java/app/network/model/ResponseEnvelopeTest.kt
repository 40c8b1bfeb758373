package app.network.model

import app.logout.LogoutResponse
import app.network.ErrorModel
import app.user.initialize.InitializeResponse
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ResponseEnvelopeTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun statusIsReadAndWrittenBeforeTheSubclassFields() {
        val response = json.decodeFromString(
            LogoutResponse.serializer(),
            """{"status":{"code":200,"message":"OK"},"isLogoutSuccess":true}""",
        )

        assertEquals(200, response.status?.code)
        assertEquals("OK", response.status?.message)
        assertEquals(true, response.isLogoutSuccess)
        assertEquals(listOf("status", "isLogoutSuccess"), json.encodeToJsonElement(LogoutResponse.serializer(), response).jsonObject.keys.toList())
    }

    @Test
    fun aMissingStatusIsNullButAStatusWithoutMessageFails() {
        assertNull(json.decodeFromString(LogoutResponse.serializer(), "{}").status)
        try {
            json.decodeFromString(ResponseStatus.serializer(), """{"code":500}""")
            throw AssertionError("a status without its message decoded")
        } catch (e: MissingFieldException) {
            assertEquals(listOf("message"), e.missingFields)
        }
    }

    @Test
    fun initializeCarriesTheSessionAndTheCustomer() {
        val response = json.decodeFromString(
            InitializeResponse.serializer(),
            """{"status":{"code":200,"message":"OK"},"guestSessionId":"g-1","shoppingCartItemCount":2,
               |"favListItemCount":5,"customerId":9,"customer":{"customerId":9,"firstName":"Ada"}}""".trimMargin(),
        )

        assertEquals("g-1", response.guestSessionId)
        assertEquals(2, response.shoppingCartItemCount)
        assertEquals(5, response.favListItemCount)
        assertEquals("Ada", response.customer?.firstName)
        assertEquals(200, response.status?.code)
    }

    @Test
    fun anErrorBodyKeepsItsDataAndLeavesAbsentKeysNull() {
        val error = json.decodeFromString(ErrorModel.serializer(), """{"message":"no stock","data":{"sku":"1"}}""")

        assertEquals("no stock", error.message)
        assertNull(error.code)
        assertNull(error.externalCode)
        assertEquals(JsonPrimitive("1"), error.data?.jsonObject?.get("sku"))
    }
}
