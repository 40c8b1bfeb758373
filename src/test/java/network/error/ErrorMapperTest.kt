package network.error

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ErrorMapperTest {

    private fun failed(code: Int, body: String) =
        ErrorMapper.mapResponseError(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType()))).error

    @Test
    fun aBadRequestShowsTheServersStatusMessage() {
        val error = failed(400, """{"status":{"code":2010,"message":"The product is out of stock"}}""")

        assertEquals("The product is out of stock", error.message)
        assertEquals(400, error.code)
    }

    @Test
    fun aBadRequestWithoutAStatusObjectFallsBackToTheReasonPhrase() {
        assertEquals(null, failed(400, "{}").message)
        assertEquals("Response.error()", failed(400, "[1]").message)
    }

    @Test
    fun otherStatusesGiveTheirKindOfError() {
        assertEquals("UNAUTHORIZED", failed(401, "").message)
        assertEquals("FORBIDDEN", failed(403, "").message)
        assertEquals("TOO_MANY_REQUESTS", failed(429, "").message)
        assertEquals("OTHER", failed(404, "").message)
        assertEquals("REQUEST_FAILED", failed(500, "oops").message)
    }
}
