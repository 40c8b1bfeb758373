package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_product_description.xml. app.productdescription's
 * ProductDescriptionBindingFunction builds it (in this order, under the name
 * app.binding2.ProductDescriptionBinding); ProductDescriptionFragment reads the lists, the supplier
 * title and the two guide buttons under its own names.
 */
class FragmentProductDescriptionBinding(
    private val rootView: LcwConstraintLayout,
    val clMaintenanceInformation: LcwConstraintLayout,
    val headerComponentView: HeaderComponentView,
    val rvSubProperties: LcwRecyclerView,
    val rvWashClothes: LcwRecyclerView,
    val tvFabricContent: LcwTextView,
    val tvFabricGuide: LcwTextView,
    val tvLegacyValue: LcwTextView,
    val tvMaintenanceInformation: LcwTextView,
    val tvMannequinInfoDesc: LcwTextView,
    val tvMannequinPlusInfoDesc: LcwTextView,
    val tvMannequinPlusInfoLegacySize: LcwTextView,
    val tvModelCode: LcwTextView,
    val tvProductCodeText: LcwTextView,
    val tvProductContentFeatureTitle: LcwTextView,
    val tvProductDescription: LcwTextView,
    val tvWashClothesTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The properties and supplier lists. */
    val recyclerView: LcwRecyclerView get() = rvSubProperties
    val washCareRecycler: LcwRecyclerView get() = rvWashClothes
    val tvInfoPropertiesText: LcwTextView get() = tvProductDescription
    val tvSupplierTitle: LcwTextView get() = rootView.findViewById<android.view.View>(R.id.tvSupplierTitle) as LcwTextView

    /** The size guide and wash care buttons. */
    val backButton: LcwImageView get() = rootView.findViewById<android.view.View>(R.id.backButton) as LcwImageView
    val shareButton: LcwImageView get() = rootView.findViewById<android.view.View>(R.id.shareButton) as LcwImageView
}
