/*
 * Formats any Number through a fresh DecimalFormat built from the given pattern.
 */
package com.zendemex.sdk.utils

import java.text.DecimalFormat

fun Number.format(pattern: String): String {
    return DecimalFormat(pattern).format(this)
}
