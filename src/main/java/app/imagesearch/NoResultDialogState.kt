package app.imagesearch

/** No product was found in the photo: the popup's text and its "take photo again" and "give up" buttons. */
data class NoResultDialogState(
    val dialogDescription: String,
    val dialogPositiveText: String,
    val dialogNegativeText: String,
) : Listener
