package app.peltedor.model

import com.fentavio.peltedor.StoryComponent
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The base of a story's layers (text, emoji, quiz, video, ...): each turns itself, with the layer
 * item that holds it, into the component the stories' listeners receive.
 */
abstract class SerializationUtil {

    abstract fun toStoryComponent(peltedorLayerItem: StoryLayerItem): StoryComponent?

    companion object {
        /** The base has no fields of its own, so a layer's serializer writes nothing for it. */
        @JvmStatic
        fun writeSelf(value: SerializationUtil, output: CompositeEncoder, descriptor: SerialDescriptor) = Unit
    }
}
