// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.enums

/** What identifies a MasterPass account, with the name the service gives it. */
enum class AccountKeyType(val accountKey: String) {
    MSISDN("MSISDN"), USER_ID("USER_ID"),
}
