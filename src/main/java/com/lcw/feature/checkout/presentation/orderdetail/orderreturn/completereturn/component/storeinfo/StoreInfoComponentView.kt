/*
 * Shows a return store's details. setupView writes the model's title and the store's phone, name
 * and address into views that are inflated once, at construction. Calling setupView again
 * overwrites all four texts.
 */
package com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.storeinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.util8.fromHtml
import app.view.binding.StoreComponentBinding
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.ReturnStoreInfoUiModel

class StoreInfoComponentView : LcwConstraintLayout {

    private val storeInfoBinding = StoreComponentBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_store_info, this))

    constructor(context: Context, attributeSet: AttributeSet?): super(context,attributeSet)

    /**
     * Only the title is passed through fromHtml. The store's phone, name and address are set as
     * given.
     */
    fun setupView(item: ReturnStoreInfoUiModel) {
        storeInfoBinding.tvTitle.text = item.title.fromHtml()

        item.storeInfo.let { storeInfo ->
            storeInfoBinding.tvStorePhone.text = storeInfo.storePhone
            storeInfoBinding.tvStoreName.text = storeInfo.storeName
            storeInfoBinding.tvStoreAddress.text = storeInfo.storeAddress
        }
    }

}
