package hx0

import kotlinx.serialization.KSerializer

/**
 * Stand-in for kotlinx.serialization's internal cache entry under its shrunk name: the serializer
 * found for a class, null included, so a missing one is not looked up again.
 */
class k_2(@JvmField val a: KSerializer<*>?)
