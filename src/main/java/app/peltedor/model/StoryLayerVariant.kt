package app.peltedor.model

import storymodel.TextLayerContent

/** A text layer of a story that shows [text] as it is. */
class StoryLayerVariant(override val text: String? = null) : SerializationUtil(), TextLayerContent
