// Stand-in for Huawei Location Kit's remote configuration (no registry serves the kit; the shrinker
// named it cr.ConfigManager): no remote value reaches this machine, so every key is unset.
package cr

class ConfigManager private constructor() {
    private val values = HashMap<String, String>()

    fun getConfig(key: String): String? = values[key]

    companion object {
        @JvmStatic
        val instance: ConfigManager = ConfigManager()
    }
}
