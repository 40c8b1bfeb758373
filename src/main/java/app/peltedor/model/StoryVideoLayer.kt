package app.peltedor.model

/** A video layer of a story. */
class StoryVideoLayer : SerializationUtil()
