package contextmodule

import android.app.Activity
import android.content.Context
import org.koin.core.module.Module

/** Declares [activity] as the Android context of the payment SDK's Koin modules ([kind] 1). */
class ContextModuleBlock(private val activity: Activity, private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<Context> { activity }
    }
}
