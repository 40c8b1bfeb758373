package app.lifecycle2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

/**
 * [LifecycleOwner] composition local read by reflection from the Compose UI
 * runtime. Falls back to a static composition local when the accessor can't
 * be reached, is marked @Deprecated, or returns something else.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner?> =
    run {
        // Any failure while reaching the accessor is caught here and leads to the fallback.
        val resolved = kotlin.runCatching {
            val pkg = LifecycleOwner::class.java.classLoader!!
            val cls = pkg.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            val getter = cls.getMethod("getLocalLifecycleOwner")
            // Skip the accessor when it is marked @Deprecated.
            val isHidden = getter.annotations.any { it is Deprecated }
            // The accessor is static, so it is invoked with a null receiver.
            if (!isHidden) getter.invoke(null) else null
        }.getOrNull() as? ProvidableCompositionLocal<LifecycleOwner?>

        // The fallback defaults to null, so readers get null unless a provider is set.
        resolved ?: staticCompositionLocalOf { null }
    }
