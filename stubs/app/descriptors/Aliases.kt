// The public kotlinx.serialization names that the shrunk code imports from this package.
package app.descriptors

import kotlinx.serialization.descriptors.PolymorphicKind

typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

/** The polymorphic kinds, as the shrunk code reads them. */
object PolymorphicKinds {
    val OPEN: PolymorphicKind = PolymorphicKind.OPEN
}
