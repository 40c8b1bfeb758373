/*
 * Hilt constructs this view model with a gift card tab repository, which it takes only as a
 * constructor argument.
 */
package com.belrator.android.ui.profile.giftcard

import base.BaseViewModel2

import dagger.hilt.android.lifecycle.HiltViewModel

import giftcardtab.GiftCardTabRepository

import javax.inject.Inject

@HiltViewModel
class GiftCardTabViewModel @Inject constructor(giftCardTabRepository: GiftCardTabRepository) :
    BaseViewModel2() {
}
