package grs

import android.content.Context

/**
 * Resolves a service's address by the device's region (Huawei's GRS). No GRS server can be reached
 * here, so no address is known and the answer is empty, as GRS answers for an unknown service.
 */
object GrsUrlResolver {
    @JvmStatic
    fun resolve(context: Context?, serviceName: String, key: String): String = ""
}
