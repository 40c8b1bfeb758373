// Stand-in for Huawei UCS's key store provider choice (the SDK is not served): the provider's name,
// "AndroidKeyStore" for the platform's.
package com.huawei.wisesecurity.ucs.credential.entity

class UcsKeyStoreProvider(val name: String)
