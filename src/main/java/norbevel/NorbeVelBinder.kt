/*
 * Builds the binding for the customer-purchased screen by looking up each required child view by
 * id and passing the found views to FragmentCustomerPurchasedBinding. The lookups run in a fixed
 * order, and id always holds the resource id of the lookup in progress, so the first missing view
 * stops the search and its id names the failure. Two included layouts are bound the same way into
 * their own binding objects, each tracking its own failing id. Some views are checked only for
 * presence and are not passed to any binding.
 */
package norbevel

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import app.view.binding.BottomSheetBinding
import app.view.binding.ComponentViewBinding
import com.lcw.feature.component.widgets.WidgetSliderComponentView
import com.lcw.feature.view.search.SearchBarComponentView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import databinding.FragmentCustomerPurchasedBinding

/**
 * The object holds no state, and each call reads only the hierarchy of the given view.
 */
object NorbeVelBinder : (View) -> FragmentCustomerPurchasedBinding {
  override operator fun invoke(view: View): FragmentCustomerPurchasedBinding {
    var id = R.id.borderLine
    // Every return@lookup leaves this block with id still set to the missing view's id, which
    // leads to the throw below it. The successful path returns from invoke inside the block.
    run lookup@{
      // borderLine and clAppBar must exist but are not kept, because neither is passed to the
      // binding constructor.
      ViewBindings.findChildViewById<LcwView>(view, id) ?: return@lookup
      id = R.id.clAppBar
      ViewBindings.findChildViewById<LcwConstraintLayout>(view, id) ?: return@lookup
      id = R.id.groupListView
      val groupListView = ViewBindings.findChildViewById<Group>(view, id) ?: return@lookup
      id = R.id.incEmptyLayout
      // The include is found as a plain View and cast to its root type only after its children are
      // found.
      val incEmptyLayout = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup

      // Views of the included empty layout
      var emptyLayoutId = R.id.btnStartButton
      // A missing child of the include makes this block return null. The exception then names
      // emptyLayoutId, which is the missing child, resolved through the include's resources.
      val bottomSheetBinding = run emptyLayout@{
        val btnStartButton = ViewBindings.findChildViewById<LcwButtonPrimary>(incEmptyLayout, emptyLayoutId)
          ?: return@emptyLayout null
        emptyLayoutId = R.id.ivStartIcon
        ViewBindings.findChildViewById<LcwImageView>(incEmptyLayout, emptyLayoutId) ?: return@emptyLayout null
        emptyLayoutId = R.id.slideProductListComponent
        val slideProductListComponent =
          ViewBindings.findChildViewById<WidgetSliderComponentView>(incEmptyLayout, emptyLayoutId)
            ?: return@emptyLayout null
        emptyLayoutId = R.id.tvStartText
        val tvStartText = ViewBindings.findChildViewById<LcwTextView>(incEmptyLayout, emptyLayoutId)
          ?: return@emptyLayout null
        // The include root must be an LcwNestedScrollView, or this cast throws ClassCastException.
        BottomSheetBinding(incEmptyLayout as LcwNestedScrollView, btnStartButton, slideProductListComponent,
          tvStartText, 13)
      } ?: throw NullPointerException(
        "Missing required view with ID: " + incEmptyLayout.resources.getResourceName(emptyLayoutId))

      id = R.id.incFilterLayout
      val incFilterLayout = ViewBindings.findChildViewById<View>(view, id) ?: return@lookup

      // Views of the included filter layout
      var filterLayoutId = R.id.btnApply
      // The filter include follows the same pattern. Its failures report filterLayoutId instead of
      // id, and clFilterLayout is only checked for presence.
      val incFilter = run filterLayout@{
        val btnApply = ViewBindings.findChildViewById<LcwButtonPrimary>(incFilterLayout, filterLayoutId)
          ?: return@filterLayout null
        filterLayoutId = R.id.btnClear
        val btnClear = ViewBindings.findChildViewById<LcwButtonSecondary>(incFilterLayout, filterLayoutId)
          ?: return@filterLayout null
        filterLayoutId = R.id.clFilterLayout
        ViewBindings.findChildViewById<LcwConstraintLayout>(incFilterLayout, filterLayoutId)
          ?: return@filterLayout null
        filterLayoutId = R.id.emptyView
        val emptyView = ViewBindings.findChildViewById<LcwView>(incFilterLayout, filterLayoutId)
          ?: return@filterLayout null
        filterLayoutId = R.id.rvFilterItemList
        val rvFilterItemList = ViewBindings.findChildViewById<LcwRecyclerView>(incFilterLayout, filterLayoutId)
          ?: return@filterLayout null
        filterLayoutId = R.id.searchBarComponentView
        val searchBarComponentView =
          ViewBindings.findChildViewById<SearchBarComponentView>(incFilterLayout, filterLayoutId)
            ?: return@filterLayout null
        // The filter include's root must be an LcwConstraintLayout.
        ComponentViewBinding(incFilterLayout as LcwConstraintLayout, btnApply, btnClear, emptyView,
          rvFilterItemList, searchBarComponentView, 11)
      } ?: throw NullPointerException(
        "Missing required view with ID: " + incFilterLayout.resources.getResourceName(filterLayoutId))

      id = R.id.ivBack
      val ivBack = ViewBindings.findChildViewById<LcwImageView>(view, id) ?: return@lookup
      id = R.id.rvNorbeVelList
      val rvNorbeVelList = ViewBindings.findChildViewById<LcwRecyclerView>(view, id) ?: return@lookup
      id = R.id.rvQuickFilter
      val rvQuickFilter = ViewBindings.findChildViewById<LcwRecyclerView>(view, id) ?: return@lookup
      id = R.id.tvDateInfo
      val tvDateInfo = ViewBindings.findChildViewById<LcwTextView>(view, id) ?: return@lookup
      id = R.id.tvProductCount
      val tvProductCount = ViewBindings.findChildViewById<LcwTextView>(view, id) ?: return@lookup
      id = R.id.tvTitle
      val tvTitle = ViewBindings.findChildViewById<LcwTextView>(view, id) ?: return@lookup
      // Reaching this line means every lookup succeeded. The outer root must be an
      // LcwConstraintLayout.
      return FragmentCustomerPurchasedBinding(view as LcwConstraintLayout, groupListView, bottomSheetBinding,
        incFilter, ivBack, rvNorbeVelList, rvQuickFilter, tvDateInfo, tvProductCount, tvTitle)
    }
    // This line is reached only through return@lookup. Example: if tvDateInfo is missing, id
    // equals R.id.tvDateInfo here and the message names that resource.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
  }
}
