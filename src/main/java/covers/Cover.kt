package covers

/** An image's cover address. */
class Cover(val url: String?)
