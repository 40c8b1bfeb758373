package um0

/** The cart summary's counts, as UiModelMapper.toPaymentInfo fills them. */
data class TypeUiModel(
    val cartItemCount: Int = 0,
    val favListItemCount: Int = 0,
    val favoriteListId: Long = 0L
)
