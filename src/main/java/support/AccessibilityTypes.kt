package support

import app.decoration.AccessibilityType

/** The type with [id] (the accessibilityType attribute's value); unknown ids give None. */
fun AccessibilityType.Companion.findById(id: Int): AccessibilityType =
    AccessibilityType.entries.find { it.id == id } ?: AccessibilityType.None
