package app.net

/** A font that a story's text layer names: the file of that name in the stories' font folder. */
class STRFont(val name: String)
