package server

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Retrofit as the app builds it for the shop's API (its base URL and JSON converter), with the
 * setting that points the URL at the stand-in server; [headers] stand for the app's header
 * interceptor.
 */
fun shopRetrofit(headers: Map<String, String> = emptyMap()): Retrofit = Retrofit.Builder()
    .client(
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().apply { headers.forEach { (k, v) -> header(k, v) } }.build())
            }
            .addInterceptor(LocalApiInterceptor)
            .build()
    )
    .baseUrl("https://mobileapp.shop.example/mobile/")
    .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json; charset=UTF-8".toMediaType()))
    .build()
