package ucs

/** The addresses of Huawei's TSMS credential service: its component, credentials and HA urls. */
interface TsmsUrlProvider {
    fun getComponentUrl(): String

    fun getCredentialsUrl(): String

    fun getHaUrl(): String
}
