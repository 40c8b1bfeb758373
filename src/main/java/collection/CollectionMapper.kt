package collection

/** The favourites collections' mapper that the collection repository (VelneRioSource) holds; no member of it is called yet. */
class CollectionMapper
