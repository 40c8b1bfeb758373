/*
 * Backing out of editing sends every edited contact field and all four permission flags in a
 * single event.
 */
package app.checkout.editinfo

data class OnBackCLick(val email: String, val areaCode: String, val phoneNumber: String, val name: String, val surname: String, val birthDate: String,
                       val isEmailPermission: Boolean, val isSmsPermission: Boolean, val isCallPermission: Boolean, val isDataPermission: Boolean) : PermissionChange
