package hx0

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * Stand-in for kotlinx.serialization's internal serializer cache interface (not public in the
 * served library) under its shrunk name: a class's serializer, or null where it has none.
 */
interface l1_2 {
    fun f(type: KClass<*>): KSerializer<*>?
}
