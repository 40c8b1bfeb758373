// Tink's SerializationRegistry keys its parsers by the serialization class and object identifier;
// the shrinker named that private key class u_2. A small class under that name, equal when both
// parts are equal.
package com.google.crypto.tink.internal

import com.google.crypto.tink.util.Bytes

data class u_2(val serializationClass: Class<*>, val objectIdentifier: Bytes) {
    override fun toString(): String = "${serializationClass.simpleName}, object identifier: $objectIdentifier"
}
