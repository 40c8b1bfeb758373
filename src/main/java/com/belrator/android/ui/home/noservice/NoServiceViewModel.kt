/*
 * A view model with no members of its own, built on BaseViewModel2.
 */
package com.belrator.android.ui.home.noservice

import base.BaseViewModel2
import noservicedata.NoServiceRepository

class NoServiceViewModel(noServiceRepository: NoServiceRepository
) : BaseViewModel2() {
}
