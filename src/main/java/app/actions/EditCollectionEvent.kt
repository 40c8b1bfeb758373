package app.actions

/** The option the sheet hands back to its caller as a fragment result. */
sealed interface EditCollectionEvent

object AddProductResult : EditCollectionEvent

object RemoveProductResult : EditCollectionEvent

object MoveProductResult : EditCollectionEvent

object RenameCollectionResult : EditCollectionEvent

object ShareCollectionResult : EditCollectionEvent
