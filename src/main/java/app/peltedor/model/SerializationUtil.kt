package app.peltedor.model

import com.fentavio.peltedor.StoryComponent
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The base of a story's layers (text, emoji, quiz, video, ...): each turns itself, with the layer
 * item that holds it, into the component the stories' listeners receive. A layer overrides the one
 * of these names it is written under; each of the others hands on to it.
 */
abstract class SerializationUtil {

    open fun toStoryComponent(peltedorLayerItem: StoryLayerItem): StoryComponent? = toComponent(peltedorLayerItem)

    open fun toComponent(peltedorLayerItem: StoryLayerItem): StoryComponent? = createComponent(peltedorLayerItem)

    open fun createComponent(peltedorLayerItem: StoryLayerItem): StoryComponent? = null

    /** The component with the option (or emoji) the user picked at [index]. */
    open fun createComponentAt(peltedorLayerItem: StoryLayerItem, index: Int): StoryComponent? =
        toComponentWithIndex(peltedorLayerItem, index)

    open fun toComponentWithIndex(peltedorLayerItem: StoryLayerItem, currentOption: Int): StoryComponent? =
        toStoryComponent(peltedorLayerItem)

    companion object {
        /** The base has no fields of its own, so a layer's serializer writes nothing for it. */
        @JvmStatic
        fun <T : SerializationUtil> writeSelf(value: T, output: CompositeEncoder, descriptor: SerialDescriptor) = Unit
    }
}
