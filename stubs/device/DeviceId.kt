// Stand-in for the device id of the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia),
// which no registry serves: an id made once per run of the program.
package device

import java.util.UUID

private val id = UUID.randomUUID().toString()

fun getDeviceId(): String = id
