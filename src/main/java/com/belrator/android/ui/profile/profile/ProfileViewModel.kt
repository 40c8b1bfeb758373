/*
 * An empty profile view model; the context parameter is accepted but not stored.
 */
package com.belrator.android.ui.profile.profile

import android.content.Context
import base.BaseViewModel2

class ProfileViewModel(
  context: Context,
) : BaseViewModel2(  ) {

}
