/*
 * Shares help results and help errors as filter live data, and maps error text to a view
 * visibility.
 */
package com.belrator.android.ui.profile.help

import android.view.View

import com.belrator.android.network.entity.HelpEntity
import com.belrator.android.network.model.help.HelpErrorMessage

import help.HelpRepository

import base.BaseViewModel2

import livedata.FilterLiveData

class HelpViewModel(private val helpRepository: HelpRepository) : BaseViewModel2() {

    companion object {
        /**
         * These live in the companion, so every instance shares them and they outlive each
         * instance.
         */
        val helpResult = FilterLiveData<HelpEntity>()
        val helpErrorResult = FilterLiveData<HelpErrorMessage>()
    }

    fun getErrorVisibility(text: String?): Int {
        // Null or empty text gives GONE; a single space still gives VISIBLE.
        return if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
