package app.customer.dto

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

class CustomerDtoSerializerTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesTheServersKeysIncludingLastLoginDateAndNewDevice() {
        val customer = json.decodeFromString(
            CustomerDto.serializer(),
            """{"customerId":7,"email":"a@b.c","lastLoginDate":"2024-05-01","isLoginedByNewDevice":true,
               |"interestedCategories":["shoes"],"testCluster":"B"}""".trimMargin(),
        )

        assertEquals(7L, customer.customerId)
        assertEquals("2024-05-01", customer.lastLoginDate)
        assertEquals(true, customer.isLoggedWithNewDevice)
        assertEquals(listOf("shoes"), customer.interestedCategories)
        assertEquals("B", customer.testCluster)
        assertEquals(null, customer.firstName)
    }

    @Test
    fun encodesOnlySetFieldsUnderTheServersKeys() {
        val encoded = json.encodeToJsonElement(
            CustomerDto.serializer(),
            CustomerDto(customerId = 7L, isLoggedWithNewDevice = true),
        ).jsonObject

        assertEquals(setOf("customerId", "isLoginedByNewDevice"), encoded.keys)
        assertEquals(true, encoded.getValue("isLoginedByNewDevice").jsonPrimitive.boolean)
    }
}
