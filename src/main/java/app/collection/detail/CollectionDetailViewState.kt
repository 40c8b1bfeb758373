/*
 * Resolves the screen's three labels once, at construction, from the given LocalizedStrings;
 * equality and copy consider only that manager.
 */
package app.collection.detail

import app.locale.LocalizedStrings
import com.belrator.android.R

data class CollectionDetailViewState(
    @JvmField val stringResourceManager: LocalizedStrings
) {
    val searchIntoCollectionText = stringResourceManager.getString(R.string.searchIntoCollection)
    val followText = stringResourceManager.getString(R.string.follow)
    val beingFollowedText = stringResourceManager.getString(R.string.beingfollowed)
}
