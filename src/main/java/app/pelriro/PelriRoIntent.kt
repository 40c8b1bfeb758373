package app.pelriro

/** What the stylist home screen asks its view model to do (PelriRoViewModel.onIntent). */
sealed interface DiffItemCallback

/** The screen started: its outfits, products and banners load. */
object CardPointInfo : DiffItemCallback

/** Open the relevant outfits. */
object AmountInfoDto : DiffItemCallback

/** Open the relevant products. */
object CardPointInfoSerializer : DiffItemCallback

/** Open the survey with the current profile. */
object BasketArgs : DiffItemCallback

/** Open the profile. */
object AddressListEvent : DiffItemCallback

/** Open the profile (its second entry). */
object AmountInfoDtoSerializer : DiffItemCallback
