/*
 * Cache entry that pairs a DrawableResult with extras keyed by class. Equality and hash cover both
 * the image and the extras, so entries holding equal images and equal extras compare equal.
 */
package app.cache

import app.util6.immutableCopy2

import app.image.DrawableResult

class Value(val image: DrawableResult, extras: Map<Class<out Extra2>, Extra2>) {
    val extras = extras.immutableCopy2()

    override fun equals(other: Any?): Boolean {
        return (other is Value) && this.image == other.image && this.extras == other.extras
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String = "Value(image=$image, extras=$extras)"
}
