// Stands in for kotlinx.serialization's internal SerialDescriptorImpl (the shrinker's copy in the
// app): a built descriptor together with the descriptors of its type parameters.
package app.descriptors

import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class SerialDescriptorImpl(
    private val original: SerialDescriptor,
    val typeParameterDescriptors: Array<SerialDescriptor>,
) : SerialDescriptor by original
