package app.codec2

import android.text.TextUtils
import androidx.lifecycle.o_2
import androidx.lifecycle.p_2
import androidx.lifecycle.u_2
import androidx.lifecycle.x_2
import androidx.transition.i
import app.calls.CallExecutor
import app.deferred.DeferredItem
import app.dispatch2.AddressRepository
import app.fonts.CardPointInfoSerializer
import app.fonts.DiffItemCallback
import app.lifecycle.ContinuationObserver
import app.logging.LogHelper
import app.tasks2.BasketSessionContext
import app.tasks2.LogUtil
import dx0.l_2
import dx0.m_2
import fx0.g_2
import gx0.b_2
import gx0.d_2
import hx0.e1_2
import java.io.UnsupportedEncodingException
import java.util.Locale
import kotlin.experimental.xor
import kotlinx.coroutines.suspendCancellableCoroutine
import u4.k_2
import x9.a
import x9.c_2

abstract class BaseEncoder : d_2, b_2 {
	companion object {
		const val MODE_NONE = 0
		const val MODE_ONE = 0
		const val MODE_TWO = 0
		const val MODE_THREE = 0
		const val MODE_FOUR = 0

		fun unboxOrFalse(value: Boolean?) = value ?: false

		fun unboxOrTrue(value: Boolean?) = value ?: true

		/**
		 * An odd-length input drops its last character, because only length / 2 bytes are read. On
		 * a bad digit the error is logged and the array comes back with that byte and all later
		 * bytes left as zero.
		 */
		fun hexToBytes(hexString: String?): ByteArray {
			if (TextUtils.isEmpty(hexString)) {
				return ByteArray(0)
			}

			// Uppercasing with a fixed locale keeps the result from depending on the device
			// language.
			val hexString = hexString!!.uppercase(Locale.ENGLISH)

			val length = hexString.length / 2
			val bytes = ByteArray(length)

			try {
				val chars = hexString.toByteArray(charset("UTF-8"))
				for (i in 0 until length) {
					val firstSign = String(byteArrayOf(chars[i * 2]), charset("UTF-8"))
					// One digit decodes to 0..15, so shifting it left by 4 stays within a byte.
					// For example, "A" gives 0xA0.
					var comb = (java.lang.Byte.decode("0x$firstSign").toInt() shl 4).toByte()

					val lastSign = String(byteArrayOf(chars[i * 2 + 1]), charset("UTF-8"))
					// The low four bits of comb are zero, so xor adds the low digit: 0xA0 xor 0x1
					// gives 0xA1 for "A1".
					comb = comb.xor(java.lang.Byte.decode("0x$lastSign").toInt().toByte())

					bytes[i] = comb
				}
			} catch (e: UnsupportedEncodingException) {
				LogHelper.logException(e, StringBuilder("hex string 2 byte UnsupportedEncodingException or NumberFormatException : "), "HexUtil")
			} catch (e: NumberFormatException) {
				LogHelper.logException(e, StringBuilder("hex string 2 byte UnsupportedEncodingException or NumberFormatException : "), "HexUtil")
			} catch (e: Exception) {
				LogHelper.logException(e, StringBuilder("byte array 2 hex string exception : "), "HexUtil")
			}

			return bytes
		}

		fun combineWithTimeout(
			baseObj: ArrayList<*>, basketPickupTimeInfoDto: DiffItemCallback, orderGuid: CardPointInfoSerializer
		): k_2 {
			val dsoArray = arrayListOf<Any?>().let {
				baseObj.forEach { item2 ->
					it.add(LogUtil.wrap((item2 as DeferredItem).provide()))
				}
				it
			}

			val response = CallExecutor.executeCall(BasketSessionContext(ArrayList(dsoArray), false, AmountInfoDto.instance()).run {
				AddressRepository(this, orderGuid, 5000, 2)
			})

			return CallExecutor.executeCall(i(response, basketPickupTimeInfoDto, baseObj, 5))
		}

		/**
		 * Returns at once when the lifecycle is at least [o_2.STARTED]; otherwise suspends until the
		 * added [ContinuationObserver] resumes, and removes that observer afterwards.
		 */
		suspend fun p_2.awaitStarted() {
			if ((this as x_2).d >= o_2.STARTED) {
				return
			}

			var observer: u_2? = null
			try {
				suspendCancellableCoroutine<Unit> { cont ->
					val newObserver = ContinuationObserver(cont)
					observer = newObserver
					a(newObserver)
				}
			} finally {
				observer?.let {
					b(it)
				}
			}
		}

		fun bytesToHex(bytes: ByteArray?): String {
			if (bytes == null || bytes.isEmpty()) {
				return ""
			}
			val sb = StringBuilder()
			for (i in bytes.indices) {
				// Masking with 0xFF stops sign extension. Without it, byte -1 would print as
				// "ffffffff" instead of "ff".
				val hex = Integer.toHexString(bytes[i].toInt() and 0xFF)
				// Pads single-digit values so every byte takes two characters, for example 0x0A
				// gives "0a". The output is lowercase.
				if (hex.length == 1) {
					sb.append('0')
				}
				sb.append(hex)
			}
			return sb.toString()
		}
	}

	override fun b(descriptor: g_2) {}
	open override fun c(descriptor: g_2): b_2 = this
	abstract override fun e(descriptor: g_2): d_2
	open override fun g(descriptor: g_2) = true

	open fun encodeBooleanElement(
		descriptor: g_2,
		index: Int,
		value: Boolean
	) {
		encodeElementIndex(descriptor, index)
		l(value)
	}

	open override fun d(value: Double) {
		encodeUnsupported(value)
	}

	open fun encodeFloatElement(descriptor: g_2, index: Int, value: Float) {
		encodeElementIndex(descriptor, index)
		m(value)
	}

	open override fun f(value: Byte) {
		encodeUnsupported(value)
	}

	open fun encodeIntElement(index: Int, value: Int, descriptor: g_2) {
		encodeElementIndex(descriptor, index)
		q(value)
	}

	/**
	 * The element index is written before the inline encoder for that element's descriptor is
	 * returned.
	 */
	open fun encodeInlineElement(descriptor: e1_2, index: Int): d_2 {
		encodeElementIndex(descriptor, index)
		return e(descriptor.h(index))
	}

	open override fun h(enumDescriptor: g_2, index: Int) {
		encodeUnsupported(index)
	}

	open override fun i(value: Long) {
		encodeUnsupported(value)
	}

	open fun encodeLongElement(descriptor: g_2, index: Int, value: Long) {
		encodeElementIndex(descriptor, index)
		i(value)
	}

	open override fun k(value: Short) {
		encodeUnsupported(value)
	}

	open override fun l(value: Boolean) {
		encodeUnsupported(value)
	}

	open override fun m(value: Float) {
		encodeUnsupported(value)
	}

	open override fun n(value: Char) {
		encodeUnsupported(value)
	}

	override fun o(
		descriptor: g_2,
		index: Int,
		serializer: m_2,
		value: Any?
	) {
		encodeElementIndex(descriptor, index)
		// When serializer.descriptor.b() is false, a null value goes to j() and never reaches the
		// serializer.
		if (serializer.descriptor.b()) {
			p(serializer, value)
		} else {
			if (value == null) {
				j()
			} else {
				p(serializer, value)
			}
		}
	}

	abstract override fun p(serializer: m_2, value: Any?)

	open fun encodeSerializableElement(
		descriptor: g_2,
		index: Int,
		serializer: m_2,
		value: Any?
	) {
		encodeElementIndex(descriptor, index)
		p(serializer, value)
	}

	open override fun q(value: Int) {
		encodeUnsupported(value)
	}

	open override fun r(value: String) {
		encodeUnsupported(value)
	}

	open fun encodeStringElement(descriptor: g_2, index: Int, value: String) {
		encodeElementIndex(descriptor, index)
		r(value)
	}

	abstract fun getStatementSql(): String

	/**
	 * Primitive encoders in this class end up here and throw unless a subclass overrides them.
	 */
	open fun encodeUnsupported(value: Any) {
		throw l_2(
			"Non-serializable ${value::class} is not supported by ${this::class} encoder"
		)
	}

	open fun a.executeOnConnection(value: Any?) {
		// use closes the statement even when encodeStatement or u0 throws.
		x0(getStatementSql()).use {
			encodeStatement(it, value)
			it.u0()
		}
	}

	abstract fun encodeStatement(statement: c_2, value: Any?)

	abstract fun encodeElementIndex(descriptor: g_2, index: Int)
}
