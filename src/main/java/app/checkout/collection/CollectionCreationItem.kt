package app.checkout.collection

/** One product option of a collection request (moved, added or updated), as the collection calls pass them. */
class CollectionCreationItem
