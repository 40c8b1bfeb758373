package com.lcw.feature.precheckout.presentation.favorites.collectionList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The auth screen's tabs. [tab] is the index that ScreenDestination.Auth carries as selectedTab;
 * the auth view model matches on the ordinal (2 forgot password, 3 the phone step). Parcelable, as
 * the collection page's auth event reads its CREATOR.
 */
@Parcelize
enum class AuthTabs : Parcelable {
    LOGIN,
    REGISTER,
    FORGOT_PASSWORD,
    PRE_FORGOT_PASSWORD,
    GUEST,
    MULTI_USER_SWITCH_TAB_WITH_PASSIVE_USER;

    val tab: Int get() = ordinal

    companion object {
        @JvmStatic
        fun fromIndex(index: Int): AuthTabs = entries[index]
    }
}
