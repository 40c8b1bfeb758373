package app.productdetail2

/** One picture of the big image gallery that [NavigateToBigImages] opens: its address. */
data class BigImageUiModel(val imageUrl: String)
