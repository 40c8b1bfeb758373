// Stand-in for kotlinx.serialization's deferred descriptor under the shrinker's name (the library
// keeps it private): it reads the descriptor that [deferred] gives once, when first asked, and hands
// every call on to it, as app.navigation4.SwitchFunction (case 12) builds the JSON element's
// descriptor.
@file:Suppress("ClassName")
@file:OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)

package ix0

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

class q_2(deferred: () -> SerialDescriptor) : SerialDescriptor {
    private val original by lazy(deferred)

    override val serialName: String get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount
    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}
