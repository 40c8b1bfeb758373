package app.search3

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The search calls of [SearchRepository], each sent to the whole URL that TextFormatter builds
 * (no file names these endpoints, so their paths are named after the calls).
 */
interface ApiService {
    @GET
    suspend fun searchProducts(@Url url: String): SearchResponse

    @GET
    suspend fun searchWithFilter(@Url url: String): SearchResponse
}
