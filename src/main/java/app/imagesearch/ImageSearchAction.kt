package app.imagesearch

/** What the photo search screen sends its view model (ImageSearchViewModel.handleAction). */
interface ImageSearchAction

/** The screen became visible: the bottom bar hides. */
object HideAction : ImageSearchAction

/** The screen starts anew: the last uploaded image and its results are forgotten. */
object ClearCacheAction : ImageSearchAction

/** A search that needs the signed-in user. */
object LoginRequiredAction : ImageSearchAction

/** The clarification guide's link was tapped. */
object OpenClarificationGuide : ImageSearchAction
