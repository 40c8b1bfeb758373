// Tink's PrimitiveConstructor under the shrinker's name: makes a primitive from a key of class a.
package com.google.crypto.tink.internal

open class p_2(@JvmField val a: Class<*>)
