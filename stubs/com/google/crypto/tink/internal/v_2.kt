// Tink's SerializationRegistry keys its serializers by the key (or parameters) class and the
// serialization class; the shrinker named that private key class v_2. A small class under that
// name, equal when both classes are equal.
package com.google.crypto.tink.internal

data class v_2(val keyClass: Class<*>, val serializationClass: Class<*>) {
    override fun toString(): String = "${keyClass.simpleName} with serialization type: ${serializationClass.simpleName}"
}
