// Stand-in for the Insider SDK's custom event (see Insider.kt): it collects its parameters and
// sends nothing.
package com.pelteno.insider

import java.util.Date

class InsiderEvent(val name: String) {

    val parameters = linkedMapOf<String, Any>()

    fun addParameterWithString(key: String, value: String): InsiderEvent = apply { parameters[key] = value }

    fun addParameterWithInt(key: String, value: Int): InsiderEvent = apply { parameters[key] = value }

    fun addParameterWithDouble(key: String, value: Double): InsiderEvent = apply { parameters[key] = value }

    fun addParameterWithBoolean(key: String, value: Boolean): InsiderEvent = apply { parameters[key] = value }

    fun addParameterWithDate(key: String, value: Date): InsiderEvent = apply { parameters[key] = value }

    fun addParameterWithArray(key: String, value: Array<String>): InsiderEvent = apply { parameters[key] = value }

    fun build() {}
}
