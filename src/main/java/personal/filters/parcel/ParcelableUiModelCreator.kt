/*
 * Rebuilds filter-page, filter, personal-filter, result, gender-id, user-filter and loan-bank UI
 * models from a Parcel, with one creator class serving all of them. The type number given to the
 * constructor selects the model. Each branch reads values in a fixed order, so that order must
 * match how the model wrote itself. Nested models are read through their own CREATOR objects, and
 * lists through readCreatorList, which expects a count before the elements. newArray uses the same
 * numbering to build a typed array of nulls, and any type other than 0–6 maps to LoanBankUiModel.
 */
package personal.filters.parcel

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.FilterItemUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.FilterPageUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.FilterUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.PersonalFilterUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.BeltaTiaResultUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.BeltaTiaUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.ProductGroupGenderIdUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.UserFilterUiModel

/**
 * Creator shared by several UI models; [type] selects which model is read or which array is created.
 */
class ParcelableUiModelCreator<T>(val type: Int) : Parcelable.Creator<T> {
	@Suppress("UNCHECKED_CAST")
	override fun createFromParcel(parcel: Parcel): T {
		// The cast to T is unchecked because of type erasure, so whoever creates the creator must
		// pair each type number with the matching T.
		when (type) {
			0 -> {
				return FilterPageUiModel(
					pageId = parcel.readString(),
					filters = parcel.readCreatorList(UserFilterUiModel.CREATOR)
				) as T
			}
			1 -> {
				// Each Boolean is read as an Int, and any non-zero value counts as true.
				return FilterUiModel(
					filterDisplayOrder = parcel.readInt(),
					filterId = parcel.readString(),
					filterItems = parcel.readCreatorList(FilterItemUiModel.CREATOR),
					filterType = parcel.readString(),
					id = parcel.readLong(),
					logo = parcel.readString(),
					mobile = parcel.readInt() != 0,
					title = parcel.readString()
				) as T
			}
			2 -> {
				// productGroupGenderId is read in place through its creator with no null marker
				// before it, so that data must always be present at this point in the parcel.
				return PersonalFilterUiModel(
					id = parcel.readLong(),
					createDate = parcel.readString(),
					filters = parcel.readCreatorList(FilterUiModel.CREATOR),
					imageUrl = parcel.readString(),
					isPinned = parcel.readInt() != 0,
					name = parcel.readString(),
					productGroupGenderId = ProductGroupGenderIdUiModel.CREATOR.createFromParcel(parcel),
					searchText = parcel.readString(),
					treeId = parcel.readLong(),
					url = parcel.readString()
				) as T
			}
			3 -> {
				return BeltaTiaResultUiModel(
					userCollections = parcel.readCreatorList(FilterPageUiModel.CREATOR),
					message = parcel.readString(),
					status = parcel.readInt()
				) as T
			}
			4 -> {
				// The wrapped result is read in place, consuming exactly the fields that the type
				// 3 branch reads.
				return BeltaTiaUiModel(result = BeltaTiaResultUiModel.CREATOR.createFromParcel(parcel)) as T
			}
			5 -> {
				return ProductGroupGenderIdUiModel(
					productGroupId = parcel.readLong(),
					nestedId = parcel.readLong(),
					genderId = parcel.readLong()
				) as T
			}
			6 -> {
				return UserFilterUiModel(
					pageId = parcel.readString(),
					filter = PersonalFilterUiModel.CREATOR.createFromParcel(parcel)
				) as T
			}
			else -> {
				// The arguments are positional, so only their order ties each read to the matching
				// LoanBankUiModel parameter and to the write order.
				return LoanBankUiModel(
					parcel.readString(),
					parcel.readInt() != 0,
					parcel.readString(),
					parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readInt() != 0,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readInt() != 0,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readInt() != 0,
					parcel.readString()
				) as T
			}
		}
	}
	
	@Suppress("UNCHECKED_CAST")
	override fun newArray(size: Int): Array<T?> {
		// Array types follow the same numbering as createFromParcel, so the same type value yields
		// elements and arrays of one model.
		return when (type) {
			0 -> arrayOfNulls<FilterPageUiModel>(size) as Array<T?>
			1 -> arrayOfNulls<FilterUiModel>(size) as Array<T?>
			2 -> arrayOfNulls<PersonalFilterUiModel>(size) as Array<T?>
			3 -> arrayOfNulls<BeltaTiaResultUiModel>(size) as Array<T?>
			4 -> arrayOfNulls<BeltaTiaUiModel>(size) as Array<T?>
			5 -> arrayOfNulls<ProductGroupGenderIdUiModel>(size) as Array<T?>
			6 -> arrayOfNulls<UserFilterUiModel>(size) as Array<T?>
			else -> arrayOfNulls<LoanBankUiModel>(size) as Array<T?>
		}
	}
}

/**
 * Reads an element count followed by that many elements, each created by [creator].
 */
private fun <E> Parcel.readCreatorList(creator: Parcelable.Creator<E>): ArrayList<E> {
	// A count of 0 returns an empty list. A negative count makes the ArrayList constructor throw
	// IllegalArgumentException before any element is read.
	val size = readInt()
	val list = ArrayList<E>(size)
	var i = 0
	while (i != size) {
		// Each element consumes its bytes from the current parcel position, so exactly size
		// elements are read and the data after them stays aligned.
		list.add(creator.createFromParcel(this))
		i++
	}
	return list
}
