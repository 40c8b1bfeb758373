/*
 * Carries every form value from the unsaved-changes dialog's save action. The collector fills it
 * by position, so field order matters.
 */
package app.checkout.editinfo

data class OnUnsavedInfoDialogSaveClick(
    val email: String,
    val areaCode: String,
    val phoneNumber: String,
    val name: String,
    val surname: String,
    val birthDate: String,
    val isEmailPermission: Boolean,
    val isSmsPermission: Boolean,
    val isCallPermission: Boolean,
    val isDataPermission: Boolean
) : PermissionChange
