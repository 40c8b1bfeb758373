/*
 * Maps each support channel constant to its lowercase string type.
 */
package com.belrator.android.model.profile

enum class SupportChannel(val type: String) {
    WHATSAPP(type = "whatsapp"),
    TELEGRAM(type = "telegram")
}
