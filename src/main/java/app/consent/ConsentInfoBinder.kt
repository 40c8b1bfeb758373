/*
 * Builds the consent info page's binding from its root view. Each required child is looked up by
 * ID in turn, and the first one that is absent stops binding with a NullPointerException naming
 * that ID. Only the earliest missing view in this sequence is ever reported, even when several are
 * gone. The views that are found go into the binding constructor together with the root, which
 * must be an LcwConstraintLayout, or the cast throws.
 */
package app.consent

import android.view.View
import com.lcw.common.presentation.databinding.FragmentConsentInfoBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import views.ViewLookup as ViewBindingUtils

object ConsentInfoBinder : (View) -> FragmentConsentInfoBinding {
    override fun invoke(view: View): FragmentConsentInfoBinding {
        // The message uses getResourceName, so it shows a readable name of the form
        // package:id/acceptAllButton rather than the raw integer ID.
        val id_acceptAllButton = R.id.acceptAllButton
        val acceptAllButton = ViewBindingUtils.findChildViewById<LcwTextView>(id_acceptAllButton, view)
        if (acceptAllButton == null)
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_acceptAllButton)}")

        val id_closeImageView = R.id.closeImageView
        val closeImageView = ViewBindingUtils.findChildViewById<LcwImageView>(id_closeImageView, view)
        if (closeImageView == null)
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_closeImageView)}")

        val id_cookieSettingsButton = R.id.cookieSettingsButton
        val cookieSettingsButton = ViewBindingUtils.findChildViewById<LcwTextView>(id_cookieSettingsButton, view)
        if (cookieSettingsButton == null)
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_cookieSettingsButton)}")

        val id_cookiesBodyScrollView = R.id.cookiesBodyScrollView
        val cookiesBodyScrollView = ViewBindingUtils.findChildViewById<LcwNestedScrollView>(id_cookiesBodyScrollView, view)
        if (cookiesBodyScrollView == null)
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_cookiesBodyScrollView)}")

        val id_cookiesBodyTextView = R.id.cookiesBodyTextView
        val cookiesBodyTextView = ViewBindingUtils.findChildViewById<LcwTextView>(id_cookiesBodyTextView, view)
        if (cookiesBodyTextView == null)
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_cookiesBodyTextView)}")

        val id_infoImageView = R.id.infoImageView
        val infoImageView = ViewBindingUtils.findChildViewById<LcwImageView>(id_infoImageView, view)
        if (infoImageView == null)
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_infoImageView)}")

        val id_infoTextView = R.id.infoTextView
        val infoTextView = ViewBindingUtils.findChildViewById<LcwTextView>(id_infoTextView, view)
        if (infoTextView == null)
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_infoTextView)}")

        val id_onlyRequiredButton = R.id.onlyRequiredButton
        val onlyRequiredButton = ViewBindingUtils.findChildViewById<LcwTextView>(id_onlyRequiredButton, view)
        if (onlyRequiredButton == null)
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_onlyRequiredButton)}")

        val id_titleTextView = R.id.titleTextView
        val titleTextView = ViewBindingUtils.findChildViewById<LcwTextView>(id_titleTextView, view)
        if (titleTextView == null)
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_titleTextView)}")

        // Arguments are positional and follow the constructor's order, not the lookup order; for
        // example, closeImageView comes before acceptAllButton. Six of them are LcwTextView, so
        // swapping two of those would still compile but would bind the wrong views.
        return FragmentConsentInfoBinding(
            view as LcwConstraintLayout,
            closeImageView,
            acceptAllButton,
            cookieSettingsButton,
            cookiesBodyTextView,
            infoTextView,
            onlyRequiredButton,
            titleTextView
        )
    }
}
