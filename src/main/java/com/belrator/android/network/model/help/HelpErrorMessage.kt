/*
 * Holds an integer type code and a message, neither nullable.
 */
package com.belrator.android.network.model.help

class HelpErrorMessage(
        val type: Int,
        val message: String
)
