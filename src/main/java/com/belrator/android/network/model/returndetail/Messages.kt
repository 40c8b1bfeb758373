/*
 * Holds a message's text, numeric type and nullable active and visible flags.
 */
package com.belrator.android.network.model.returndetail

data class Messages (
    val message: String?,
    val messageType: Int?,
    val isActive: Boolean?,
    val isVisible: Boolean?
)
