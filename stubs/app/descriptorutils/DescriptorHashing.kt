// Stands in for kotlinx.serialization's internal descriptor hashing (the shrinker's copy in the
// app): a descriptor's hash from its name, its type parameters and its elements' names and kinds.
package app.descriptorutils

import kotlinx.serialization.descriptors.SerialDescriptor

object DescriptorHashing {
    fun hashCodeImpl(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParams.contentHashCode()
        var namesHash = 1
        var kindHash = 1
        for (i in 0 until descriptor.elementsCount) {
            val element = descriptor.getElementDescriptor(i)
            namesHash = 31 * namesHash + element.serialName.hashCode()
            kindHash = 31 * kindHash + element.kind.hashCode()
        }
        result = 31 * result + namesHash
        result = 31 * result + kindHash
        return result
    }
}
