package failures

/**
 * A failure that a screen reports under its fragment tag, which is the message (empty when the
 * fragment was added without a tag).
 */
class TaggedFailure(tag: String) : IllegalStateException(tag)
