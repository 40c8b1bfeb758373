// Tink's PrimitiveRegistry keys its constructors by key class and primitive class; the shrinker
// named that private key class q_2. Equal when both classes are equal.
package com.google.crypto.tink.internal

data class q_2(val keyClass: Class<*>, val primitiveClass: Class<*>) {
    override fun toString(): String = "${keyClass.simpleName} with primitive type: ${primitiveClass.simpleName}"
}
