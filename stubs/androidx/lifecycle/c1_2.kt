// The shrinker's name for an app class merged from the account use cases (the delete request's
// repositories among them) that the view models take from the graph; AuthViewModel only takes it.
// Its fields hold what each merged class was built with, and each reader casts the one it needs;
// f maps a search's suggestions to the rows its screen lists (app.checkout.remote.CheckoutCoroutine kind 20).
package androidx.lifecycle

import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.precheckout.domain.model.LcwText
import com.lcw.feature.precheckout.domain.model.search.SearchSuggestionsUiModel

open class c1_2(
    @JvmField val a: Any? = null,
    @JvmField val b: Any? = null,
    @JvmField val c: Any? = null,
    @JvmField val d: Any? = null,
    @JvmField val e: Any? = null,
    @JvmField val f: Any? = null,
) {
    companion object {
        /** One row per suggestion of [query], titled by its text and searching it. */
        @JvmStatic
        fun f(@Suppress("UNUSED_PARAMETER") holder: c1_2, @Suppress("UNUSED_PARAMETER") query: String?, suggestions: SearchSuggestionsUiModel): ArrayList<LcwComponentItem> =
            ArrayList(suggestions.suggestions.map { LcwComponentItem(id = it.id, title = LcwText(text = it.text), searchTag = it.text) })
    }
}
