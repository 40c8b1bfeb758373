package an0

/** An agreement check's answer, as UiModelMapper.toAgreement fills it. */
data class BasketUiModel(
    val message: String = "",
    val validationType: String = "",
    val isConfirmed: Boolean = false
)
