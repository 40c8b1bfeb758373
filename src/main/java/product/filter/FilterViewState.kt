package product.filter

import app.locale.LocalizedStrings
import com.belrator.android.R

data class FilterViewState(
  val stringResourceManager: LocalizedStrings,
) {
  /**
   * Initializers and the init block run top to bottom at construction, so each label is looked up
   * once, not on every read.
   */
  val filterAndSortTitle: String = stringResourceManager.getString(R.string.filterAndSort)

  init {
    // The clear label is resolved here but not kept.
    stringResourceManager.getString(R.string.clean)
  }

  val applyText: String = stringResourceManager.getString(R.string.apply)
  val giveUpText: String = stringResourceManager.getString(R.string.giveUp)
  val exitFilteringText: String = stringResourceManager.getString(R.string.exitFiltering)
  val areYouSureExitFilterText: String = stringResourceManager.getString(R.string.areYouSureExitFilter)

  /** The exit popup's texts, under the names the screen's renderer reads them by. */
  val positiveButtonText: String get() = applyText
  val thirdButtonText: String get() = giveUpText
  val negativeButtonText: String get() = exitFilteringText
  val subDescription: String get() = areYouSureExitFilterText
}

/** The screen's labels under the name its view model builds them by. */
typealias FilterLabels = FilterViewState
