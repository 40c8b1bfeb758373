package com.lcw.feature.checkout.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.parcel8.ModelCreator

data class AddressRuleUiModel(

    val countryId: Long = -1,

    val type: Int,

    val parentType: Int = -1,

    val title: String,

    val placeHolder: String = "",

    val description: String = "",

    val entryType: Int,

    val keyboardType: String = "",

    val prefix: String = "",

    val hintPattern: String = "",

    val isDynamicHint: Boolean = false,

    val isRequired: Boolean = false,

    val requiredError: String = "",

    val maxLength: Int = -1,

    val maxLengthError: String = "",

    val minLength: Int = -1,

    val minLengthError: String = "",

    val regex: String = "",

    val regexError: String = "",

    val selections: ArrayList<LocationEntityUiModel> = ArrayList(),

    val selected: LocationEntityUiModel?,

    val geoBlocking: Boolean = false,

    val isPreFilled: Boolean = false,

    val isVisible: Boolean = false,

    val radioOptions: List<RadioOptionUiModel> = mutableListOf(),

    /** The phone rule's area code and its country, as the pick point screen's geo update sets them. */
    val areaCode: String = "",

    val countryCode: String = "",

    val countryName: String = "",

    /** Whether the row takes input; the add-address form disables the company rows for a personal address. */
    val isEnabled: Boolean = true,

    /** The free-text rule's typed text and the suffix shown after it (the add-address form's rule 104). */
    val text: String = "",

    val suffix: String = "",

) : Parcelable {

    /** The names the pick point screen reads a rule by. */
    val locationEntityList: ArrayList<LocationEntityUiModel> get() = selections
    val selectedEntity: LocationEntityUiModel? get() = selected
    /** The address form reads the rule type and the picked location under these names. */
    val typeId: Int get() = type
    val location: LocationEntityUiModel? get() = selected
    val name: String get() = title
    val parentId: Int get() = parentType

    /** A rule is known by its type (the form's rows and the view model match rules by it). */
    val id: Int get() = type

    /** The picked entry and the offered ones under the names the address forms' view models read them by. */
    val selectedLocation: LocationEntityUiModel? get() = selected
    val locations: ArrayList<LocationEntityUiModel> get() = selections

    /** copy under those names: the picked entry, the offered ones and the row's state. */
    fun copy(
        selectedLocation: LocationEntityUiModel?,
        locations: ArrayList<LocationEntityUiModel> = selections,
        isVisible: Boolean = this.isVisible,
        isEnabled: Boolean = this.isEnabled,
        text: String = this.text,
        prefix: String = this.prefix,
        suffix: String = this.suffix,
    ): AddressRuleUiModel = copy(
        selections = locations,
        selected = selectedLocation,
        isVisible = isVisible,
        isEnabled = isEnabled,
        text = text,
        prefix = prefix,
        suffix = suffix,
    )

    /** copy with the offered entries under the name the address form's merged suspend block (SuspendBlock kind 26) passes them by. */
    fun copy(items: ArrayList<LocationEntityUiModel>): AddressRuleUiModel = copy(selections = items)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel format, so the reading side must consume fields in the same
     * sequence. Add or reorder fields on both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(countryId)
        writeInt(type)
        writeInt(parentType)
        writeString(title)
        writeString(placeHolder)
        writeString(description)
        writeInt(entryType)
        writeString(keyboardType)
        writeString(prefix)
        writeString(hintPattern)
        // Booleans go out as ints, 1 for true and 0 for false.
        writeInt(if (isDynamicHint) 1 else 0)
        writeInt(if (isRequired) 1 else 0)
        writeString(requiredError)
        writeInt(maxLength)
        writeString(maxLengthError)
        writeInt(minLength)
        writeString(minLengthError)
        writeString(regex)
        writeString(regexError)
        // The count precedes the elements; an empty list writes just 0.
        writeInt(selections.size)
        selections.forEach { it.writeToParcel(this, flags) }
        // A 0/1 marker tells the reader whether a model follows, so a null selection costs one
        // int.
        if (selected == null) {
            writeInt(0)
        } else {
            writeInt(1)
            selected.writeToParcel(this, flags)
        }
        writeInt(if (geoBlocking) 1 else 0)
        writeInt(if (isPreFilled) 1 else 0)
        writeInt(if (isVisible) 1 else 0)
        writeInt(radioOptions.size)
        radioOptions.forEach { it.writeToParcel(this, flags) }
        writeString(areaCode)
        writeString(countryCode)
        writeString(countryName)
        writeInt(if (isEnabled) 1 else 0)
        writeString(text)
        writeString(suffix)
    }

    companion object {
        @Suppress("UNUSED", "UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AddressRuleUiModel> =
            ModelCreator<AddressRuleUiModel>(7)
    }
}
