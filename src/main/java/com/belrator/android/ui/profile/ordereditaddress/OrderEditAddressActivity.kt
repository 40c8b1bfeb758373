/*
 * Shows the order address editing screen: onCreate calls the superclass first, then inflates
 * activity_order_edit_address as the content view.
 */
package com.belrator.android.ui.profile.ordereditaddress

import android.os.Bundle
import com.belrator.android.R

class OrderEditAddressActivity : Hilt_OrderEditAddressActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_edit_address)
    }

}
