package app.actions

/** An option picked on the edit collection sheet, handed to EditCollectionViewModel.handleAction. */
sealed interface EditCollectionAction

object ClickAddNewProduct : EditCollectionAction

object ClickRemoveProduct : EditCollectionAction

object ClickMoveProduct : EditCollectionAction

object ClickRenameCollection : EditCollectionAction

object ClickShareCollection : EditCollectionAction
