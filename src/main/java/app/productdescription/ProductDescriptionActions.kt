package app.productdescription

/** What the product description screen sends its view model (ProductDescriptionViewModel.onAction). */
sealed interface CardPointInfoSerializer

/** The size guide button: the view model answers with AddressListEvent. */
class AmountInfoDtoSerializer : CardPointInfoSerializer

/** The fabric guide: the view model answers with the fabric guide's WebViewState. */
class AmountInfoDto : CardPointInfoSerializer

/** The wash care button: the view model answers with the wash care page's WebViewState. */
class BasketArgs : CardPointInfoSerializer

/** What the view model sends the screen back. */
interface DiffItemCallback

/** Opens the size guide web page. */
data object AddressListEvent : DiffItemCallback
