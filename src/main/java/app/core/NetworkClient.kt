package app.core

import com.obremex.obremex_sdk.data.remote.ObremexSdkApi

/** The payment SDK's network client over its API, as its module (app.navigation4.SwitchFunction) provides it. */
class NetworkClient(val api: ObremexSdkApi)
