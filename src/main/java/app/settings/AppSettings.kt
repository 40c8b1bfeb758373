package app.settings

/** The app's remote settings as the crash reporter receives them, and the store a basket's options are asked for (app.checkout.remote.CheckoutCoroutine kind 14). */
class AppSettings {
    var storeCode: String? = null
}
