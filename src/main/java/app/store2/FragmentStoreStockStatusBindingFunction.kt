/*
 * Builds a FragmentStoreStockStatusBinding from a fragment's root view by looking up fifteen child
 * views by id in a fixed order. Before each lookup, the id is recorded in missingId. When any
 * lookup returns null, the nested ifs fall through to a single throw, and that throw names the id
 * that failed. Lookups stop at the first missing view. Otherwise the root and the found views go
 * to the binding's constructor. The object is a plain View-to-binding function, so it can be
 * passed wherever a Function1 is expected.
 */
package app.store2

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import app.binding2.FragmentStoreStockStatusBinding
import com.google.android.material.tabs.TabLayout
import com.lcw.feature.view.spinner.LcwMultipleSelectionSpinnerView
import com.lcw.feature.view.spinner.black.BlackLcwSpinnerView
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwCardView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * Stateless singleton. Every call works only on the view it is given, so one instance serves any
 * number of inflated layouts.
 */
object FragmentStoreStockStatusBindingFunction: Function1<View, FragmentStoreStockStatusBinding> {
    override fun invoke(p1: View) : FragmentStoreStockStatusBinding {
            val p0 = p1
            // Runs with the root's Resources as receiver, so the getResourceName call at the end
            // turns the failed numeric id into a readable name.
            return ((p1).resources.run {
                // id of the view being looked up, reported when it is missing
                var missingId = R.id.btnGetStores
                // findViewById searches the root and its descendants. A null here skips every
                // later lookup and goes straight to the throw with missingId still set to
                // btnGetStores.
                val view = (p0).findViewById<LcwButtonSecondary>(R.id.btnGetStores)
                if (view != null) {
                    // Overwriting missingId just before each lookup is what ties the error to the
                    // right view. For example, if clBottom is absent, missingId holds
                    // R.id.clBottom when control reaches the throw.
                    missingId = R.id.clBottom
                    val view2 = (p0).findViewById<LcwCardView>(R.id.clBottom)
                    if (view2 != null) {
                        missingId = R.id.emptyStateGroup
                        val view3 = (p0).findViewById<Group>(R.id.emptyStateGroup)
                        if (view3 != null) {
                            missingId = R.id.ivClose
                            val view4 = (p0).findViewById<LcwImageView>(R.id.ivClose)
                            if (view4 != null) {
                                missingId = R.id.scrollView
                                val view5 = (p0).findViewById<NestedScrollView>(R.id.scrollView)
                                if (view5 != null) {
                                    missingId = R.id.storeListGroup
                                    val view6 = (p0).findViewById<Group>(R.id.storeListGroup)
                                    if (view6 != null) {
                                        missingId = R.id.svCity
                                        val view7 = (p0).findViewById<BlackLcwSpinnerView>(R.id.svCity)
                                        if (view7 != null) {
                                            missingId = R.id.svCounty
                                            val view8 = (p0).findViewById<LcwMultipleSelectionSpinnerView>(R.id.svCounty)
                                            if (view8 != null) {
                                                missingId = R.id.tabLayoutStoreView
                                                val view9 = (p0).findViewById<TabLayout>(R.id.tabLayoutStoreView)
                                                if (view9 != null) {
                                                    missingId = R.id.tvDescription
                                                    val view10 = (p0).findViewById<LcwTextView>(R.id.tvDescription)
                                                    if (view10 != null) {
                                                        missingId = R.id.tvEmptyStateDescription
                                                        val view11 = (p0).findViewById<LcwTextView>(R.id.tvEmptyStateDescription)
                                                        if (view11 != null) {
                                                            missingId = R.id.tvEmptyStateTitle
                                                            val view12 = (p0).findViewById<LcwTextView>(R.id.tvEmptyStateTitle)
                                                            if (view12 != null) {
                                                                missingId = R.id.tvStoreListTitle
                                                                val view13 = (p0).findViewById<LcwTextView>(R.id.tvStoreListTitle)
                                                                if (view13 != null) {
                                                                    missingId = R.id.tvTitle
                                                                    val view14 = (p0).findViewById<LcwTextView>(R.id.tvTitle)
                                                                    if (view14 != null) {
                                                                        missingId = R.id.viewPagerStoreView
                                                                        val view15 = (p0).findViewById<ViewPager2>(R.id.viewPagerStoreView)
                                                                        if (view15 != null) {
                                                                            // The root itself becomes the binding's root view,
                                                                            // and the cast throws ClassCastException if the
                                                                            // layout's top element is not an
                                                                            // LcwConstraintLayout. The argument order has to
                                                                            // follow the constructor's parameter order, because
                                                                            // several of the arguments share a type
                                                                            // (LcwTextView, Group), so a swap would still
                                                                            // compile.
                                                                            return FragmentStoreStockStatusBinding(p0 as LcwConstraintLayout, view, view3, view4, view6, view7, view8, view9, view10, view11, view12, view13, view14, view15)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null, since the full success path returns
                // above. The message holds the resource name of the last id assigned to missingId.
                throw NullPointerException("Missing required view with ID: ".plus(getResourceName(missingId)))
            })

    }

}
