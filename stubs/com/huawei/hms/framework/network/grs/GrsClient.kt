// Stand-in: Huawei's GRS (global route service) client, which looks up the address of a Huawei
// service for the device's region. No route service is reachable from this machine, so every lookup
// finds none.
package com.huawei.hms.framework.network.grs

class GrsClient {
    fun synGetGrsUrl(serviceName: String, key: String?): String? = null
}
