package com.lcw.feature.checkout.presentation.auth.profile

import android.os.Parcel
import android.os.Parcelable
import app.parcel10.ParcelCreator

/** The tabs of the sign-in screen; a route carries the tab's index. Travels by constant name. */
enum class AuthTabs : Parcelable {
    LOGIN,
    REGISTER,
    GUEST,
    FORGOT_PASSWORD,
    PRE_FORGOT_PASSWORD,
    MULTI_USER_SWITCH_TAB_WITH_PASSIVE_USER;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator<AuthTabs>(20)

        fun fromIndex(index: Int): AuthTabs = entries[index]
    }
}
