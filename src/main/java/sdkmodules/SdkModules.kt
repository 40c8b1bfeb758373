package sdkmodules

import app.navigation4.SwitchFunction
import org.koin.core.module.Module

/** The payment SDK's repositories over its API client (its module's case 25). */
object CoreModule {
    @JvmField
    val module = Module().also { SwitchFunction(25)(it) }
}

/** The payment SDK's network client and payment service over its API (its module's case 24). */
object NetworkModule {
    @JvmField
    val module = Module().also { SwitchFunction(24)(it) }
}

/** The payment SDK's screens' view models (its module's case 26). */
object PaymentModule {
    @JvmField
    val module = Module().also { SwitchFunction(26)(it) }
}
