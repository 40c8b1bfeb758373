/*
 * Builds the profile screen's view binding by hand from a root view that is already inflated. Each
 * required child is looked up by ID, first under the root and then, for the spotlight section,
 * under the spotlightProfileLayout child. The spotlight pieces are wrapped into a
 * ComponentViewBinding. That wrapper and the root-level views are then passed by position to
 * FragmentDigitalStylistProfileBinding. A missing ID stops the build at once with a
 * NullPointerException naming that resource, and a root or spotlight view that is not a
 * ConstraintLayout fails on its cast, so the layout and this code must change together.
 */
package pelriro.profile

import android.view.View
import app.view.binding.ComponentViewBinding
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import android.widget.TextView
import com.lcw.feature.precheckout.presentation.databinding.FragmentDigitalStylistProfileBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * As a singleton function object it can be passed wherever a (View) -> binding function is
 * expected, and it keeps no state between calls.
 */
object PelriRoProfileBinder : (View) -> FragmentDigitalStylistProfileBinding {
    /**
     * Lookups run in a fixed order, so when several IDs are missing only the first one reached
     * here is reported; nothing is cached, so each call searches the view tree again.
     */
    override fun invoke(view: View): FragmentDigitalStylistProfileBinding {
        // findChildViewById searches the descendants of the given view, not the view itself; a
        // null result becomes an error whose message uses getResourceName, which gives the full
        // package:type/name form of the ID.
        val buttonCreate = ViewBindings.findChildViewById<LcwButtonPrimary>(view, R.id.button_create)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(
                    R.id.button_create
                )
            )
        val cardProfile = ViewBindings.findChildViewById<CardView>(view, R.id.cardView2)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(
                    R.id.cardView2
                )
            )
        val imageViewBanner = ViewBindings.findChildViewById<LcwImageView>(view, R.id.image_view_banner)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(
                    R.id.image_view_banner
                )
            )
        val ivBack = ViewBindings.findChildViewById<LcwImageView>(view, R.id.ivBack)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(
                    R.id.ivBack
                )
            )
        val lcwConstraintLayout =
            ViewBindings.findChildViewById<LcwConstraintLayout>(view, R.id.lcwConstraintLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(
                        R.id.lcwConstraintLayout
                    )
                )
        val newProfileTextUnderline =
            ViewBindings.findChildViewById<LcwTextView>(view, R.id.newProfileTextUnderline)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(
                        R.id.newProfileTextUnderline
                    )
                )
        val recyclerViewProfiles =
            ViewBindings.findChildViewById<LcwRecyclerView>(view, R.id.recycler_view_profiles)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(
                        R.id.recycler_view_profiles
                    )
                )
        val scroll = ViewBindings.findChildViewById<LcwNestedScrollView>(view, R.id.scroll)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(
                    R.id.scroll
                )
            )
        // The spotlight section is found under the root as a plain View; the lookups that follow
        // search inside it instead of the root, so their IDs are resolved within that section
        // rather than across the whole screen.
        val profileView = ViewBindings.findChildViewById<View>(view, R.id.spotlightProfileLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(
                    R.id.spotlightProfileLayout
                )
            )
        // Required like the other spotlight children: if the section's layout lacks
        // constraintProfileView, binding fails here and the error gives its resource name.
        val proficeViewConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(profileView, R.id.constraintProfileView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + profileView.resources.getResourceName(
                        R.id.constraintProfileView
                    )
                )
        val createYourProfile =
            ViewBindings.findChildViewById<TextView>(profileView, R.id.createYourProfile)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + profileView.resources.getResourceName(
                        R.id.createYourProfile
                    )
                )
        val editProfile = ViewBindings.findChildViewById<AppCompatImageView>(profileView, R.id.editProfile)
            ?: throw NullPointerException(
                "Missing required view with ID: " + profileView.resources.getResourceName(
                    R.id.editProfile
                )
            )
        val editProfileCardView =
            ViewBindings.findChildViewById<CardView>(profileView, R.id.editProfileCardView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + profileView.resources.getResourceName(
                        R.id.editProfileCardView
                    )
                )
        val elsiProfileImageCard =
            ViewBindings.findChildViewById<CardView>(profileView, R.id.elsiProfileImageCard)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + profileView.resources.getResourceName(
                        R.id.elsiProfileImageCard
                    )
                )
        val elsiProfileImageCardView =
            ViewBindings.findChildViewById<AppCompatImageView>(profileView, R.id.elsiProfileImageCardView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + profileView.resources.getResourceName(
                        R.id.elsiProfileImageCardView
                    )
                )
        val linearLayoutCompat =
            ViewBindings.findChildViewById<LinearLayoutCompat>(profileView, R.id.linearLayoutCompat)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + profileView.resources.getResourceName(
                        R.id.linearLayoutCompat
                    )
                )
        val myProfileNameSmall =
            ViewBindings.findChildViewById<AppCompatTextView>(profileView, R.id.myProfileNameSmall)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + profileView.resources.getResourceName(
                        R.id.myProfileNameSmall
                    )
                )
        val profileName = ViewBindings.findChildViewById<AppCompatTextView>(profileView, R.id.profileName)
            ?: throw NullPointerException(
                "Missing required view with ID: " + profileView.resources.getResourceName(
                    R.id.profileName
                )
            )
        // The spotlight root is cast, not checked, so a layout that makes spotlightProfileLayout
        // anything other than a ConstraintLayout throws ClassCastException here, after all of its
        // children were already found.
        val profileViewConstraintLayout2 = profileView as ConstraintLayout
        val startToCreateProfile =
            ViewBindings.findChildViewById<TextView>(profileView, R.id.startToCreateProfile)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + profileView.resources.getResourceName(
                        R.id.startToCreateProfile
                    )
                )
        // The same ConstraintLayout is passed in both the first and the fifth position; the
        // arguments are positional, so their order must follow ComponentViewBinding's constructor.
        val spotlight = ComponentViewBinding(
            profileViewConstraintLayout2,
            createYourProfile,
            myProfileNameSmall,
            profileName,
            profileViewConstraintLayout2,
            startToCreateProfile,
            10
        )
        // Lookups go back to the root view for the remaining header and text views, once the
        // spotlight section has been resolved.
        val textViewMaxProfileInfo =
            ViewBindings.findChildViewById<LcwTextView>(view, R.id.text_view_max_profile_information)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(
                        R.id.text_view_max_profile_information
                    )
                )
        val textViewQuestion = ViewBindings.findChildViewById<LcwTextView>(view, R.id.text_view_question)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(
                    R.id.text_view_question
                )
            )
        val tvHeaderTitle = ViewBindings.findChildViewById<LcwTextView>(view, R.id.tvHeaderTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(
                    R.id.tvHeaderTitle
                )
            )
        // The root must itself be a ConstraintLayout or this cast throws. The arguments are
        // positional and several share a type (three LcwTextView, two LcwImageView), so swapping
        // any such pair still compiles but binds the wrong view.
        return FragmentDigitalStylistProfileBinding(
            view as ConstraintLayout,
            buttonCreate,
            imageViewBanner,
            ivBack,
            newProfileTextUnderline,
            recyclerViewProfiles,
            spotlight,
            textViewMaxProfileInfo,
            textViewQuestion,
            tvHeaderTitle
        )
    }
}
