// Stand-in for the Huawei security SDK's system property reader under an app name, as
// analytics3.HaReporter reads the ROM's region: the platform's SystemProperties, "" when unset.
package helpers

object InsiderProductMapper {
    @JvmStatic
    fun getSystemProperty(key: String): String = runCatching {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String
    }.getOrDefault("")
}
