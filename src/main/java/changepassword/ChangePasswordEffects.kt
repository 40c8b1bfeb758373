package changepassword

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/** Clears the phone field's error. */
data object ClearPhoneError : ChangePasswordEffect

/** Leaves the change-password screen. */
data object NavigateBack : ChangePasswordEffect

/** Opens the phone country picker with the given countries. */
data class ShowPhoneCodeSelector(val items: ArrayList<LocationEntityUiModel>) : ChangePasswordEffect
