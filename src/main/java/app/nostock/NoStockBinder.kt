/*
 * Builds a FragmentNoStockResultBinding from an inflated view. It casts the root to
 * LcwConstraintLayout and looks up five required child views by id. If any child is absent, it
 * stops with a NullPointerException that names the missing view's resource.
 */
package app.nostock

import android.view.View
import app.text.spans.SpanUtils
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import viewbinding.FragmentNoStockResultBinding

object NoStockBinder {
    // Each lookup remembers its id so a missing view can be reported by resource name.
    fun bindFunction(view: View): FragmentNoStockResultBinding {
        var id = R.id.btnContinue
        // A missing view yields null from the nullable cast, so the Elvis throws before any
        // binding is built. A view of a different type fails the cast with ClassCastException
        // instead.
        val btnContinue = SpanUtils.findChildViewById(R.id.btnContinue, view) as LcwButtonPrimary? ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
        id = R.id.btnSimilar
        val btnSimilar = SpanUtils.findChildViewById(R.id.btnSimilar, view) as LcwButtonSecondary? ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
        id = R.id.ivClose
        val ivClose = SpanUtils.findChildViewById(R.id.ivClose, view) as LcwImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
        // The root cast is unchecked, so the method must be given the layout's LcwConstraintLayout
        // root itself, not a child or a wrapper.
        val root = view as LcwConstraintLayout
        id = R.id.tvDescription
        val tvDescription = SpanUtils.findChildViewById(R.id.tvDescription, view) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
        id = R.id.tvTitle
        val tvTitle = SpanUtils.findChildViewById(R.id.tvTitle, view) as LcwTextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
        // The argument order must match the binding constructor's parameters, root first.
        return FragmentNoStockResultBinding(root, btnContinue, btnSimilar, ivClose, tvDescription, tvTitle)
    }
}
