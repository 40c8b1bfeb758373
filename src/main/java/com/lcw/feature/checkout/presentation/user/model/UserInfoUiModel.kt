/*
 * Holds a user profile ready for display, including strings such as formattedPhoneNumber,
 * nameSurname and emailStatusText, and writes it into an Android Parcel in one fixed order. Unlike
 * EditUserInfoUiModel it has no defaults, so every field must be passed in, and the companion
 * CREATOR serves as the read side.
 */
package com.lcw.feature.checkout.presentation.user.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel4.ModelParcelCreator
import com.lcw.feature.user.domain.auth.model.login.SupportLanguageList as SupportLanguageUiModel

data class UserInfoUiModel(
	val email : String,
	val areaCode : String,
	val phone : String,

	val formattedPhoneNumber : String,
	val nameSurname : String,

	val birthDate : String,

	val languageId : Long,
	val languageName : String,

	val isEmailVerified : Boolean,
	val isConfirmationEmailSent : Boolean,
	val emailStatusText : String,

	val isEmailPermission : Boolean,
	val isSmsPermission : Boolean,
	val isCallPermission : Boolean,
	val isDataPermission : Boolean,
	val isAllPermissionsDenied : Boolean,

	val supportLanguages : ArrayList<SupportLanguageUiModel>,
	val isCommunicationLanguageEnabled : Boolean,
	val phonePattern : String
) : Parcelable {
	override fun describeContents(): Int = 0

	/**
	 * This layout differs from EditUserInfoUiModel's, with no separate name, surname or birth day,
	 * month and year and with extra flags such as isConfirmationEmailSent, so the two parcels
	 * can't be swapped.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(email)
		dest.writeString(areaCode)
		dest.writeString(phone)
		dest.writeString(formattedPhoneNumber)
		dest.writeString(nameSurname)
		dest.writeString(birthDate)
		dest.writeLong(languageId)
		dest.writeString(languageName)
		// Each Boolean is written as an int, 1 for true and 0 for false.
		dest.writeInt(if (isEmailVerified) 1 else 0)
		dest.writeInt(if (isConfirmationEmailSent) 1 else 0)
		dest.writeString(emailStatusText)
		dest.writeInt(if (isEmailPermission) 1 else 0)
		dest.writeInt(if (isSmsPermission) 1 else 0)
		dest.writeInt(if (isCallPermission) 1 else 0)
		dest.writeInt(if (isDataPermission) 1 else 0)
		dest.writeInt(if (isAllPermissionsDenied) 1 else 0)
		// list is written as its size followed by each element
		dest.writeInt(supportLanguages.size)
		for (item in supportLanguages) {
			dest.writeParcelable(item, flags)
		}
		// This flag comes after the language list, so a reader must first take the size and every
		// element before it.
		dest.writeInt(if (isCommunicationLanguageEnabled) 1 else 0)
		dest.writeString(phonePattern)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<UserInfoUiModel> = ModelParcelCreator(13)
	}
}
