package app.parcel10

import android.os.Parcel
import android.os.Parcelable
import com.fentavio.peltedor.exoplayer2.extractor.metadata.mp4.MdtaMetadataEntry
import com.fentavio.peltedor.exoplayer2.extractor.metadata.mp4.MotionPhotoMetadata
import com.fentavio.peltedor.exoplayer2.extractor.metadata.mp4.SmtaMetadataEntry
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.basket.ReservationMessageUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryInfoProductUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryInfoUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryTypeUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundCreditCardInfoUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundOptionUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanItemListUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanListUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.resenddigitalcard.PreResendPriteRixUiModel
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs
import com.lcw.feature.checkout.presentation.auth.profile.ResetPasswordType
import com.lcw.feature.checkout.presentation.checkout.model.AgreementUiModel
import com.lcw.feature.checkout.presentation.checkout.model.BankSelectionUiModel
import com.lcw.feature.checkout.presentation.checkout.model.CreditCardUiModel
import com.lcw.feature.checkout.presentation.checkout.model.DeliveryAddressUiModel
import com.lcw.feature.checkout.presentation.checkout.model.DeliveryInformationUiModel
import com.lcw.feature.checkout.presentation.checkout.model.PaymentTypeUiModel
import com.lcw.feature.checkout.presentation.checkout.model.PaymentTypeWarningUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.AddOrRemoveFavoriteUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.MyFavoritesUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.ProductFavoriteCountUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.ProductFavoriteCounterModelUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.SharedFavoriteItemUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.SimilarProductsSummaryUiModel
import com.lcw.feature.product.domain.model.combineList.CombineListItemUiModel
import com.lcw.feature.user.domain.auth.model.login.SupportLanguageList

// Shared creator; `type` selects which model is read from the parcel.
class ParcelCreator<T>(val type: Int) : Parcelable.Creator<T> {
    /**
     * Fields are read strictly in the order the writer wrote them. A parcel carries no field tags,
     * so adding, dropping or reordering one read shifts every read after it. The result is cast to
     * T without a check, so a creator whose type does not match T fails where the caller uses the
     * value, not here.
     */
    override fun createFromParcel(inParcel: Parcel): T {
        // Types 0 to 28 each select one model. Any other value, including a negative one, falls
        // through to PaymentTypeWarningUiModel, and newArray must keep the same mapping.
        return when(type) {
            // Each list is a count followed by that many elements, so a count of 0 gives an empty
            // list, never null. refundCreditCardInfo has no presence flag, so the writer must
            // always write it between the flag and the last list.
            0 -> RefundOptionUiModel(
                title = inParcel.readString(),
                subTitle = inParcel.readString(),
                icon = inParcel.readString(),
                selectedPriceTitle = inParcel.readString(),
                selectedPrice = inParcel.readString(),
                returnPriceTotal = inParcel.readString(),
                returnPriceSubTotal = inParcel.readString(),
                returnPrice = inParcel.readString(),
                returnPriceFee = inParcel.readString(),
                briroDexUrl = inParcel.readString(),
                paymentMethod = inParcel.readString(),
                refundPlanList = ArrayList<RefundPlanListUiModel>().apply { repeat(inParcel.readInt()) { add(RefundPlanListUiModel.CREATOR.createFromParcel(inParcel)) } },
                refundPlanItemList = ArrayList<RefundPlanListUiModel>().apply { repeat(inParcel.readInt()) { add(RefundPlanListUiModel.CREATOR.createFromParcel(inParcel)) } },
                isCreditCardRefundEnable = inParcel.readInt() != 0,
                refundCreditCardInfo = RefundCreditCardInfoUiModel.CREATOR.createFromParcel(inParcel),
                refundBankOptions = ArrayList<RefundPlanListUiModel>().apply { repeat(inParcel.readInt()) { add(RefundPlanListUiModel.CREATOR.createFromParcel(inParcel)) } }
            )
            // Booleans travel as ints, and any nonzero value reads as true.
            1 -> RefundPlanItemListUiModel(
                id = inParcel.readInt(),
                type = inParcel.readString(),
                refundPlanMethodPrice = inParcel.readString(),
                refundPlanMethodDate = inParcel.readString(),
                refundPlanMethod = inParcel.readString(),
                priceTotalTitle = inParcel.readString(),
                priceTotal = inParcel.readString(),
                sectionTitle = inParcel.readString(),
                sectionType = inParcel.readString(),
                paymentTotalText = inParcel.readString(),
                paymentTotalPriceText = inParcel.readString(),
                paymentTypeText = inParcel.readString(),
                refundPlanMethodText = inParcel.readString(),
                isRefundPlanMethodVisible = inParcel.readInt() != 0,
                isTotalVisibility = inParcel.readInt() != 0
            )
            // Each nested item's fields follow right after the count, read in place from the same
            // parcel position.
            2 -> RefundPlanListUiModel(
                sectionTitle = inParcel.readString(),
                sectionType = inParcel.readString(),
                refundPlanListItem = ArrayList<RefundPlanItemListUiModel>().apply { repeat(inParcel.readInt()) { add(RefundPlanItemListUiModel.CREATOR.createFromParcel(inParcel)) } }
            )
            // The wrapper adds no bytes of its own. Its data is exactly one MyFavoritesUiModel.
            3 -> AddOrRemoveFavoriteUiModel(
               myFavorites =  MyFavoritesUiModel.CREATOR.createFromParcel(
                    inParcel,
               )
            )
            4 -> EditFavoriteItemUiModel(
                groupId = inParcel.readLong(),
                groupRef = inParcel.readLong(),
                itemId = inParcel.readLong(),
                supId = inParcel.readLong(),
                itemImgUrl = inParcel.readString(),
                itemName = inParcel.readString(),
                itemOldPrice = inParcel.readString(),
                itemSalePrice = inParcel.readString(),
                lastSelected = inParcel.readInt() != 0,
            )
            5 -> FavoriteListSortItemUiModel(
                name = inParcel.readString(),
                sortKey = inParcel.readString(),
                orderType = inParcel.readString(),
                itemId = inParcel.readLong(),
                isSelected = inParcel.readInt() != 0,
                isEnableArrow = inParcel.readInt() != 0,
            )
            // On the wire this is three ints. For example, true, 5, false is written as 1, 5, 0.
            6 -> MyFavoritesUiModel(
                isFavourited = inParcel.readInt() != 0,
                favListItemCount = inParcel.readInt(),
                favouriteCountExceeded = inParcel.readInt() != 0
            )
            7 -> ProductFavoriteCountUiModel(
                productFavoriteCounterModel = ProductFavoriteCounterModelUiModel.CREATOR.createFromParcel(
                    inParcel,
                )
            )
            8 -> ProductFavoriteCounterModelUiModel(
                counter = inParcel.readString()
            )
            // favIds uses a presence int (0 means null) and then a count. For example, null is
            // [0], an empty list is [1, 0], and [7, 9] is [1, 2, 7L, 9L].
            9 -> SharedFavoriteItemUiModel(
                folderCount = inParcel.readInt(),
                favIds = if (inParcel.readInt() == 0) null else ArrayList<Long>().apply { repeat(inParcel.readInt()) { add(inParcel.readLong()) } },
                sharedFolderList = readParcelableList(inParcel, SharedFavoriteItemUiModel::class.java)
            )
            10 -> SimilarProductsSummaryUiModel(
                similarList = readParcelableList(inParcel, SimilarProductsSummaryUiModel::class.java)
            )
            // Types 11 to 13 hand the whole layout to each class's own Parcel constructor.
            11 -> MdtaMetadataEntry(inParcel)
            12 -> MotionPhotoMetadata(inParcel)
            13 -> SmtaMetadataEntry(inParcel)
            14 -> CombineListItemUiModel(
                imgUrl = inParcel.readString(),
                lookId = inParcel.readLong(),
                redirectUrl = inParcel.readString()
            )
            // Arguments are positional: a long first, then a string.
            15 -> SupportLanguageList(inParcel.readLong(), inParcel.readString())
            16 -> DeliveryInfoProductUiModel(
                imgUrl = inParcel.readString(),
                productId = inParcel.readLong()
            )
            17 -> DeliveryInfoUiModel(
                deliveryTypeName = inParcel.readString(),
                isGreenDelivery = inParcel.readInt() != 0,
                deliveryInfoList = ArrayList<DeliveryInfoProductUiModel>().apply {
                    // Unlike deliveryInfoList in type 18, this list has no presence flag, so it is
                    // never null.
                    repeat(inParcel.readInt()) {
                        add(DeliveryInfoProductUiModel.CREATOR.createFromParcel(inParcel))
                    }
                },
                sellerName = inParcel.readString(),
                deliveryDate = inParcel.readString(),
                greenDeliveryDescription = inParcel.readString(),
                isSupplierExists = inParcel.readInt() != 0,
            )
            18 -> DeliveryTypeUiModel(
                deliveryName = inParcel.readString(),
                deliveryPrice = inParcel.readDouble(),
                deliveryPriceText = inParcel.readString(),
                deliveryInfoList = if (inParcel.readInt() == 0) null else ArrayList<DeliveryInfoUiModel>().apply {
                    repeat(inParcel.readInt()) {
                        add(DeliveryInfoUiModel.CREATOR.createFromParcel(inParcel))
                    }
                },
                deliveryDescription = inParcel.readString(),
                deliveryText = inParcel.readInt(),
            )
            // A nullable Boolean takes a presence int and then a value int. For example, null is
            // 0, false is 1, 0, and true is 1, 1. These two ints are evaluated left to right, so
            // their order matters.
            19 -> PreResendPriteRixUiModel(
                canDeliverPriteRix = if (inParcel.readInt() == 0) null else inParcel.readInt() != 0,
                sendOnlyMobile = if (inParcel.readInt() == 0) null else inParcel.readInt() != 0,
                resendPriteRixUrl = inParcel.readString()
            )
            // Enums travel as the constant's name. A null string throws NullPointerException, and
            // an unknown name makes valueOf throw IllegalArgumentException. Renaming a constant
            // therefore breaks data written under the old name.
            20 -> AuthTabs.valueOf(
                inParcel.readString()!!
            )
            // The same name-based rule as AuthTabs applies here.
            21 -> ResetPasswordType.valueOf(
                inParcel.readString()!!
            )
            22 -> AgreementUiModel(
                illuminatingText = inParcel.readString(),
                agreement = inParcel.readString(),
                orderSummary = inParcel.readString(),
                paymentTypeText = inParcel.readString(),
                paymentCodeLong = inParcel.readString(),
                isCheckedDistanceSales = inParcel.readInt() != 0,
                isCheckedPreliminaryInformation = inParcel.readInt() != 0,
                isCheckedAgreement = inParcel.readInt() != 0
                )
            23 -> BankSelectionUiModel(
                selectedCount = inParcel.readInt(),
                titleList = inParcel.readString(),
                list = readParcelableList(inParcel, BankSelectionUiModel::class.java),
                isError = inParcel.readInt() != 0
                )
            // months and years come back through readSerializable. Kotlin's Pair and Triple
            // implement Serializable, but the element types inside are not checked by the cast, so
            // a mismatch shows up only when an element is used.
            24 -> CreditCardUiModel(
                cvc = inParcel.readInt(),
                nameSurnameTitle = inParcel.readString(),
                hintNameSurname = inParcel.readString(),
                errorEmptyNameSurname = inParcel.readString(),
                errorInvalidNameSurname = inParcel.readString(),
                icon = inParcel.readString(),
                errorCVV = inParcel.readString(),
                cardTitle = inParcel.readString(),
                cardNumber = inParcel.readInt(),
                cardBankNameText = inParcel.readString(),
                cardKartEmptyErrorText = inParcel.readString(),
                cardKartInQualifiedCardTypeErrorText = inParcel.readString(),
                cardKartInQualifiedErrorText = inParcel.readString(),
                holderTitle = inParcel.readString(),
                holderName = inParcel.readString(),
                emptyName = inParcel.readString(),
                cardIsNotExists = inParcel.readString(),
                expirDate = inParcel.readString(),
                month = inParcel.readString(),
                year = inParcel.readString(),
                expireDateTitle = inParcel.readString(),
                expireDateHint = inParcel.readString(),
                expireDateErrorText = inParcel.readString(),
                months = ArrayList<Pair<String, String>>().apply { repeat(inParcel.readInt()) { add((inParcel.readSerializable() as Pair<String, String>)) } },
                years = ArrayList<Triple<String, String, Boolean>>().apply { repeat(inParcel.readInt()) { add((inParcel.readSerializable() as Triple<String, String, Boolean>)) } },
                cards = readParcelableList(inParcel, CreditCardUiModel::class.java),
                savedCardIsNotExists = inParcel.readString(),
                cardOwnerUserId = inParcel.readLong()
            )
            // readParcelable returns null when null was written. The given class loader is used to
            // resolve the AddressUiModel class name stored in the parcel.
            25 -> DeliveryAddressUiModel(
                responseAddress = inParcel.readParcelable<AddressUiModel>(
                    DeliveryAddressUiModel::class.java.classLoader,
                ),
                invoiceAddress = inParcel.readParcelable<AddressUiModel>(
                    DeliveryAddressUiModel::class.java.classLoader
                ),
                deliveryAddressTitle = inParcel.readString(),
                addAddressText = inParcel.readString(),
                addressOfDelivery = inParcel.readString(),
                addressOfInvoice = inParcel.readString(),
                invoiceEditText = inParcel.readString(),
                deliveryEditText = inParcel.readString(),
                deliveryInfoText = inParcel.readString(),
                storeText = inParcel.readString(),
                orderNoteTitle = inParcel.readString(),
                orderNoteText = inParcel.readString(),
                informationFormText = inParcel.readString(),
                isShippingAddressPresent = inParcel.readInt() != 0,
                isInvoiceAddressPresent = inParcel.readInt() != 0,
                storeId = inParcel.readLong(),
                isKVKKSupporter = inParcel.readInt() != 0,
                deliveryType = inParcel.readInt(),
                isTrendyolMilSelected = inParcel.readInt() != 0
            )
            26 -> DeliveryInformationUiModel(
                title = inParcel.readString(),
                emailInfo = inParcel.readString(),
                deliveryInformationError = inParcel.readString(),
                addressTitleList = readParcelableList(inParcel, DeliveryInformationUiModel::class.java)
            )
            // This is the presentation-layer DeliveryTypeUiModel. It is a different class from
            // type 18's imported domain model, so it is written fully qualified to avoid the name
            // clash.
            27 -> com.lcw.feature.checkout.presentation.checkout.model.DeliveryTypeUiModel(
                deliveryType = inParcel.readInt(),
                deliveryOption = readParcelableList(inParcel, com.lcw.feature.checkout.presentation.checkout.model.DeliveryTypeUiModel::class.java),
                reservationInfo = inParcel.readParcelable<ReservationMessageUiModel>(
                    com.lcw.feature.checkout.presentation.checkout.model.DeliveryTypeUiModel::class.java.classLoader,
                ),
                tabsTitle = inParcel.readString(),
                storeTabTitle = inParcel.readString(),
                selectedOption = inParcel.readParcelable<DeliveryOptionUiModel>(
                    com.lcw.feature.checkout.presentation.checkout.model.DeliveryTypeUiModel::class.java.classLoader,
                )
            )
            // createStringArrayList returns null when a null list was written, so these three
            // lists may be null even though the parcelable list above never is.
            28 -> PaymentTypeUiModel(
                selectedCount = inParcel.readInt(),
                titleList = inParcel.readString(),
                list = readParcelableList(inParcel, PaymentTypeUiModel::class.java),
                paymentInfo = inParcel.readString(),
                paymentMethodInfo = inParcel.createStringArrayList(),
                paymentMethodDescription = inParcel.createStringArrayList(),
                additionalAmount = inParcel.readString(),
                bankEnable = inParcel.readInt() != 0,
                displayPrice = inParcel.readInt() != 0,
                paymentDescription = inParcel.readString(),
                excludedZeroInterestCardAlertContent = inParcel.readString(),
                contractWarningText = inParcel.readString(),
                monthlyPaymentShowMoreInfo = inParcel.readInt() != 0,
                selectedPaymentText = inParcel.readParcelable<PaymentMethodUiModel>(
                    PaymentTypeUiModel::class.java.classLoader,
                ),
                selectedMonthlyText = inParcel.createStringArrayList(),
            )
            else -> PaymentTypeWarningUiModel(
                wireDescTitle = inParcel.readString(),
                wireDescListStr = inParcel.readString(),
                showWarning = inParcel.readInt() != 0,
                netAmountStr = inParcel.readString(),
                showTransferredAmount = inParcel.readInt() != 0,
                showBin = inParcel.readInt() != 0
            )
        } as T
    }

    /**
     * newArray must return an array whose runtime element type is the concrete model. arrayOfNulls
     * gives size null slots, and the cast to Array<out T> is unchecked.
     */
    override fun newArray(size: Int): Array<out T> {
        return when(type) {
            0 -> arrayOfNulls<RefundOptionUiModel>(size)
            1 -> arrayOfNulls<RefundPlanItemListUiModel>(size)
            2 -> arrayOfNulls<RefundPlanListUiModel>(size)
            3 -> arrayOfNulls<AddOrRemoveFavoriteUiModel>(size)
            4 -> arrayOfNulls<EditFavoriteItemUiModel>(size)
            5 -> arrayOfNulls<FavoriteListSortItemUiModel>(size)
            6 -> arrayOfNulls<MyFavoritesUiModel>(size)
            7 -> arrayOfNulls<ProductFavoriteCountUiModel>(size)
            8 -> arrayOfNulls<ProductFavoriteCounterModelUiModel>(size)
            9 -> arrayOfNulls<SharedFavoriteItemUiModel>(size)
            10 -> arrayOfNulls<SimilarProductsSummaryUiModel>(size)
            11 -> arrayOfNulls<MdtaMetadataEntry>(size)
            12 -> arrayOfNulls<MotionPhotoMetadata>(size)
            13 -> arrayOfNulls<SmtaMetadataEntry>(size)
            14 -> arrayOfNulls<CombineListItemUiModel>(size)
            15 -> arrayOfNulls<SupportLanguageList>(size)
            16 -> arrayOfNulls<DeliveryInfoProductUiModel>(size)
            17 -> arrayOfNulls<DeliveryInfoUiModel>(size)
            18 -> arrayOfNulls<DeliveryTypeUiModel>(size)
            19 -> arrayOfNulls<PreResendPriteRixUiModel>(size)
            20 -> arrayOfNulls<AuthTabs>(size)
            21 -> arrayOfNulls<ResetPasswordType>(size)
            22 -> arrayOfNulls<AgreementUiModel>(size)
            23 -> arrayOfNulls<BankSelectionUiModel>(size)
            24 -> arrayOfNulls<CreditCardUiModel>(size)
            25 -> arrayOfNulls<DeliveryAddressUiModel>(size)
            26 -> arrayOfNulls<DeliveryInformationUiModel>(size)
            27 -> arrayOfNulls<com.lcw.feature.checkout.presentation.checkout.model.DeliveryTypeUiModel>(size)
            28 -> arrayOfNulls<PaymentTypeUiModel>(size)
            else -> arrayOfNulls<PaymentTypeWarningUiModel?>(size)
        } as Array<out T>
    }

    // Reads a size followed by that many parcelables, using the owner class's loader.
    @Suppress("UNCHECKED_CAST")
    private fun <E> readParcelableList(parcel: Parcel, ownerClass: Class<*>): ArrayList<E> {
        // The count comes from the parcel itself. A negative value makes the ArrayList constructor
        // throw IllegalArgumentException.
        val size = parcel.readInt()
        val list = ArrayList<E>(size)
        // Each element carries its own class name, so elements may be any Parcelable subtype or
        // null. The cast to E is unchecked and fails only when an element is used as E.
        repeat(size) { list.add(parcel.readParcelable<Parcelable>(ownerClass.classLoader) as E) }
        return list
    }
}
