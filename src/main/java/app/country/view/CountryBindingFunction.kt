/*
 * Looks up each required child view of the country screen by a recursive id search, in a fixed
 * order, and builds FragmentCountryBinding from the root and the six children found. Each lookup
 * is nested inside the previous one's null check, so the first null ends the search and skips all
 * later lookups.
 */
package app.country.view

import android.view.View
import app.text.spans.SpanUtils
import com.lcw.feature.precheckout.presentation.databinding.FragmentCountryBinding
import com.lcw.feature.view.footer.FooterComponentView
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

// Binds the country screen layout; fails with the resource name of the first missing view.
object CountryBindingFunction : (View) -> FragmentCountryBinding {
    override fun invoke(view: View): FragmentCountryBinding {
        // id is reassigned just before each lookup, so when the ifs fall through it still holds
        // the id that failed; for example, if etSearch is absent, id stays R.id.etSearch.
        var id = R.id.clSearch
        val clSearch = SpanUtils.findViewByIdRecursive(id, view) as LcwConstraintLayout?

        if (clSearch != null) {
            id = R.id.etSearch
            val etSearch = SpanUtils.findViewByIdRecursive(id, view) as LcwEditText?

            if (etSearch != null) {
                id = R.id.fcCountry
                val fcCountry = SpanUtils.findViewByIdRecursive(id, view) as FooterComponentView?

                if (fcCountry != null) {
                    id = R.id.hcCountry
                    val hcCountry = SpanUtils.findViewByIdRecursive(id, view) as HeaderComponentView?

                    if (hcCountry != null) {
                        id = R.id.rvCountry
                        val rvCountry = SpanUtils.findViewByIdRecursive(id, view) as LcwRecyclerView?

                        if (rvCountry != null) {
                            id = R.id.tvSelectCountry
                            val tvSelectCountry = SpanUtils.findViewByIdRecursive(id, view) as LcwTextView?

                            if (tvSelectCountry != null) {
                                // The root view itself is cast to LcwConstraintLayout, so a root
                                // of another type throws ClassCastException instead of reaching
                                // the message below.
                                return FragmentCountryBinding(view as LcwConstraintLayout, clSearch, etSearch, fcCountry, hcCountry, rvCountry, tvSelectCountry)
                            }
                        }
                    }
                }
            }
        }

        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
