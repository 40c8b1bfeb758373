package model

/** A product colour (option) and its picture, as a collection holds it. */
data class CollectionItem(
    val optionId: Long,
    val imageUrl: String,
)
