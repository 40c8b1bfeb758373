/*
 * Shows ProfileUiModel items as profile cards in a RecyclerView. onCreateViewHolder inflates the
 * item layout, checks each required child and packs them into a StoreComponentBinding held by a
 * ProfileViewHolder. onBindViewHolder reads that binding back through rootGroup, headerView,
 * footerView, secondView and firstView to set the background, avatar, name and tag. Taps on the
 * card go to actionHandler.onProfileClicked, and taps on firstView go to
 * listener.onProfileViewSelected with the holder's current position.
 */
package pelriro.profile.adapter

import actions.ProfileActionHandler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.compose.foundation.lazy.layout.u_2
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.StoreComponentBinding
import com.google.android.material.card.MaterialCardView
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwShapeableImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.diff2.DiffCallback
import app.profile.Gender
import views.findViewByIdRecursive

/**
 * The first diff lambda turns a null name into an empty string, so all unnamed profiles give it
 * the same value.
 */
class ProfileAdapter(
    val listener: u_2,
    private val actionHandler: ProfileActionHandler
) : ListAdapter<ProfileUiModel, ProfileViewHolder>(DiffCallback({ it.name ?: "" }, { it })) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_digital_stylist_profile, parent, false)
        // Each required child is looked up in turn; the first missing one is reported.
        var missingId = R.id.card_view
        // card_view and editProfileCardView are only checked for presence and are not passed to
        // the binding.
        if (findViewByIdRecursive(R.id.card_view, view) as MaterialCardView? != null) {
            missingId = R.id.editProfile
            val editProfile = findViewByIdRecursive(R.id.editProfile, view) as LcwImageView?
            if (editProfile != null) {
                missingId = R.id.editProfileCardView
                if (findViewByIdRecursive(R.id.editProfileCardView, view) as CardView? != null) {
                    missingId = R.id.image_view_avatar
                    val avatar = findViewByIdRecursive(R.id.image_view_avatar, view) as LcwShapeableImageView?
                    if (avatar != null) {
                        missingId = R.id.myProfileTag
                        val myProfileTag = findViewByIdRecursive(R.id.myProfileTag, view) as LcwTextView?
                        if (myProfileTag != null) {
                            missingId = R.id.text_view_profile_name
                            val profileName = findViewByIdRecursive(R.id.text_view_profile_name, view) as LcwTextView?
                            if (profileName != null) {
                                // Reached only when all six lookups succeed; a root that is not an
                                // LcwConstraintLayout fails here with a ClassCastException.
                                return ProfileViewHolder(
                                    this@ProfileAdapter,
                                    StoreComponentBinding(
                                        view as LcwConstraintLayout,
                                        editProfile,
                                        avatar,
                                        myProfileTag,
                                        profileName,
                                        18
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the ID of the failed lookup, for example image_view_avatar when
        // the avatar is null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onBindViewHolder(
        holder: ProfileViewHolder,
        position: Int
    ) {

        val currentItem: ProfileUiModel = getItem(position)
        val profileViewHolder: ProfileViewHolder = holder
        with(profileViewHolder.adapter) {
            with(profileViewHolder.binding) {

                with(rootGroup as LcwConstraintLayout) {
                    // lcw_d2dfff marks the user's own profile, and lcw_f3f6fe marks every other
                    // profile.
                    if (currentItem.myself)
                        setBackgroundColor(
                            context.getColor(R.color.lcw_d2dfff)
                        )
                    else
                        setBackgroundColor(
                            context.getColor(R.color.lcw_f3f6fe)
                        )

                    with(headerView as LcwShapeableImageView) {
                        // The when has no else, so these three cases cover every result of
                        // Gender.from; a null gender is passed on as null.
                        val gender = when (Gender.from(currentItem.gender?.lowercase())) {
                            Gender.MALE -> R.drawable.elsiva_male_avatar
                            Gender.FEMALE -> R.drawable.elsiva_female_avatar
                            Gender.OTHER -> R.drawable.ic_user_no_avatar
                        }
                        setImageResource(gender)
                    }

                    with(footerView as LcwTextView) {
                        text = currentItem.name
                    }

                    with(secondView as LcwTextView) {

                        // GONE rather than INVISIBLE, so the tag takes no space on other profiles;
                        // its text is set either way.
                        if (currentItem.myself)
                            visibility =
                                View.VISIBLE
                        else
                            visibility =
                                View.GONE

                        text = currentItem.myselfText
                    }

                    // The listener captures currentItem at bind time and is replaced when the
                    // holder is rebound.
                    setOnClickListener {
                        actionHandler.onProfileClicked(currentItem)
                    }
                }

                with(firstView as LcwImageView) {
                    setOnClickListener {
                        // The position is read when the icon is tapped, so it follows later
                        // inserts and removals.
                        val currentPosition = holder.bindingAdapterPosition
                        // NO_POSITION occurs when the holder no longer maps to an adapter item,
                        // for example after its removal; the tap is ignored then.
                        if (currentPosition != RecyclerView.NO_POSITION)
                            listener.onProfileViewSelected(currentItem, currentPosition)
                    }
                }
            }
        }
    }
}
