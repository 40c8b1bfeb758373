package app.peltedor.model

/** A quiz layer of a story, as the layer builder tells it apart from the other layers. */
class StoryQuizLayer : SerializationUtil()
