package app.parcel

import android.os.Parcel
import android.os.Parcelable

import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.product.BadgeTagUiModel
import com.lcw.feature.product.domain.model.product.BadgeUiModel
import com.lcw.feature.product.domain.model.product.BodySizeImageModelUiModel
import com.lcw.feature.product.domain.model.product.BodySizeMeasurementImageUiModel
import com.lcw.feature.product.domain.model.product.BodySizeSelectorUiModel
import com.lcw.feature.product.domain.model.product.BodySizeStatementResultUiModel
import com.lcw.feature.product.domain.model.product.BottomBadgesUiModel
import com.lcw.feature.product.domain.model.product.BrandDetailUiModel
import com.lcw.feature.product.domain.model.product.ButtonDataUiModel
import com.lcw.feature.product.domain.model.product.CargoInfoUiModel
import com.lcw.feature.product.domain.model.product.CargoUiModel
import com.lcw.feature.product.domain.model.product.CombineOutFitUiModel
import com.lcw.feature.product.domain.model.product.CombineOutFitsUiModel
import com.lcw.feature.product.domain.model.product.ConfirmSearchProductByImageResponseUiModel
import com.lcw.feature.product.domain.model.product.DetectedProductUiModel
import com.lcw.feature.product.domain.model.product.DiscountInfoUiModel
import com.lcw.feature.product.domain.model.product.FilterItemUiModel
import com.lcw.feature.product.domain.model.product.FilterUiModel
import com.lcw.feature.product.domain.model.product.FindBodySizeResultUiModel
import com.lcw.feature.product.domain.model.product.FirstUiModel
import com.lcw.feature.product.domain.model.product.HeightUiModel
import com.lcw.feature.product.domain.model.product.HeightsUiModel
import com.lcw.feature.product.domain.model.product.ImageUiModel
import com.lcw.feature.product.domain.model.product.KeyValueClass
import com.lcw.feature.product.domain.model.product.MaterialQuickFilterUiModel
import com.lcw.feature.product.domain.model.product.MinMaxPriceRangeUiModel
import com.lcw.feature.product.domain.model.product.OptionChildMannequinInfoUiModel
import com.lcw.feature.product.domain.model.product.OptionDescriptionUiModel
import com.lcw.feature.product.domain.model.product.OptionMannequinInfoUiModel
import com.lcw.feature.product.domain.model.product.OptionPlusMannequinInfoUiModel
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.product.domain.model.product.ProductSearchConfirmationByImageUiModel
import com.lcw.feature.product.domain.model.product.SecondUiModel
import com.lcw.feature.product.domain.model.product.ThirdUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesReturnUiModel

// Shared creator for the product UI models; index selects which model is read.
class ProductParcelCreator(val index: Int): Parcelable.Creator<Any> {
    
    /**
     * Each branch reads fields in a fixed order and type, so the writer must write them the same
     * way. One extra or missing read shifts every later value in the parcel.
     */
    override fun createFromParcel(source: Parcel): Any {
        // Indices 0 to 28 pick a model. Any other value, including a negative one, falls through
        // to OptionPlusMannequinInfoUiModel.
        return when(index){
            // Booleans are stored as Ints: any non-zero value reads as true and 0 as false.
            0 -> BadgeTagUiModel(
                name = source.readString(),
                creationTime = source.readLong(),
                displayType = source.readString(),
                tagOrder = source.readDouble(),
                priceAndDiscount = source.readInt(),
                amountCount = source.readDouble(),
                isBadgeTag = source.readInt() != 0,
                title = source.readString(),
                backgroundImage = source.readString(),
                textColor = source.readString(),
                id = source.readLong(),
                defaultTag = source.readInt() != 0
            )
            1 -> BadgeUiModel(
                title = source.readString(),
                img = source.readString(),
                actionMode = source.readInt() != 0,
                count = source.readLong(),
                type = source.readInt() != 0
            )
            2 -> BodySizeImageModelUiModel(
                img = source.readString(),
                displayType = source.readLong(),
                rotate = source.readString(),
                id = source.readLong(),
                imageType = source.readLong()
            )
            3 -> BodySizeMeasurementImageUiModel(
                id = source.readLong(),
                productType = source.readLong(),
                width = source.readLong(),
                img = source.readString(),
                selected = source.readInt() != 0
            )
            4 -> BodySizeSelectorUiModel(
                productType = source.readLong(),
                maxWidth = source.readString(),
                maxHeight = source.readString(),
                width = source.readInt(),
                length = source.readInt(),
                id = source.readLong(),
                orderNum = source.readString()
            )
            // Nested models are read inline through their own CREATOR, so their bytes sit in this
            // parcel in the order first, second, third.
            5 -> BodySizeStatementResultUiModel(
                first = FirstUiModel.CREATOR.createFromParcel(source),
                second = SecondUiModel.CREATOR.createFromParcel(source),
                third = ThirdUiModel.CREATOR.createFromParcel(source)
            )
            6 -> BottomBadgesUiModel(
                img = source.readString(),
                margin = source.readInt()
            )
            7 -> BrandDetailUiModel(
                brandId = source.readLong(),
                shortName = source.readString(),
                fullName = source.readString(),
                img = source.readString(),
                priceAndDiscount = source.readLong()
            )
            8 -> ButtonDataUiModel(
                statusCode = source.readInt() != 0,
                title = source.readString(),
                childrenCount = source.readInt()
            )
            // The list is stored as an Int count followed by that many elements. A count of 0 or
            // less gives an empty list, because 0 until size is then empty.
            9 -> {
                val title = source.readString()
                val size = source.readInt()
                val list = mutableListOf<PropertiesReturnUiModel>()
                for (i in 0 until size){
                    // Each element consumes its own fields, so the count must match the number of
                    // elements written.
                    list.add(PropertiesReturnUiModel.CREATOR.createFromParcel(source))
                }
                CargoInfoUiModel(
                    title = title,
                    returnData = list
                )
            }
            10 -> CargoUiModel(
                cargoName = source.readString(),
                mainPage = source.readString(),
                id = source.readInt()
            )
            // Here the count and products are read before title, so the writer must put the list
            // ahead of the Long title.
            11 -> {
                val size = source.readInt()
                val list = mutableListOf<ProductItemUiModel>()
                for (i in 0 until size){
                    list.add(ProductItemUiModel.CREATOR.createFromParcel(source))
                }
                CombineOutFitUiModel(
                    title = source.readLong(),
                    products = list
                )
            }
            // Each CombineOutFitUiModel element is read by its CREATOR, which in turn reads its
            // own product count and items.
            12 -> {
                val size = source.readInt()
                val list = mutableListOf<CombineOutFitUiModel>()
                for (i in 0 until size){
                    list.add(CombineOutFitUiModel.CREATOR.createFromParcel(source))
                }
                CombineOutFitsUiModel(
                    combineSuggests = list
                )
            }
            13 -> ConfirmSearchProductByImageResponseUiModel(
                ProductSearchConfirmationByImageUiModel.CREATOR.createFromParcel(source)
            )
            14 -> DetectedProductUiModel(
                onlySameBrandImages = source.readInt(),
                calledService = source.readString()
            )
            15 -> DiscountInfoUiModel(
                productId = source.readString(),
                moreDiscountInfo = source.readString(),
                percent = source.readString()
            )
            // Many Long and Int fields are interleaved here; swapping any neighbouring pair of
            // different widths misaligns everything after it.
            16 -> FilterItemUiModel(
                title = source.readString(),
                id = source.readLong(),
                showOrder = source.readLong(),
                value = source.readString(),
                level = source.readInt(),
                viewType = source.readString(),
                categoryCode = source.readString(),
                lvl = source.readLong(),
                maxValue = source.readLong(),
                defultTitle = source.readString(),
                selectValue = source.readString(),
                unit = source.readString(),
                itemCount = source.readInt(),
                resultCount = source.readInt(),
                depth = source.readInt(),
                flag = source.readString(),
                updateDepth = source.readInt(),
                filter = source.createStringArrayList()
            )
            // Kotlin evaluates named arguments in the order written, so the maxPrice list is read
            // after minValue and before priceSort.
            17 -> FilterUiModel(
                updateDepth = source.readInt(),
                categoryCode = source.readString(),
                resultCounts = source.readString(),
                filtersName = source.readInt() != 0,
                maxValue = source.readString(),
                minValue = source.readString(),
                maxPrice = run {val size = source.readInt()
                    val maxPrice = mutableListOf<FilterItemUiModel>()
                    for (i in 0 until size){
                        maxPrice.add(FilterItemUiModel.CREATOR.createFromParcel(source))
                    }
                    maxPrice},
                priceSort = source.readInt() != 0,
                default = source.readString()
            )
            // Three count-prefixed lists follow calledService in the order shown, then one
            // BodySizeStatementResultUiModel with no prefix.
            18 -> FindBodySizeResultUiModel(
                calledService = source.readString(),
                defultLengths = mutableListOf<BodySizeSelectorUiModel>().also {
                    val size = source.readInt()
                    for (i in 0 until size){
                        it.add(BodySizeSelectorUiModel.CREATOR.createFromParcel(source))
                    }
                },
                findBodyPicData = mutableListOf<BodySizeMeasurementImageUiModel>().also {
                    val size  = source.readInt()
                    for (i in 0 until size){
                        it.add(BodySizeMeasurementImageUiModel.CREATOR.createFromParcel(source))
                    }
                },
                findBodySelectData = mutableListOf<BodySizeImageModelUiModel>().also {
                    val size = source.readInt()
                    for (i in 0 until size){
                        it.add(BodySizeImageModelUiModel.CREATOR.createFromParcel(source))
                    }
                },
                findBodyResultData = BodySizeStatementResultUiModel.CREATOR.createFromParcel(source)
            )
            // All three fields are nullable Strings read in the order height, weight, age.
            19 -> FirstUiModel(
                height = source.readString(),
                weight = source.readString(),
                age = source.readString()
            )
            // amountInfo sits in the middle of the flat fields, so its nested bytes come between
            // subTitle and topRight.
            20 -> HeightUiModel(
                length = source.readInt(),
                swipeZoomIcon = source.readInt() != 0,
                purchaseCount = source.readLong(),
                id = source.readLong(),
                motifOrder = source.readInt(),
                width = source.readInt(),
                gender = source.readLong(),
                actionCode = source.readString(),
                imgSrc = source.readString(),
                title = source.readString(),
                subTitle = source.readString(),
                amountInfo = AmountInfoUiModel.CREATOR.createFromParcel(source),
                topRight = source.readInt() != 0,
                topLef = source.readInt() != 0,
                defaultChoice = source.readInt() != 0,
                badgeTags = mutableListOf<BadgeTagUiModel>().also {
                    val size = source.readInt()
                    for (i in 0 until size){
                        it.add(BadgeTagUiModel.CREATOR.createFromParcel(source))
                    }
                }
            )
            21 -> HeightsUiModel(
                cartMin = source.readLong(),
                id = source.readInt(),
                defultSelect = source.readInt() != 0
            )
            // The argument names here start with capitals, matching the constructor's parameter
            // names.
            22 -> ImageUiModel(
                Name = source.readString(),
                FileName = source.readString(),
                ImgSrcOrSplitedImage = source.readString(),
                LsIcon = source.readString()
            )
            23 -> KeyValueClass(
                key = source.readString(),
                value = source.readString()
            )
            24 -> MaterialQuickFilterUiModel(
                isValidFilter = source.readInt() != 0,
                currentTab = source.readLong(),
                diffDay = source.readLong()
            )
            25 -> MinMaxPriceRangeUiModel(
                minRange = source.readInt(),
                maxRange = source.readInt(),
                label = source.readString(),
                rangeInputResId = source.readString(),
                invalidInputResId = source.readInt()
            )
            26 -> OptionChildMannequinInfoUiModel(
                mainPage = source.readInt() != 0,
                shadowImgSrc = source.readLong(),
                id = source.readInt(),
                cargoId = source.readLong(),
                mannequinId = source.readLong(),
                url = source.readString(),
                imgSrc = source.readString(),
                optionImgSrcEnd = source.readInt(),
                shadowImgSrcSmall = source.readString(),
                videoSrc = source.readString(),
                iconDesc = source.readString()
            )
            27 -> OptionDescriptionUiModel(
                key = source.readString(),
                img = source.readInt()
            )
            // cargoKey is read as a Double between two Strings; it must be written with
            // writeDouble to keep the alignment.
            28 -> OptionMannequinInfoUiModel(
                deliveryAddress = source.readString(),
                img = source.readString(),
                productInfo = source.readString(),
                productTitle = source.readString(),
                cargoKey = source.readDouble(),
                title = source.readString(),
                value = source.readString()
            )
            else -> OptionPlusMannequinInfoUiModel(
                priceInfo = source.readString(),
                deliveryTime = source.readString(),
                sizeInfo = source.readString(),
                productInfoValue = source.readString(),
                kgValue = source.readString(),
                cmValue = source.readString(),
                img = source.readDouble()
            )
        }
    }

    /**
     * The cast to Array<Any?> cannot be checked at compile time. It succeeds at runtime because
     * JVM arrays are covariant.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // The branches must use the same index mapping as createFromParcel, so the array type
        // matches the objects created for that index.
        return when(index){
            // arrayOfNulls gives an array of the requested length with every slot null until
            // filled. A negative size throws NegativeArraySizeException.
            0 -> arrayOfNulls<BadgeTagUiModel>(size)
            1 -> arrayOfNulls<BadgeUiModel>(size)
            2 -> arrayOfNulls<BodySizeImageModelUiModel>(size)
            3 -> arrayOfNulls<BodySizeMeasurementImageUiModel>(size)
            4 -> arrayOfNulls<BodySizeSelectorUiModel>(size)
            5 -> arrayOfNulls<BodySizeStatementResultUiModel>(size)
            6 -> arrayOfNulls<BottomBadgesUiModel>(size)
            7 -> arrayOfNulls<BrandDetailUiModel>(size)
            8 -> arrayOfNulls<ButtonDataUiModel>(size)
            9 -> arrayOfNulls<CargoInfoUiModel>(size)
            10 -> arrayOfNulls<CargoUiModel>(size)
            11 -> arrayOfNulls<CombineOutFitUiModel>(size)
            12 -> arrayOfNulls<CombineOutFitsUiModel>(size)
            13 -> arrayOfNulls<ConfirmSearchProductByImageResponseUiModel>(size)
            14 -> arrayOfNulls<DetectedProductUiModel>(size)
            15 -> arrayOfNulls<DiscountInfoUiModel>(size)
            16 -> arrayOfNulls<FilterItemUiModel>(size)
            17 -> arrayOfNulls<FilterUiModel>(size)
            18 -> arrayOfNulls<FindBodySizeResultUiModel>(size)
            19 -> arrayOfNulls<FirstUiModel>(size)
            20 -> arrayOfNulls<HeightUiModel>(size)
            21 -> arrayOfNulls<HeightsUiModel>(size)
            22 -> arrayOfNulls<ImageUiModel>(size)
            23 -> arrayOfNulls<KeyValueClass>(size)
            24 -> arrayOfNulls<MaterialQuickFilterUiModel>(size)
            25 -> arrayOfNulls<MinMaxPriceRangeUiModel>(size)
            26 -> arrayOfNulls<OptionChildMannequinInfoUiModel>(size)
            27 -> arrayOfNulls<OptionDescriptionUiModel>(size)
            28 -> arrayOfNulls<OptionMannequinInfoUiModel>(size)
            else -> arrayOfNulls<OptionPlusMannequinInfoUiModel>(size)
        } as Array<Any?>
    }
}
