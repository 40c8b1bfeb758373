package app.collection.create

/** An event of the create collection sheet: the collection created, renamed or moved into. */
interface OutfitSkuSelectedEvent
