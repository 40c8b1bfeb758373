/*
 * Exposes a single base entity result through a filter live data, alongside a repository supplied
 * through the constructor.
 */
package com.belrator.android.ui.profile.forgotpassword.preforgotpassword

import preforgotpassword.PreForgotPasswordRepository

import com.belrator.android.network.entity.BaseEntity

import base.BaseViewModel2

import livedata.FilterLiveData

class PreForgotPasswordViewModel(private val preForgotPasswordRepository: PreForgotPasswordRepository) :
    BaseViewModel2() {

    val baseResult = FilterLiveData<BaseEntity>()
}
