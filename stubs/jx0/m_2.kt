// Stand-in: kotlinx.serialization-json's internal naming-strategy lookup of a descriptor (namingStrategy(json)), under
// the shrinker's name, as the JSON names map step of app/checkout/delivery/DeferredAction.kt calls it first.
package jx0

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

object m_2 {
    /** The naming strategy that applies to a class's elements (none for other kinds). */
    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic
    fun o(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? =
        if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null
}
