/*
 * Turns view model output into view changes for ProfileEditDialogFragment. invoke handles one-off
 * effects: a fragment result followed by dismissal, an inline name error, or a toast. renderState
 * redraws the whole form from a ViewState. The two methods share the error-restore fields. A
 * create error saves the label and name-field looks before overwriting them, and the next state
 * whose name differs from the name shown at the error puts those looks back. This link only works
 * when one instance receives both streams.
 */
package app.profile

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import app.support3.setFragmentResult
import app.util.BundleFactory
import com.belrator.android.R

class ProfileEditFlowCollector(
    private val fragment: ProfileEditDialogFragment
) {

    // The name shown when the create error was displayed, and the label and field looks to put back
    // once that name changes.
    private var nameOnError: String? = null
    /**
     * Visibility defaults to GONE until the first error stores the real value.
     */
    private var labelTextBeforeError: CharSequence? = null
    private var labelVisibilityBeforeError = View.GONE
    private var fieldBackgroundBeforeError: Drawable? = null

    suspend fun invoke(event: ProfileEditEvent) {
        when (event) {
            is ProfileEditEvent.ReturnCreatedProfileEffect -> {
                // position may be null and is stored as given.
                setFragmentResult(
                    BundleFactory.createBundle(
                        "DS_PROFILE" to event.profile,
                        "DS_PROFILE_POSITION" to event.position
                    ),
                    fragment,
                    ProfileEditDialogFragment.FRAGMENT_RESULT_KEY
                )

                fragment.dismiss()
            }

            is ProfileEditEvent.ProfileDeleteRequested -> {
                setFragmentResult(
                    BundleFactory.createEmptyBundle(),
                    fragment,
                    ProfileEditDialogFragment.DELETE_PROFILE_RESULT_KEY
                )

                fragment.dismiss()
            }

            is ProfileEditEvent.ShowCreateErrorEffect -> {
                // Only the first error in a row saves the original looks. Otherwise a second error
                // would save the red background and the error text as the "before" values.
                if (nameOnError == null) {
                    labelTextBeforeError = fragment.binding.textViewProfileName.text
                    labelVisibilityBeforeError = fragment.binding.textViewProfileName.visibility
                    fieldBackgroundBeforeError = fragment.binding.etProfileName.background
                }
                // Example: an error arrives while the field reads "Ali". States named "Ali" keep
                // the error, and a state named "Alix" restores the label and background.
                nameOnError = fragment.binding.etProfileName.text.toString()
                fragment.binding.textViewProfileName.text = event.message
                fragment.binding.textViewProfileName.visibility = View.VISIBLE
                fragment.binding.etProfileName.setBackgroundResource(R.drawable.bg_button_red)
            }

            is ProfileEditEvent.ProfileNameEmpty -> {
                // Only a short toast is shown; the form itself is left as it is.
                Toast.makeText(fragment.requireContext(), "Profil adı boş olamaz", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    fun renderState(state: ViewState) {
        fragment.binding.tvDialogTitle.text = state.dialogTitle
        fragment.binding.tvWriteProfile.text = state.profileName
        fragment.binding.etProfileName.hint = state.profileNameHintText
        fragment.binding.tvSelectAvatar.text = state.chooseAvatarTitle
        fragment.binding.btnDelete.text = state.deleteText
        fragment.binding.btnSave.text = state.saveText
        fragment.binding.tvNote.text = state.information
        fragment.binding.tvNote.visibility = if (state.profile.myself) View.VISIBLE else View.GONE
        // setText moves the cursor and triggers the text listener, so it runs only on a real
        // difference. Example: the field reads "Ay" and the state name is "Ayşe", so the text is
        // replaced and the cursor placed at 4.
        if (fragment.binding.etProfileName.text.toString() != state.profile.name) {
            fragment.binding.etProfileName.setText(state.profile.name)
            fragment.binding.etProfileName.setSelection(state.profile.name.length)
        }

        // This restore runs before the myself check, so a myself profile still ends up with the
        // gray border.
        if (nameOnError != null && nameOnError != state.profile.name) {
            fragment.binding.textViewProfileName.text = labelTextBeforeError
            fragment.binding.textViewProfileName.visibility = labelVisibilityBeforeError
            fragment.binding.etProfileName.background = fieldBackgroundBeforeError
            nameOnError = null
        }

        // A myself profile cannot be renamed and always gets the gray field border.
        fragment.binding.etProfileName.isEnabled = !state.profile.myself
        if (state.profile.myself) {
            fragment.binding.etProfileName.setBackgroundResource(R.drawable.bg_border_new_gray)
        }

        // Save is enabled, with the blue background, only when the state reports a valid name;
        // otherwise it is disabled and light grey.
        val isSaveEnabled = state.isValidName
        fragment.binding.btnSave.isEnabled = isSaveEnabled

        val backgroundRes = when {
            isSaveEnabled -> R.drawable.bg_button_lcw_blue_black
            else -> R.drawable.rounded_rectangle_light_grey
        }
        fragment.binding.btnSave.setBackgroundResource(backgroundRes)


        // Delete is hidden for a profile with no hash yet and for the myself profile.
        fragment.binding.btnDelete.visibility =
            if (state.profile.hash.isEmpty() || state.profile.myself) View.GONE else View.VISIBLE


        // If fromName yields neither MALE nor FEMALE, both check marks are hidden and neither
        // container gets a border.
        val gender = Gender.fromName(state.profile.gender)
        fragment.binding.ivMaleSelected.visibility = if (gender == Gender.MALE) View.VISIBLE else View.GONE
        fragment.binding.ivFemaleSelected.visibility = if (gender == Gender.FEMALE) View.VISIBLE else View.GONE
        fragment.binding.containerMale.background =  if (gender == Gender.MALE) {
            fragment.requireContext().getDrawable(R.drawable.bg_avatar_selected_border)
        } else null

        fragment.binding.containerFemale.background =  if (gender == Gender.FEMALE) {
            fragment.requireContext().getDrawable(R.drawable.bg_avatar_selected_border)
        } else null
    }

}
