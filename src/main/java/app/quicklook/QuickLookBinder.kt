/*
 * Turns an inflated quick look layout root into a FragmentQuickLookBinding by looking up each
 * required child view by ID and casting it to its expected widget type. Lookups run one after
 * another, and the first one that finds nothing stops the bind with a NullPointerException naming
 * that view's resource, so later views are never searched. The root itself must be an
 * LcwNestedScrollView. As a function object, the binder can be passed wherever a (View) ->
 * FragmentQuickLookBinding is expected.
 */
package app.quicklook

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.text.spans.SpanUtils
import com.lcw.feature.databinding.FragmentQuickLookBinding
import com.lcw.feature.view.footer.FooterComponentView
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.feature.view.size.SizeComponentView
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/** Binds the views of the quick look layout, throwing when a required view is missing. */
internal object QuickLookBinder : (View) -> FragmentQuickLookBinding {
/**
 * Each `as Type?` cast lets a null lookup fall through to the elvis throw, but a found view of the
 * wrong class fails with ClassCastException instead.
 */
override fun invoke(rootView: View): FragmentQuickLookBinding {
  // Updated before every lookup to the ID being searched, so the exception built on failure names
  // exactly that view.
  var missingId: Int
  missingId = R.id.btnProductDetail
  val btnProductDetail: LcwButtonSecondary = SpanUtils.findViewByIdRecursive(R.id.btnProductDetail, rootView) as LcwButtonSecondary?
      ?: throw missingView(rootView, missingId)
  missingId = R.id.fvQuickLook
  val fvQuickLook: FooterComponentView = SpanUtils.findViewByIdRecursive(R.id.fvQuickLook, rootView) as FooterComponentView?
      ?: throw missingView(rootView, missingId)
  missingId = R.id.hvQuickLook
  val hvQuickLook: HeaderComponentView = SpanUtils.findViewByIdRecursive(R.id.hvQuickLook, rootView) as HeaderComponentView?
      ?: throw missingView(rootView, missingId)
  missingId = R.id.quickLookLayout
  val quickLookLayout: LcwLinearLayout = SpanUtils.findViewByIdRecursive(R.id.quickLookLayout, rootView) as LcwLinearLayout?
      ?: throw missingView(rootView, missingId)
  missingId = R.id.rvProductImages
  val rvProductImages: RecyclerView = SpanUtils.findViewByIdRecursive(R.id.rvProductImages, rootView) as RecyclerView?
      ?: throw missingView(rootView, missingId)
  missingId = R.id.sizeComponentView
  val sizeComponentView: SizeComponentView = SpanUtils.findViewByIdRecursive(R.id.sizeComponentView, rootView) as SizeComponentView?
      ?: throw missingView(rootView, missingId)
  missingId = R.id.tvColor
  val tvColor: LcwTextView = SpanUtils.findViewByIdRecursive(R.id.tvColor, rootView) as LcwTextView?
      ?: throw missingView(rootView, missingId)
  missingId = R.id.tvColorTitle
  val tvColorTitle: LcwTextView = SpanUtils.findViewByIdRecursive(R.id.tvColorTitle, rootView) as LcwTextView?
      ?: throw missingView(rootView, missingId)
  missingId = R.id.tvFirstPrice
  val tvFirstPrice: LcwTextView = SpanUtils.findViewByIdRecursive(R.id.tvFirstPrice, rootView) as LcwTextView?
      ?: throw missingView(rootView, missingId)
  missingId = R.id.tvPrice
  val tvPrice: LcwTextView = SpanUtils.findViewByIdRecursive(R.id.tvPrice, rootView) as LcwTextView?
      ?: throw missingView(rootView, missingId)
  missingId = R.id.tvProductDescription
  val tvProductDescription: LcwTextView = SpanUtils.findViewByIdRecursive(R.id.tvProductDescription, rootView) as LcwTextView?
      ?: throw missingView(rootView, missingId)
  missingId = R.id.tvProductTitle
  val tvProductTitle: LcwTextView = SpanUtils.findViewByIdRecursive(R.id.tvProductTitle, rootView) as LcwTextView?
      ?: throw missingView(rootView, missingId)
  // The root is cast only after all children are found, and a root of another class throws
  // ClassCastException here.
  return FragmentQuickLookBinding(
    rootView as LcwNestedScrollView,
    btnProductDetail,
    fvQuickLook,
    hvQuickLook,
    rvProductImages,
    sizeComponentView,
    tvColor,
    tvColorTitle,
    tvFirstPrice,
    tvPrice,
    tvProductDescription,
    tvProductTitle,
  )
}

private fun missingView(rootView: View, id: Int): NullPointerException {
  // getResourceName returns the full package:type/entry form, for example one ending in
  // id/tvPrice, which keeps the message readable; an ID unknown to the resources makes this call
  // throw instead.
  val resourceName = rootView.resources.getResourceName(id)
  return NullPointerException("Missing required view with ID: $resourceName")
}
}
