// Tink's SerializationRegistry keeps its four maps private; its builder copies them. The code's
// copy of that builder reads them by name, so these read the same fields.
package com.google.crypto.tink.internal

private fun SerializationRegistry.mapNamed(name: String): Map<*, *> =
    SerializationRegistry::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as Map<*, *>

val SerializationRegistry.keySerializerMap: Map<*, *> get() = mapNamed("keySerializerMap")
val SerializationRegistry.keyParserMap: Map<*, *> get() = mapNamed("keyParserMap")
val SerializationRegistry.parametersSerializerMap: Map<*, *> get() = mapNamed("parametersSerializerMap")
val SerializationRegistry.parametersParserMap: Map<*, *> get() = mapNamed("parametersParserMap")
