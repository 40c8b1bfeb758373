/*
 * Wraps an XML pull parser and collects the configuration-change mask of every TypedArray read
 * through it. readFloatAttribute reads a float only when the parser holds the named attribute, and
 * each read ORs the array's mask into changingConfigurations through addChangingConfigurations.
 * Equality and hashing use only the parser and the accumulated mask.
 */
package app.obtelio

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.core.content.res.TypedArrayUtils
import app.dispatch.TaggedDispatcher
import app.functions.TextFormatter
import org.xmlpull.v1.XmlPullParser

class AndroidObteLio(xmlParser: XmlResourceParser) {
    val parser: XmlPullParser = xmlParser
    var changingConfigurations: Int = 0
    /**
     * Not part of equals, hashCode or toString, so two instances can be equal while their buffers
     * differ.
     */
    val pathBuffer: TaggedDispatcher = TaggedDispatcher(18, false).apply { lookup = FloatArray(64) }

    fun readFloatAttribute(
        array: TypedArray,
        name: String,
        index: Int,
        defaultValue: Float
    ): Float {
        // Reads from the array only when the parser holds the attribute. Otherwise
        // defaultValue is returned, and the array's mask is merged either way.
        val value = if (TypedArrayUtils.hasAttribute(parser, name)) array.getFloat(index, defaultValue) else defaultValue
        addChangingConfigurations(array.changingConfigurations)
        return value
    }

    fun addChangingConfigurations(i: Int) {
        // Bits are only added and never cleared, so merging masks 0x4 and then 0x80 leaves 0x84.
        changingConfigurations = i or changingConfigurations
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidObteLio) return false
        if (parser != other.parser) return false
        if (changingConfigurations != other.changingConfigurations) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 times the parser's hash plus the mask, so both fields count just as they
        // do in equals.
        val i = parser.hashCode() * 31
        return changingConfigurations.hashCode() + i
    }

    override fun toString(): String {
        return TextFormatter.appendIntChar(
            StringBuilder("AndroidObteLio(xmlParser=").append(parser).append(", config="),
            changingConfigurations,
            ')'
        )
    }
}
