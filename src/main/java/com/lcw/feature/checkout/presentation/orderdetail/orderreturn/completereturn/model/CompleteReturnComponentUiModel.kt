/*
 * Bundles one completed return component: its type, plus one model for each possible section.
 * Every section has an empty default, so a caller sets only the sections its type needs.
 * writeToParcel flattens the type's name and then every section's fields into one Parcel, in a
 * fixed order.
 */
package com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model

import android.os.Parcel
import android.os.Parcelable
import app.orderreturn.CompleteReturnType
import app.parcel6.UiModelCreator
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.StoreInfoUiModel

/**
 * All five sections are always present, even when the type uses only one, so parceling always
 * writes all of them.
 */
data class CompleteReturnComponentUiModel(
    val completeReturnType: CompleteReturnType,
    val approvalUiModel: ApprovalUiModel = ApprovalUiModel("", ""),
    val cargoUiModel: CargoInfoUiModel = CargoInfoUiModel("", "", "", "", "", arrayListOf(), "", "","",false,"",null, StoreInfoUiModel()),
    val infoMessageUiModel: InfoMessageReturnUiModel = InfoMessageReturnUiModel("", arrayListOf()),
    val storeInfoUiModel: ReturnStoreInfoUiModel = ReturnStoreInfoUiModel("", StoreInfoUiModel()),
    val continueShoppingUiModel: ContinueShoppingUiModel = ContinueShoppingUiModel("")
) : Parcelable {

    /**
     * Each section is written inline through its own writeToParcel, not as a nested Parcelable, so
     * no class marker comes before it. A reader must take the parts in exactly this order: type,
     * approval, cargo, info message, store info, continue shopping.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by its name, so reading it back needs a constant that still has that
        // name.
        dest.writeString(completeReturnType.name)
        approvalUiModel.writeToParcel(dest, flags)
        cargoUiModel.writeToParcel(dest, flags)
        infoMessageUiModel.writeToParcel(dest, flags)
        storeInfoUiModel.writeToParcel(dest, flags)
        continueShoppingUiModel.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the number selects the model type
        @JvmField
        val CREATOR: Parcelable.Creator<CompleteReturnComponentUiModel?> = UiModelCreator(21)
    }
}
