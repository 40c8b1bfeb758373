package repository

import javax.inject.Inject

/**
 * The year picker view model's data source under the shrinker's name: the view model only checks
 * that it is there and builds the years from the calendar itself.
 */
class SimilarProductListBottomSheetFactory @Inject constructor()
