/*
 * Resolves the collection screen's fixed texts once, at construction, through the given
 * LocalizedStrings. Four stay plain strings. The two no-collections descriptions pass through
 * fromHtml and are kept as SpannableString values. CollectionListViewModel builds one instance and
 * exposes it unchanged.
 */
package app.collection2

import android.text.SpannableString
import com.belrator.android.R
import app.locale.LocalizedStrings
import app.util8.fromHtml

/**
 * stringResourceManager is the only constructor property, so equality and copy depend on that
 * object alone.
 */
data class CollectionListViewState(val stringResourceManager: LocalizedStrings) {

    val createNewCollectionText: String =
        stringResourceManager.getString(R.string.createNewCollection)

    val createFirstCollectionText: String =
        stringResourceManager.getString(R.string.createFirstCollection)

    val followFirstCollectionText: String =
        stringResourceManager.getString(R.string.followFirstCollection)

    val noFollowCollectionsDescription: String =
        stringResourceManager.getString(R.string.noFollowCollectionsDescription)

    val noCollectionsDescription: SpannableString =
        stringResourceManager.getString(R.string.noCollectionsDescription).fromHtml()

    val noCollectionsDescriptionWithoutApplyButton: SpannableString =
        stringResourceManager.getString(R.string.noCollectionsDescriptionWithoutApplyButton).fromHtml()

}
