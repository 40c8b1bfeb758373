/*
 * Extends BaseViewModel2, taking a NewAddressRepository at construction and adding no members.
 */
package com.belrator.android.ui.checkout.NewAddress

import newaddressdata.NewAddressRepository
import base.BaseViewModel2

class NewAddressViewModel(newAddressRepository: NewAddressRepository):BaseViewModel2() {
}
