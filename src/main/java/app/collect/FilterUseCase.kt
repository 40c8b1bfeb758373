package app.collect

import javax.inject.Inject

/** The filter use case the saved filters screen's view model is handed (it keeps it and calls nothing on it yet). */
class FilterUseCase @Inject constructor()
