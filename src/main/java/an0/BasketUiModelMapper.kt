package an0

/** The agreement result that UiModelMapper.toAgreement hands on. */
data class BasketUiModelMapper(val basket: BasketUiModel = BasketUiModel())
