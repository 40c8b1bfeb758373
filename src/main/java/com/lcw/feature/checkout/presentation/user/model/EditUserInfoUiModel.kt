/*
 * Holds the editable fields of a user profile form and writes them into an Android Parcel. Every
 * property has a default, so a blank form can be built with no arguments, and EMPTY is that
 * all-defaults instance. writeToParcel writes the fields in one fixed order, and the companion
 * CREATOR serves as the read side.
 */
package com.lcw.feature.checkout.presentation.user.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel4.ModelParcelCreator
import com.lcw.feature.user.domain.auth.model.login.SupportLanguageList as SupportLanguageUiModel

data class EditUserInfoUiModel(
	val email : String = "",
	val areaCode : String = "",
	val phone : String = "",
	val name : String = "",
	val surname : String = "",
	val birthDate : String = "",
	val birthDay : Int = -1,
	val birthMonth : Int = -1,
	val birthYear : Int = -1,
	val languageId : Long = -1,
	val languageName : String = "",
	val isEmailVerified : Boolean = false,
	val isEmailPermission : Boolean = false,
	val isSmsPermission : Boolean = false,
	val isCallPermission : Boolean = false,
	val isDataPermission : Boolean = false,
	val customerEmail : String = "",
	val supportLanguages : ArrayList<SupportLanguageUiModel> = arrayListOf(),
	val phonePattern : String = ""
) : Parcelable {
	/** The languages, the number and the chosen language under the names the edit-user-info screen reads them by. */
	val supportLanguageList: ArrayList<SupportLanguageUiModel> get() = supportLanguages
	/**
	 * These return the same values as phone and languageName and are not written to the parcel on
	 * their own.
	 */
	val phoneNumber: String get() = phone
	val communicationLanguage: String get() = languageName

	override fun describeContents(): Int = 0

	/**
	 * A Parcel is read back in sequence, so whatever reads this parcel must take the values in
	 * exactly this order and with these types.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(email)
		dest.writeString(areaCode)
		dest.writeString(phone)
		dest.writeString(name)
		dest.writeString(surname)
		dest.writeString(birthDate)
		// The birth day, month and year and languageId default to -1, so an unset value is written
		// as -1 rather than left out.
		dest.writeInt(birthDay)
		dest.writeInt(birthMonth)
		dest.writeInt(birthYear)
		dest.writeLong(languageId)
		dest.writeString(languageName)
		// Each Boolean is written as an int, 1 for true and 0 for false, so isEmailVerified = true
		// writes 1.
		dest.writeInt(if (isEmailVerified) 1 else 0)
		dest.writeInt(if (isEmailPermission) 1 else 0)
		dest.writeInt(if (isSmsPermission) 1 else 0)
		dest.writeInt(if (isCallPermission) 1 else 0)
		dest.writeInt(if (isDataPermission) 1 else 0)
		dest.writeString(customerEmail)
		// list is written as its size followed by each element
		dest.writeInt(supportLanguages.size)
		// An empty list writes only its size, 0, and no elements, so phonePattern comes right
		// after it.
		for (item in supportLanguages) {
			dest.writeParcelable(item, flags)
		}
		dest.writeString(phonePattern)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EditUserInfoUiModel> = ModelParcelCreator(12)

		/** The form before the user's data has loaded. */
		@JvmField
		val EMPTY = EditUserInfoUiModel()
	}
}
