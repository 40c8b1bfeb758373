package keymodule

import org.koin.core.module.Module
import org.koin.core.qualifier.named

/** Declares the payment SDK's public key, as the SDK's page was started with it ([kind] 6). */
class ModuleBlock(private val publicKey: String, private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single(named("publicKey")) { publicKey }
    }
}
