// Stand-in for Tink's KeyTypeManager.PrimitiveFactory under its shrunk name (app.support.TinkKeyWrapper's
// key manager kind): the primitive class it makes (a) and the making (a(key)), handed on to Tink's
// PrimitiveFactory, which keeps its primitive class to itself.
package bl

import com.google.crypto.tink.internal.PrimitiveFactory
import com.google.crypto.tink.shaded.protobuf.MessageLite

abstract class b_2(@JvmField val a: Class<*>) : PrimitiveFactory<Any, MessageLite>(@Suppress("UNCHECKED_CAST") (a as Class<Any>)) {
    fun a(key: MessageLite): Any = getPrimitive(key)
}
