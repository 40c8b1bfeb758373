package app.ixvitec

/** The data-sharing dialog's answers (DataSharingViewModel.onAction): allow or deny sharing. */
sealed interface AmountInfoDto

/** Sharing allowed. */
object BasketArgs : AmountInfoDto

/** Sharing denied. */
object AmountInfoDtoSerializer : AmountInfoDto

/** The answer is stored: the dialog closes. */
object DismissEvent
