/*
 * Builds a FragmentSavedFiltersBinding from an already inflated root view by looking up child
 * views by ID and checking that each one is present. The lookups run one after another in a fixed
 * order, each nested inside the success branch of the one before, so the innermost branch is
 * reached only when all fifteen views were found. The first lookup that returns null stops the
 * walk with a NullPointerException naming that resource, and later IDs are never looked up. As a
 * function type, an instance can be passed wherever a (View) -> FragmentSavedFiltersBinding mapper
 * is expected.
 */
package app.savedfilters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding.FragmentSavedFiltersBinding
import views.findViewByIdRecursive
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * Holds no fields, so a single instance can bind any number of root views and keeps nothing
 * between calls.
 */
class SavedFiltersBindingFunction : (View) -> FragmentSavedFiltersBinding {
    /**
     * Either returns a fully populated binding or throws; it never returns null or a partly filled
     * binding. For example, if tvFilterCount is missing while the nine views before it exist, ten
     * lookups run and the message names tvFilterCount, whatever else is absent.
     */
    override fun invoke(view: View): FragmentSavedFiltersBinding {
        // This is checked first, so a layout without it fails here even if other required views
        // are also missing.
        val btnStartShopping =
            findViewByIdRecursive<LcwButtonPrimary>(R.id.btnStartShopping, view)
        if (btnStartShopping != null) {
            // The layout must contain clGrayBg, or binding fails with its name, even though only
            // its presence is tested here.
            val clGrayBg = findViewByIdRecursive<ConstraintLayout>(R.id.clGrayBg, view)
            if (clGrayBg != null) {
                val clHeader = findViewByIdRecursive<ConstraintLayout>(R.id.clHeader, view)
                if (clHeader != null) {
                    val clNoSavedFilter =
                        findViewByIdRecursive<LcwConstraintLayout>(R.id.clNoSavedFilter, view)
                    if (clNoSavedFilter != null) {
                        val hcSavedFilter =
                            findViewByIdRecursive<HeaderComponentView>(R.id.hcSavedFilter, view)
                        if (hcSavedFilter != null) {
                            // ivNoSavedFilter and the ivPhone lookup that follows are both
                            // required; removing either view from the layout makes every bind
                            // throw.
                            val ivNoSavedFilter = findViewByIdRecursive<LcwImageView>(
                                R.id.ivNoSavedFilter, view
                            )
                            if (ivNoSavedFilter != null) {
                                val ivPhone = findViewByIdRecursive<LcwImageView>(
                                    R.id.ivPhone, view
                                )
                                if (ivPhone != null) {
                                    // rvSavedFilter is requested as an LcwRecyclerView, so the
                                    // layout's element must be compatible with that type.
                                    val rvSavedFilter =
                                        findViewByIdRecursive<LcwRecyclerView>(R.id.rvSavedFilter, view)
                                    if (rvSavedFilter != null) {
                                        val tvDescription =
                                            findViewByIdRecursive<LcwTextView>(R.id.tvDescription, view)
                                        if (tvDescription != null) {
                                            val tvFilterCount = findViewByIdRecursive<LcwTextView>(
                                                R.id.tvFilterCount, view
                                            )
                                            if (tvFilterCount != null) {
                                                val tvFirstTitle =
                                                    findViewByIdRecursive<LcwTextView>(R.id.tvFirstTitle, view)
                                                if (tvFirstTitle != null) {
                                                    val tvNoSavedFilterFirst =
                                                        findViewByIdRecursive<LcwTextView>(R.id.tvNoSavedFilterFirst, view)
                                                    // The three tvNoSavedFilter text views are checked
                                                    // in the order First, Second, Third, which sets
                                                    // which name is reported when several are missing.
                                                    if (tvNoSavedFilterFirst != null) {
                                                        val tvNoSavedFilterSecond =
                                                            findViewByIdRecursive<LcwTextView>(R.id.tvNoSavedFilterSecond, view)
                                                        if (tvNoSavedFilterSecond != null) {
                                                            val tvNoSavedFilterThird =
                                                                findViewByIdRecursive<LcwTextView>(R.id.tvNoSavedFilterThird, view)
                                                            if (tvNoSavedFilterThird != null) {
                                                                val tvSecondTitle =
                                                                    findViewByIdRecursive<LcwTextView>(R.id.tvSecondTitle, view)
                                                                // tvSecondTitle is the last lookup, so reaching its
                                                                // success branch means all fifteen lookups
                                                                // succeeded.
                                                                if (tvSecondTitle != null) {
                                                                    // The root is cast to LcwConstraintLayout, so a root
                                                                    // of any other type throws ClassCastException here
                                                                    // even after every child was found. The arguments
                                                                    // are positional, so their order has to match the
                                                                    // binding's constructor parameters.
                                                                    return FragmentSavedFiltersBinding(
                                                                        view as LcwConstraintLayout,
                                                                        btnStartShopping,
                                                                        clHeader,
                                                                        clNoSavedFilter,
                                                                        hcSavedFilter,
                                                                        rvSavedFilter,
                                                                        tvDescription,
                                                                        tvFilterCount,
                                                                        tvFirstTitle,
                                                                        tvNoSavedFilterFirst,
                                                                        tvNoSavedFilterSecond,
                                                                        tvNoSavedFilterThird,
                                                                        tvSecondTitle
                                                                    )
                                                                } else {
                                                                    // getResourceName turns the numeric ID into its
                                                                    // readable name in the Android form
                                                                    // package:type/entry, so the message identifies the
                                                                    // view instead of printing an integer.
                                                                    val resourceId = view.getResources()
                                                                        .getResourceName(R.id.tvSecondTitle)
                                                                    // The exception is thrown explicitly with the
                                                                    // missing view's name. Each else branch below
                                                                    // follows the same pattern for its own ID, and which
                                                                    // branch runs depends on the first lookup, in the
                                                                    // order above, that returned null.
                                                                    throw NullPointerException("Missing required view with ID: ".plus(resourceId))
                                                                }
                                                            } else {
                                                                val resourceId = view.getResources()
                                                                    .getResourceName(R.id.tvNoSavedFilterThird)
                                                                throw NullPointerException("Missing required view with ID: ".plus(resourceId))
                                                            }
                                                        } else {
                                                            val resourceId = view.getResources()
                                                                .getResourceName(R.id.tvNoSavedFilterSecond)
                                                            throw NullPointerException("Missing required view with ID: ".plus(resourceId))
                                                        }
                                                    } else {
                                                        val resourceId = view.getResources()
                                                            .getResourceName(R.id.tvNoSavedFilterFirst)
                                                        throw NullPointerException("Missing required view with ID: ".plus(resourceId))
                                                    }
                                                } else {
                                                    val resourceId = view.getResources()
                                                        .getResourceName(R.id.tvFirstTitle)
                                                    throw NullPointerException("Missing required view with ID: ".plus(resourceId))
                                                }
                                            } else {
                                                val resourceId = view.getResources()
                                                    .getResourceName(R.id.tvFilterCount)
                                                throw NullPointerException("Missing required view with ID: ".plus(resourceId))
                                            }
                                        } else {
                                            val resourceId =
                                                view.getResources().getResourceName(R.id.tvDescription)
                                            throw NullPointerException("Missing required view with ID: ".plus(resourceId))
                                        }
                                    } else {
                                        val resourceId =
                                            view.getResources().getResourceName(R.id.rvSavedFilter)
                                        throw NullPointerException("Missing required view with ID: ".plus(resourceId))
                                    }
                                } else {
                                    // Reaching this branch means the seven earlier lookups, from
                                    // btnStartShopping through ivNoSavedFilter, all succeeded.
                                    val resourceId = view.getResources().getResourceName(R.id.ivPhone)
                                    throw NullPointerException("Missing required view with ID: ".plus(resourceId))
                                }
                            } else {
                                val resourceId =
                                    view.getResources().getResourceName(R.id.ivNoSavedFilter)
                                throw NullPointerException("Missing required view with ID: ".plus(resourceId))
                            }
                        } else {
                            val resourceId =
                                view.getResources().getResourceName(R.id.hcSavedFilter)
                            throw NullPointerException("Missing required view with ID: ".plus(resourceId))
                        }
                    } else {
                        val resourceId =
                            view.getResources().getResourceName(R.id.clNoSavedFilter)
                        throw NullPointerException("Missing required view with ID: ".plus(resourceId))
                    }
                } else {
                    val resourceId = view.getResources().getResourceName(R.id.clHeader)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceId))
                }
            } else {
                // A missing clGrayBg is reported here, after btnStartShopping was found and before
                // clHeader is looked up.
                val resourceId = view.getResources().getResourceName(R.id.clGrayBg)
                throw NullPointerException("Missing required view with ID: ".plus(resourceId))
            }
        } else {
            // This is the outermost failure, so when btnStartShopping is missing, no other lookup
            // has run.
            val resourceId = view.getResources().getResourceName(R.id.btnStartShopping)
            throw NullPointerException("Missing required view with ID: ".plus(resourceId))
        }
    }
}
