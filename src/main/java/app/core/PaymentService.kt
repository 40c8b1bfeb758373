package app.core

import com.obremex.obremex_sdk.data.remote.ObremexSdkApi

/** The payment SDK's payment service over its API, as its module (app.navigation4.SwitchFunction) provides it. */
class PaymentService(val api: ObremexSdkApi)
