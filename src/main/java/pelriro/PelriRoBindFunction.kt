/*
 * Builds the view binding for the digital stylist screen from an already inflated root view. Each
 * required view is looked up by id, and a missing one stops the bind with a NullPointerException
 * that names the resource. The profile header is found first, and its children are looked up
 * inside it. They are then wrapped in a LinearTextBinding, which becomes one field of the returned
 * FragmentDigitalStylistBinding. The object is itself a function from View to binding, so it can
 * be passed directly to a view-binding delegate.
 */
package pelriro

import android.view.View
import app.view.binding.LinearTextBinding
import com.lcw.feature.precheckout.presentation.databinding.FragmentDigitalStylistBinding
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

object PelriRoBindFunction : (View) -> FragmentDigitalStylistBinding {
    override fun invoke(view: View): FragmentDigitalStylistBinding {
        // Every lookup on the root searches its whole subtree. Any missing id aborts the bind, so
        // a partly filled binding is never returned.
        val imageViewBanner =
            view.findViewById<LcwImageView?>(R.id.image_view_banner)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(R.id.image_view_banner)
                )
        // The header is fetched as a plain View so that its children can be searched inside it
        // only, rather than across the whole screen.
        val layoutProfileName = R.id.layout_profile_name
        val layoutProfileNameView = view.findViewById<View?>(layoutProfileName)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + view.resources.getResourceName(layoutProfileName)
            )
        val choosenOptionText =
            layoutProfileNameView.findViewById<LcwTextView?>(R.id.choosenOptionText)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + layoutProfileNameView.resources.getResourceName(R.id.choosenOptionText)
                )
        // These three children are only checked for presence, and the results are not kept. A
        // header layout that lacks any of them fails here, at bind time.
        layoutProfileNameView.findViewById<LcwImageView?>(R.id.clicked)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + layoutProfileNameView.resources.getResourceName(R.id.clicked)
            )
        layoutProfileNameView.findViewById<LcwLinearLayout?>(R.id.clickedLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + layoutProfileNameView.resources.getResourceName(R.id.clickedLayout)
            )
        layoutProfileNameView.findViewById<LcwTextView?>(R.id.profile_name)
            ?: throw NullPointerException(
                "Missing required view with ID: "
                        + layoutProfileNameView.resources.getResourceName(R.id.profile_name)
            )
        // The last argument is the variant code of the shared header binding.
        val profileNameBinding = LinearTextBinding(
            layoutProfileNameView as LcwLinearLayout,
            choosenOptionText,
            3
        )
        val recyclerViewProgress = view.findViewById<LcwRecyclerView?>(
            R.id.recycler_view_progress
        ) ?: throw NullPointerException(
            "Missing required view with ID: "
                    + view.resources.getResourceName(R.id.recycler_view_progress)
        )
        val recyclerViewQuestions = view.findViewById<LcwRecyclerView?>(
            R.id.recycler_view_questions
        ) ?: throw NullPointerException(
            "Missing required view with ID: "
                    + view.resources.getResourceName(R.id.recycler_view_questions)
        )
        val toolbarBack =
            view.findViewById<LcwImageView?>(R.id.toolbar_back)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(R.id.toolbar_back)
                )
        val toolbarTitle =
            view.findViewById<LcwTextView?>(R.id.toolbar_title)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                            + view.resources.getResourceName(R.id.toolbar_title)
                )
        // This cast and the cast of the header throw ClassCastException unless both the root and
        // the header layout are LcwLinearLayout. The layout must keep those root types.
        return FragmentDigitalStylistBinding(
            view as LcwLinearLayout,
            imageViewBanner,
            profileNameBinding,
            recyclerViewProgress,
            recyclerViewQuestions,
            toolbarBack,
            toolbarTitle
        )
    }
}
