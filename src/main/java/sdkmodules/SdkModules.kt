package sdkmodules

import org.koin.core.module.Module

/** The payment SDK's core definitions (none besides what its page declares). */
object CoreModule {
    @JvmField
    val module = Module()
}

/** The payment SDK's network definitions (none: it reaches no server here). */
object NetworkModule {
    @JvmField
    val module = Module()
}

/** The payment SDK's payment definitions (none besides what its page declares). */
object PaymentModule {
    @JvmField
    val module = Module()
}
