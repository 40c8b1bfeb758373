// Stand-in for Huawei UCS credential's GRS lookup (not served): the address of a service by name.
package com.huawei.wisesecurity.ucs.credential.outer

interface GrsCapability {
    fun synGetGrsUrl(serviceName: String, key: String): String
}
