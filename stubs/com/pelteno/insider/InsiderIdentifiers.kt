// Stand-in for the Insider SDK's user identifiers (see Insider.kt).
package com.pelteno.insider

class InsiderIdentifiers {

    val values = linkedMapOf<String, String>()

    fun addUserID(userId: String): InsiderIdentifiers = apply { values["uuid"] = userId }

    fun addEmail(email: String): InsiderIdentifiers = apply { values["email"] = email }
}
