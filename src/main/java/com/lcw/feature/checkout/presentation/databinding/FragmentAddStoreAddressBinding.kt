package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import app.checkout.address8.AddStoreAddressBinder
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.view.selection.LcwSelectionComponentView
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwNestedScrollView

/**
 * View binding of the add-store-address screen (layout/fragment_add_store_address.xml), as
 * AddStoreAddressBinder builds it. The screen reads the add button as saveButton, the receiver's
 * name field as name and tlName, the phone field as phone and tlPhone, and the header's back icon
 * as backButton.
 */
class FragmentAddStoreAddressBinding(
    private val rootView: LcwConstraintLayout,
    @JvmField val btAddStore: LcwButtonPrimary,
    @JvmField val btFindJaldaTo: LcwButtonSecondary,
    @JvmField val clAddStore: LcwConstraintLayout,
    @JvmField val etReceiverName: LcwValidateEditText,
    @JvmField val etReceiverPhoneNumber: LcwPhoneEditText,
    @JvmField val groupMap: Group,
    @JvmField val hvAddStoreAddress: HeaderComponentView,
    @JvmField val scCity: LcwSelectionComponentView,
    @JvmField val scCounty: LcwSelectionComponentView,
    @JvmField val sdAddStoreAddress: LcwSlideDownMessageView,
    @JvmField val storeNestedScrollView: LcwNestedScrollView,
) : ViewBinding {
    val saveButton: LcwButtonPrimary get() = btAddStore
    val name: LcwValidateEditText get() = etReceiverName
    val tlName: LcwValidateEditText get() = etReceiverName
    val phone: LcwPhoneEditText get() = etReceiverPhoneNumber
    val tlPhone: LcwPhoneEditText get() = etReceiverPhoneNumber
    val backButton: View get() = checkNotNull(hvAddStoreAddress.findViewById<View>(R.id.ivBack))

    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentAddStoreAddressBinding = AddStoreAddressBinder().invoke(view)
    }
}
