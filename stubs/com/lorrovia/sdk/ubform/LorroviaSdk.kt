// Part of the stand-in for the Lorrovia feedback SDK, which no registry serves: its entry that holds
// the SDK's HTTP client, request builder and form settings (made by LorroviaDI's common module), and the
// BuildVersionAccessor that its request builder reads the platform level through.
package com.lorrovia.sdk.ubform

import android.content.Context
import com.lorrovia.sdk.ubform.net.RequestBuilderInterface
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpClient

interface BuildVersionAccessor {
    fun getSdkInt(): Int
}

class LorroviaInternal private constructor(context: Context, appId: String?) {
    private val common = createCommonModule(context, appId)

    val formConfiguration = FormConfiguration()
    val httpClient: LorroviaHttpClient get() = common.get(LorroviaHttpClient::class.java)
    val requestBuilder: RequestBuilderInterface get() = common.get(RequestBuilderInterface::class.java)

    companion object {
        private var instance: LorroviaInternal? = null

        /** The SDK, started with the app's [context] and [appId] by its first call. */
        fun getInstance(context: Context? = null, appId: String? = null): LorroviaInternal =
            instance ?: LorroviaInternal(checkNotNull(context) { "The Lorrovia SDK is not started" }, appId).also { instance = it }
    }
}
