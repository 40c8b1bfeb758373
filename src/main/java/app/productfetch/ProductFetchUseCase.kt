package app.productfetch

import app.locale.LocalizedStrings
import javax.inject.Inject

/** What the cargo tracking screen's view model takes its texts from. */
class ProductFetchUseCase @Inject constructor(val stringResourceManager: LocalizedStrings)
