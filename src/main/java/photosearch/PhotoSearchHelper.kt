package photosearch

/**
 * The photo search screen's helper, which its base builds once per screen with the kind it serves
 * (0: the photo search screen); nothing else reads it yet.
 */
class PhotoSearchHelper(val kind: Int)
