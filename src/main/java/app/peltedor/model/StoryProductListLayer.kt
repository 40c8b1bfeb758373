package app.peltedor.model

/** A story layer that lists the story group's products. */
class StoryProductListLayer : SerializationUtil()
