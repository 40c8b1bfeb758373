package model

/** The state of an item (app.item.ItemSource), which its callers read and replace whole. */
class ItemState
