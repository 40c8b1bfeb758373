/*
 * Base for kotlinx.serialization encoders that write a value into a SQLite statement, plus static
 * helpers for hex conversion, Boolean unboxing, CameraX surfaces and lifecycle waiting. Every
 * element-level encode method first calls encodeElementIndex and then the matching primitive
 * encoder, so a subclass only needs to place a value by index and override the primitives it
 * supports. Primitives that are not overridden fall through to encodeUnsupported, which throws.
 * executeOnConnection ties it together: it prepares getStatementSql, lets encodeStatement bind the
 * value, then steps the statement once.
 */
package app.codec2

import android.text.TextUtils
import android.view.Surface
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.lifecycle.ContinuationObserver
import app.logging.LogHelper
import java.io.UnsupportedEncodingException
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import com.google.common.util.concurrent.ListenableFuture
import kotlin.experimental.xor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

abstract class BaseEncoder : Encoder, CompositeEncoder {
	companion object {
		const val MODE_NONE = 0
		const val MODE_ONE = 0
		const val MODE_TWO = 0
		const val MODE_THREE = 0
		const val MODE_FOUR = 0

		@JvmStatic
		fun unboxOrFalse(value: Boolean?) = value ?: false

		/** unboxOrFalse under the name the mappers call it by. */
		@JvmStatic
		fun orFalse(value: Boolean?) = unboxOrFalse(value)

		@JvmStatic
		fun unboxOrTrue(value: Boolean?) = value ?: true

		/**
		 * Decodes pairs of hex digits into bytes after uppercasing the input; null or empty input
		 * gives an empty array.
		 */
		fun hexToBytes(hexString: String?): ByteArray {
			if (TextUtils.isEmpty(hexString)) {
				return ByteArray(0)
			}

			val hexString = hexString!!.uppercase(Locale.ENGLISH)

			// Odd-length input drops its last digit, e.g. "ABC" yields one byte from "AB".
			val length = hexString.length / 2
			val bytes = ByteArray(length)

			try {
				val chars = hexString.toByteArray(charset("UTF-8"))
				for (i in 0 until length) {
					val firstSign = String(byteArrayOf(chars[i * 2]), charset("UTF-8"))
					// The high digit is shifted into the upper nibble, e.g. 'A' decodes to 10, 10
					// shl 4 is 160, stored as byte -96.
					var comb = (java.lang.Byte.decode("0x$firstSign").toInt() shl 4).toByte()

					val lastSign = String(byteArrayOf(chars[i * 2 + 1]), charset("UTF-8"))
					// XOR fills the empty lower nibble, so for "A5" the result is -96 xor 5, bit
					// pattern 0xA5.
					comb = comb.xor(java.lang.Byte.decode("0x$lastSign").toInt().toByte())

					bytes[i] = comb
				}
			} catch (e: UnsupportedEncodingException) {
				// A bad digit such as 'G' throws here, and the array is still returned with that
				// byte and every later byte left at zero.
				LogHelper.logException(e, StringBuilder("hex string 2 byte UnsupportedEncodingException or NumberFormatException : "), "HexUtil")
			} catch (e: NumberFormatException) {
				LogHelper.logException(e, StringBuilder("hex string 2 byte UnsupportedEncodingException or NumberFormatException : "), "HexUtil")
			} catch (e: Exception) {
				LogHelper.logException(e, StringBuilder("byte array 2 hex string exception : "), "HexUtil")
			}

			return bytes
		}

		/**
		 * The surfaces of the CameraX deferrable surfaces in [baseObj], each as it becomes ready, within
		 * 5 s: CameraX's own DeferrableSurfaces.surfaceListWithTimeout, which this is a copy of.
		 */
		@Suppress("UNCHECKED_CAST")
		fun combineWithTimeout(
			baseObj: ArrayList<*>, basketPickupTimeInfoDto: Executor, orderGuid: ScheduledExecutorService
		): ListenableFuture<List<Surface>> =
			DeferrableSurfaces.surfaceListWithTimeout(baseObj as List<DeferrableSurface>, false, 5000, basketPickupTimeInfoDto, orderGuid)

		/**
		 * Returns at once when the lifecycle is at least [Lifecycle.State.STARTED]; otherwise suspends until the
		 * added [ContinuationObserver] resumes, and removes that observer afterwards.
		 */
		suspend fun Lifecycle.awaitStarted() {
			// The receiver must be a LifecycleRegistry, otherwise this cast throws before any
			// waiting happens.
			if ((this as LifecycleRegistry).currentState >= Lifecycle.State.STARTED) {
				return
			}

			// Held outside the suspend block so that the finally clause can remove the observer
			// whether the coroutine resumes or is cancelled.
			var observer: LifecycleObserver? = null
			try {
				suspendCancellableCoroutine<Unit> { cont ->
					val newObserver = ContinuationObserver(cont)
					observer = newObserver
					addObserver(newObserver)
				}
			} finally {
				observer?.let {
					removeObserver(it)
				}
			}
		}

		/**
		 * Writes two lowercase hex digits per byte; hexToBytes accepts this output back because it
		 * uppercases its input.
		 */
		fun bytesToHex(bytes: ByteArray?): String {
			if (bytes == null || bytes.isEmpty()) {
				return ""
			}
			val sb = StringBuilder()
			for (i in bytes.indices) {
				// Masking with 0xFF keeps negative bytes positive, e.g. -96 becomes 160, written
				// as "a0".
				val hex = Integer.toHexString(bytes[i].toInt() and 0xFF)
				// Pads single-digit values so every byte takes two characters, e.g. 5 becomes
				// "05".
				if (hex.length == 1) {
					sb.append('0')
				}
				sb.append(hex)
			}
			return sb.toString()
		}
	}

	override fun endStructure(descriptor: SerialDescriptor) {}
	/**
	 * Returns this encoder itself, so nested structures are written through the same
	 * encodeElementIndex and statement as the outer one.
	 */
	open override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = this
	abstract override fun encodeInline(descriptor: SerialDescriptor): Encoder
	open fun g(descriptor: SerialDescriptor) = true

	override fun encodeBooleanElement(
		descriptor: SerialDescriptor,
		index: Int,
		value: Boolean
	) {
		// The index is placed before the value is written; every element method below follows this
		// same order.
		encodeElementIndex(descriptor, index)
		encodeBoolean(value)
	}

	/**
	 * Unsupported by default: a subclass overrides only the primitives its statement can bind, and
	 * the rest throw.
	 */
	open override fun encodeDouble(value: Double) {
		encodeUnsupported(value)
	}

	override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
		encodeElementIndex(descriptor, index)
		encodeFloat(value)
	}

	open override fun encodeByte(value: Byte) {
		encodeUnsupported(value)
	}

	open fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor) {
		encodeElementIndex(descriptor, index)
		encodeInt(value)
	}

	override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
		encodeElementIndex(descriptor, index)
		// The inline encoder receives the element's own descriptor at index, not the containing
		// structure's descriptor.
		return encodeInline(descriptor.getElementDescriptor(index))
	}

	open override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
		encodeUnsupported(index)
	}

	open override fun encodeLong(value: Long) {
		encodeUnsupported(value)
	}

	override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
		encodeElementIndex(descriptor, index)
		encodeLong(value)
	}

	open override fun encodeShort(value: Short) {
		encodeUnsupported(value)
	}

	open override fun encodeBoolean(value: Boolean) {
		encodeUnsupported(value)
	}

	open override fun encodeFloat(value: Float) {
		encodeUnsupported(value)
	}

	open override fun encodeChar(value: Char) {
		encodeUnsupported(value)
	}

	override fun <T : Any> encodeNullableSerializableElement(
		descriptor: SerialDescriptor,
		index: Int,
		serializer: SerializationStrategy<T>,
		value: T?
	) {
		encodeElementIndex(descriptor, index)
		// When serializer.descriptor.isNullable is false, a null value goes to encodeNull() and never
		// reaches the serializer.
		if (serializer.descriptor.isNullable) {
			@Suppress("UNCHECKED_CAST")
			encodeSerializableValue(serializer as SerializationStrategy<T?>, value)
		} else {
			if (value == null) {
				encodeNull()
			} else {
				encodeSerializableValue(serializer, value)
			}
		}
	}

	abstract override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)

	override fun <T> encodeSerializableElement(
		descriptor: SerialDescriptor,
		index: Int,
		serializer: SerializationStrategy<T>,
		value: T
	) {
		encodeElementIndex(descriptor, index)
		encodeSerializableValue(serializer, value)
	}

	open override fun encodeInt(value: Int) {
		encodeUnsupported(value)
	}

	open override fun encodeString(value: String) {
		encodeUnsupported(value)
	}

	override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
		encodeElementIndex(descriptor, index)
		encodeString(value)
	}

	abstract fun getStatementSql(): String

	/**
	 * Throws for any value type a subclass has not taken over, e.g. an Int gives a message naming
	 * kotlin.Int and the encoder class.
	 */
	open fun encodeUnsupported(value: Any) {
		throw SerializationException(
			"Non-serializable ${value::class} is not supported by ${this::class} encoder"
		)
	}

	/**
	 * Binding must come before step, since step runs the statement with whatever was bound; it is
	 * stepped once and then closed.
	 */
	open fun SQLiteConnection.executeOnConnection(value: Any?) {
		// use closes the statement even when encodeStatement or step throws.
		prepare(getStatementSql()).use {
			encodeStatement(it, value)
			it.step()
		}
	}

	/**
	 * Binds value into the freshly prepared statement for getStatementSql before it is stepped.
	 */
	abstract fun encodeStatement(statement: SQLiteStatement, value: Any?)

	/**
	 * Called by every element method before the value itself, so that the subclass knows which
	 * position the next primitive belongs to.
	 */
	abstract fun encodeElementIndex(descriptor: SerialDescriptor, index: Int)
}
