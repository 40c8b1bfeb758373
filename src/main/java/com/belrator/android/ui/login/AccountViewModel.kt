/*
 * Exposes account results to the UI through observable holders, mixing FilterLiveData for login,
 * logout and error events with plain MutableLiveData for state. Login errors are built from a
 * numeric code and a message and pushed through a private helper.
 */
package com.belrator.android.ui.login

import account.AccountRepository
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel2
import com.belrator.android.model.login.LoginErrorMessage
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.entity.FavoriteOptionListEntity
import com.belrator.android.network.entity.InitializationEntity
import com.belrator.android.network.entity.LoginEntity
import com.belrator.android.network.entity.LogoutEntity
import livedata.FilterLiveData

class AccountViewModel(
    private val accountRepository: AccountRepository
) : BaseViewModel2(){

    val loginErrorMessage = FilterLiveData<LoginErrorMessage>()
    val loginResult= FilterLiveData<LoginEntity>()
    val logoutResult= FilterLiveData<LogoutEntity>()
    val baseResult=FilterLiveData<BaseEntity>()
    val initializationResult= MutableLiveData<InitializationEntity>()
    val isLoggedIn=MutableLiveData<Boolean>()
    val favoriteOptions=MutableLiveData<FavoriteOptionListEntity>()

    /**
     * Fixed values set at construction and readable by callers: six retries and a page size of
     * ten.
     */
    val maxRetries=6
    val pageSize=10


    /**
     * Wraps the code and message in one LoginErrorMessage and assigns it to loginErrorMessage,
     * replacing any earlier value.
     */
    private fun postLoginError(code: Int,message:String) {
        loginErrorMessage.value = LoginErrorMessage(code,message)
    }

}
