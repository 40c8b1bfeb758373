package parcel.creators

import accountdeletion.DeleteAccountResultType
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import com.huawei.location.base.activity.entity.ClientInfo
import com.huawei.location.base.activity.entity.MovementEvent
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.basket.StockMessageUiModel
import com.lcw.feature.checkout.domain.model.basket.StringsShoppingUiModel
import com.lcw.feature.checkout.domain.model.basket.SuggestionListOnTheBasketUiModel
import com.lcw.feature.checkout.domain.model.basket.ordersummary.DetailSummaryItemUiModel
import com.lcw.feature.checkout.domain.model.basket.ordersummary.DetailSummaryUiModel
import com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryItemUiModel
import com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.PelsaBexResponseUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.PelsaBexUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.CreateWishListResponseUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.CreateWishListUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.ProductsPelsaBexUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.ThankYouNoteUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.CargoEventsUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.WelteNixUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.ShipmentActionsUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.ShipmentEventItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.ShipmentEventsUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.invoice.Invoice
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.CustomerRefundBuyerUiModel
import com.lcw.feature.precheckout.domain.model.tutorial.TutorialPageUiModel
import com.lcw.feature.precheckout.domain.model.tutorial.TutorialStepUiModel
import com.lcw.feature.precheckout.domain.model.tutorial.TutorialUiModel
import com.lcw.feature.user.domain.auth.model.deleteaccount.DeleteAccountUiModel
import com.lcw.feature.widget.PopupDialogArgs
import com.lcw.feature.widget.TopImageType
import com.lcw.feature.widget.popupwithedittext.PopupWithEdittextArgs
import lottie.listener.ButtonOrientation
import kotlinx.parcelize.parcelableCreator

// One creator shared by many models; kind selects which model is read from the parcel.
class ParcelableModelCreator<T>(val kind:Int):Parcelable.Creator<T>{
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    /**
     * Reads fields in exactly the order the matching writeToParcel wrote them, with no tags or
     * lengths between them, so one extra, missing or reordered read shifts every later field. Any
     * kind outside 0 to 28, negative ones included, falls through to the last branch.
     */
    private fun createModel(source: Parcel): Any{
        if(kind==0){
            val barcode=source.readString()
            val errorMessage=source.readString()
            val productName=source.readString()
            val stockCode=source.readString()
            val isAvailible=source.readInt()!=0
            val sizeList=source.readInt()
            // A negative count makes the ArrayList constructor throw IllegalArgumentException. A
            // count of zero gives an empty list.
            val elements=ArrayList<StockMessageUiModel>(sizeList)
            for (index in 0 until sizeList) {
                // Elements come through readParcelable, so each one carries its own class name and
                // the writer must use writeParcelable. The other lists here call
                // CREATOR.createFromParcel directly and expect bare fields.
                elements.add((source.readParcelable<StockMessageUiModel>(StockMessageUiModel::class.java.classLoader))!!)
            }
            val sizeMatchPartsFromProducts=source.readInt()
            val secretMatchingProducts=ArrayList<Int>(sizeMatchPartsFromProducts)
            var sizeMatchFromPartProductsCounter=0
            // Reads exactly sizeMatchPartsFromProducts ints. A count of 0 reads nothing and leaves
            // the list empty.
            while (sizeMatchFromPartProductsCounter!=sizeMatchPartsFromProducts){
                secretMatchingProducts.add(source.readInt())
                sizeMatchFromPartProductsCounter++
            }
            val isAddedToCart=source.readInt()!=0
            return StockMessageUiModel(barcode!!,errorMessage!!,productName!!,stockCode!!,isAvailible,elements,secretMatchingProducts,isAddedToCart)
        }
        else if(kind==1){
            val preFilledSearchPhrase=source.readString()
            return StringsShoppingUiModel(preFilledSearchPhrase!!)
        }
        else if(kind==2){
            val categoryName=source.readString()
            // The int is a presence flag: 0 means null and no long follows. The id sits between
            // categoryName and pdpUrl on the wire but goes first in the constructor.
            val categoryId=if(source.readInt()==0) null else source.readLong()
            val pdpUrl=source.readString()
            val productImageUrl=source.readString()
            return SuggestionListOnTheBasketUiModel(categoryId,categoryName,pdpUrl,productImageUrl)
        }
        else if(kind==3){
            // The flag 0 means no nested model was written. Otherwise the ShipmentEventsUiModel
            // fields follow inline, with no class name before them.
            val shipmentEventsUiModel=if(source.readInt()==0) null else ShipmentEventsUiModel.CREATOR.createFromParcel(source)
            return CargoEventsUiModel(shipmentEventsUiModel)
        }
        else if(kind==4){
            val campaign=source.readString()
            val companyName=source.readString()
            val contactTelephone=source.readString()
            val sizeList=source.readInt()
            // Each item is read with ShipmentEventItemUiModel.CREATOR (kind 6), so its whole field
            // sequence sits inline inside this model's.
            val shipmentEventUiModelList=ArrayList<ShipmentEventItemUiModel>(sizeList)
            for (index in 0 until sizeList) {
                shipmentEventUiModelList.add(ShipmentEventItemUiModel.CREATOR.createFromParcel(source))
            }
            val shipmentId=source.readLong()
            val shipmentStatusText=source.readString()
            val orderId=source.readLong()
            val shipmentCompanyLogo=source.readString()
            val shipmentStatusCode=source.readString()
            val shipmentTrackingNoUrl=source.readString()
            return WelteNixUiModel(campaign!!,companyName!!,contactTelephone!!,shipmentEventUiModelList,shipmentId,shipmentStatusText!!,
                orderId,shipmentCompanyLogo!!,shipmentStatusCode!!,shipmentTrackingNoUrl!!)
        }
        else if(kind==5){
            // counter comes first on the wire but is the second constructor argument.
            val counter=source.readInt()
            val shipmentMovementEventType=source.readString()
            val type=source.readString()
            val url=source.readString()
            val viewName=source.readString()
            return ShipmentActionsUiModel(shipmentMovementEventType,counter,type!!,url!!,viewName!!)
        }
        else if(kind==6){
            val codeCsts=source.readInt()
            val orderId=source.readLong()
            val eventDate=source.readString()
            val description=source.readString()
            val employeeCame=source.readLong()
            val employeeName=source.readString()
            val employeeOrder=source.readLong()
            val finishedNote=source.readString()
            // hidden stays an Int, while answerPayment below is turned into a Boolean.
            val hidden=source.readInt()
            val guestShipmentMovementEventId=source.readString()
            val shipmentDetails=source.readString()
            val shipmentId=source.readString()
            val legDateShipment=source.readString()
            val answerPayment=source.readInt()!=0
            val shipmentPathId=source.readString()
            val shipmentPackageMovementEventTypeStringListSize=source.readInt()
            // Despite its name, this list holds ShipmentActionsUiModel items in the kind 5 layout.
            val shipmentMovementEventType=ArrayList<ShipmentActionsUiModel>(shipmentPackageMovementEventTypeStringListSize)
            for (index in 0 until shipmentPackageMovementEventTypeStringListSize) {
                shipmentMovementEventType.add(ShipmentActionsUiModel.CREATOR.createFromParcel(source))
            }
            val transferCode=source.readString()
            val transferName=source.readString()
            return ShipmentEventItemUiModel(codeCsts,orderId,eventDate!!,description!!,employeeCame,employeeName!!,
                employeeOrder,finishedNote!!,hidden,guestShipmentMovementEventId!!,shipmentDetails!!,shipmentId!!,legDateShipment!!,
                answerPayment,shipmentPathId!!,shipmentMovementEventType, transferCode!!,transferName!!)
        }
        else if(kind==7){
            val campaign=source.readString()
            val companyName=source.readString()
            val contactTelephone=source.readString()
            val shipmentEventUiModelStringListSize=source.readInt()
            // This layout matches kind 4 field for field; only the model built from it differs.
            val shipmentEventUiModelList=ArrayList<ShipmentEventItemUiModel>(shipmentEventUiModelStringListSize)
            for (index in 0 until shipmentEventUiModelStringListSize) {
                shipmentEventUiModelList.add(ShipmentEventItemUiModel.CREATOR.createFromParcel(source))
            }
            val shipmentId=source.readLong()
            val shipmentStatusText=source.readString()
            val orderId=source.readLong()
            val shipmentCompanyLogo=source.readString()
            val shipmentStatusCode=source.readString()
            val shipmentTrackingNoUrl=source.readString()
            return ShipmentEventsUiModel(campaign!!,companyName!!,contactTelephone!!,shipmentEventUiModelList,shipmentId,shipmentStatusText!!,
                orderId,shipmentCompanyLogo!!,shipmentStatusCode!!,shipmentTrackingNoUrl!!)
        }
        else if(kind==8){
            val buttonBackgroundColor=source.readString()
            val buttonText=source.readString()
            val buttonTextColor=source.readString()
            val position=source.readLong()
            val description=source.readString()
            val id=source.readLong()
            val title=source.readString()
            val migratedTutorialStoryListStringListSize=source.readInt()
            val migratedTutorialStoryList=ArrayList<TutorialStepUiModel>(migratedTutorialStoryListStringListSize)
            for (index in 0 until migratedTutorialStoryListStringListSize) {
                migratedTutorialStoryList.add(TutorialStepUiModel.CREATOR.createFromParcel(source))
            }
            return TutorialPageUiModel(buttonBackgroundColor!!,buttonText!!,buttonTextColor!!,position,description!!,id,title!!,migratedTutorialStoryList)
        }
        else if(kind==9){
            val buttonBackgroundColor=source.readString()
            val buttonText=source.readString()
            val description=source.readString()
            // buttonTextColor is the fourth value on the wire but the second constructor argument.
            val buttonTextColor=source.readInt()
            val title=source.readString()
            return TutorialStepUiModel(buttonBackgroundColor!!,buttonTextColor,buttonText!!,description,title!!)
        }
        else if(kind==10){
            val tutorial=source.readString()
            // No presence flag is read here, so the page is always present and starts right after
            // the tutorial string.
            val tutorialPage=TutorialPageUiModel.CREATOR.createFromParcel(source)
            val tutorialPageFlag=source.readInt()
            return TutorialUiModel(tutorial!!,tutorialPage,tutorialPageFlag)
        }
        else if(kind==11){
            val requirementsData = source.readInt()
            // The whole model is a single int.
            return Requirements(requirementsData)
        }
        else if(kind==12){
            // Read through TextUtils.CHAR_SEQUENCE_CREATOR, not readString, so the writer must use
            // TextUtils.writeToParcel for this field.
            val editTextHint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
            val screenTitle = source.readString()
            val content = source.readString()
            val positiveButton = source.readString()
            val negativeButton = source.readString()
            val backgroundColor = source.readString()
            val rightButtonActive = source.readInt() != 0
            val rightButtonColor = source.readString()
            val isHideLeftSideButton = source.readInt() != 0
            val isHideRightSideButton = source.readInt() != 0
            // Uses PopupDialogArgs's class loader to resolve the TopImageType class name stored in
            // the parcel.
            val topImageType = source.readParcelable<TopImageType>(PopupDialogArgs::class.java.classLoader)
            val isCancelable = source.readInt() != 0
            // Enum values are stored by name. A null string throws NullPointerException and an
            // unknown name throws IllegalArgumentException, so renaming a ButtonOrientation
            // constant breaks parcels written with the old name.
            val buttonOrientation = ButtonOrientation.valueOf(source.readString())
            // Each nullable Int takes a presence flag followed by a value only when the flag is
            // non-zero, as in the two blocks below.
            var errorTextColor: Int? = null
            if (source.readInt() != 0) {
                errorTextColor = source.readInt()
            }
            val errorText = source.readString()
            var normalTextColor: Int? = null
            if (source.readInt() != 0) {
                normalTextColor = source.readInt()
            }
            val topLineColor = source.readString()
            var textAreaHint: Int? = null
            if (source.readInt() != 0) {
                textAreaHint = source.readInt()
            }
            return PopupDialogArgs(
                editTextHint = editTextHint,
                screenTitle = screenTitle,
                content = content,
                positiveButton = positiveButton,
                negativeButton = negativeButton,
                backgroundColor = backgroundColor,
                rightButtonActive = rightButtonActive,
                rightButtonColor = rightButtonColor,
                isHideLeftSideButton = isHideLeftSideButton,
                isHideRightSideButton = isHideRightSideButton,
                topImageType = topImageType,
                isCancelable = isCancelable,
                buttonOrientation = buttonOrientation,
                errorTextColor = errorTextColor,
                errorText = errorText,
                normalTextColor = normalTextColor,
                topLineColor = topLineColor,
                textAreaHint = textAreaHint
            )
        }
        else if(kind==13){
            // ClientInfo reads its own fields from the parcel, so its layout is defined by its
            // constructor.
            return ClientInfo(source)
        }
        else if(kind==14){
            val name = source.readString()
            val type = source.readInt()
            return MovementEvent(name, type)
        }
        else if(kind==15){
            val key = source.readString()
            val value = source.readString()
            return DetailSummaryItemUiModel(key!!, value!!)
        }
        else if(kind==16){
            val summary = source.readString()
            // Despite its name, this is the number of DetailSummaryItemUiModel entries that
            // follow.
            val deliveryAddressInnerModelList = source.readInt()
            val detailItems=ArrayList<DetailSummaryItemUiModel>(deliveryAddressInnerModelList)
            for (index in 0 until deliveryAddressInnerModelList) {
                detailItems.add(DetailSummaryItemUiModel.CREATOR.createFromParcel(source))
            }
            return DetailSummaryUiModel(summary=summary, detailItems = detailItems)
        }
        else if(kind==17){
            // The nested summary is read inline and has no presence flag, so it is always present.
            val detailSummary = DetailSummaryUiModel.CREATOR.createFromParcel(source)
            val image = source.readString()
            val quantity = source.readInt()
            val summaryQuantity = source.readString()
            val title = source.readString()
            val isAvailableForGift = source.readInt() != 0
            val isAvailableForReturn = source.readInt() != 0
            return OrderSummaryItemUiModel(
                detailSummary, image!!, quantity, summaryQuantity!!, title!!, isAvailableForGift, isAvailableForReturn
            )
        }
        else if(kind==18){
            val deliveryAddressInnerModelList = source.readInt()
            val orderSummaryItemUiModelList=ArrayList<OrderSummaryItemUiModel>(deliveryAddressInnerModelList)
            for (index in 0 until deliveryAddressInnerModelList) {
                orderSummaryItemUiModelList.add(OrderSummaryItemUiModel.CREATOR.createFromParcel(source))
            }
            // This string list is passed as totalSummary, while the item list above becomes
            // summary.
            val summary = source.createStringArrayList()
            val label = source.readString()
            val paymentInfoUrl = source.readString()
            val paymentInfoUrlText = source.readString()
            val title = source.readString()
            val urlTitle = source.readString()
            return OrderSummaryUiModel(
                summary = orderSummaryItemUiModelList, paymentInfoUrl = paymentInfoUrl, paymentInfoUrlText = paymentInfoUrlText,
                urlTitle = urlTitle, label = label, title = title, totalSummary = summary
            )
        }
        else if(kind==19){
            val billItems = source.readString()
            val cstsOrderId = source.readInt()
            val id = source.readInt()
            val title = source.readString()
            return Invoice(billItems!!, cstsOrderId, id, title!!)
        }
        else if(kind==20){
            // A null reactionPolicy throws NullPointerException. It is written before
            // interactiveness, while the constructor takes them in the opposite order.
            val reactionPolicy = source.readString()!!
            val interactiveness = source.readInt()
            return AppInfoTable(interactiveness, reactionPolicy)
        }
        else if(kind==21){
            val isTokenNotValid= source.readInt() != 0
            val message =source.readString()
            val title = source.readString()
            // As with ButtonOrientation, the enum is stored by name, and a null or unknown name
            // throws.
            val messageType = DeleteAccountResultType.valueOf(source.readString())
            return DeleteAccountUiModel(
                isTokenNotValid, message, title, messageType
            )
        }
        else if(kind==22){
            val edittextHint = source.readString()
            val errorText = source.readString()
            val negativeButton = source.readString()
            // The flag sits between negativeButton and positiveButton on the wire. The named
            // arguments below do not follow that order.
            val isBlockForUnvalidatedEditText = source.readInt() != 0
            val positiveButton = source.readString()
            val title = source.readString()
            return PopupWithEdittextArgs(
                edittextHint = edittextHint,
                errorText = errorText,
                negativeButton = negativeButton,
                positiveButton = positiveButton,
                title = title,
                isBlockForUnvalidatedEditText = isBlockForUnvalidatedEditText
            )
        }
        else if(kind==23){
            // The wrapped model uses the kind 24 layout inline, with no presence flag.
            val pelsaBexResponse = PelsaBexUiModel.CREATOR.createFromParcel(source)
            return PelsaBexResponseUiModel(pelsaBexResponse)
        }
        else if(kind==24){
            // Three counted lists follow one another, each as a count and then that many inline
            // items: products (kind 27), addresses, then thank-you notes (kind 28).
            val productsPelsaBexUiModelSize = source.readInt()
            val products=ArrayList<ProductsPelsaBexUiModel>(productsPelsaBexUiModelSize)
            for (index in 0 until productsPelsaBexUiModelSize) {
                products.add(ProductsPelsaBexUiModel.CREATOR.createFromParcel(source))
            }
            val addressUiModelSize = source.readInt()
            val addressList=ArrayList<AddressUiModel>(addressUiModelSize)
            for (index in 0 until addressUiModelSize) {
                addressList.add(parcelableCreator<AddressUiModel>().createFromParcel(source))
            }
            val thankYouNoteUiModelSize = source.readInt()
            val thankYouNotes=ArrayList<ThankYouNoteUiModel>(thankYouNoteUiModelSize)
            for (index in 0 until thankYouNoteUiModelSize) {
                thankYouNotes.add(ThankYouNoteUiModel.CREATOR.createFromParcel(source))
            }
            return PelsaBexUiModel(
                products,
                addressList,
                thankYouNotes)
        }
        else if(kind==25){
            // The nested model uses the kind 26 layout, and successMessage starts right after its
            // two strings.
            val pelsaBexUiModel = CreateWishListUiModel.CREATOR.createFromParcel(source)
            val successMessage = source.readString()
            val productCodes = source.createStringArrayList()
            return CreateWishListResponseUiModel(pelsaBexUiModel, successMessage!!, productCodes!!)
        }
        else if(kind==26){
            val name = source.readString()
            val titleGift = source.readString()
            return CreateWishListUiModel(name!!, titleGift!!)
        }
        else if(kind==27){
            val basketItemCode = source.readLong()
            val stockCode = source.readString()
            val colorCode = source.readLong()
            // productCode is an Int read fourth, but it is the first constructor argument.
            // basketItemCode, colorCode and baseShipmentId are longs, and swapping readInt for
            // readLong here would misalign every later field.
            val productCode = source.readInt()
            val baseShipmentId = source.readLong()
            return ProductsPelsaBexUiModel(productCode, basketItemCode, colorCode, baseShipmentId, stockCode)
        }
        else if(kind==28){
            val dateOfClose = source.readLong()
            val detail = source.readString()
            val editorSelectedDate = source.readString()
            val giftUserFullName = source.readString()
            val hasUserNoteForText = source.readInt() != 0
            val message = source.readString()
            // noteId and userId are ints, while dateOfClose is a long. The width of each read must
            // match what was written.
            val noteId = source.readInt()
            val title = source.readString()
            val userId = source.readInt()
            return ThankYouNoteUiModel(
                dateOfClose,detail!!,editorSelectedDate!!,giftUserFullName!!,
                hasUserNoteForText, message!!, noteId, title!!, userId
            )
        }
        else{
            // This is the default branch for every unlisted kind, and it reads five strings.
            val description=source.readString()
            val errorCode=source.readString()
            val explanation=source.readString()
            val information=source.readString()
            val title=source.readString()
            return CustomerRefundBuyerUiModel(description!!,errorCode!!,explanation!!,information!!,title!!)
        }
    }

    /**
     * Each typed array is cast to Array<Any?>. The cast is unchecked, so storing an element of
     * another model type throws ArrayStoreException at runtime. Every kind needs an entry here
     * that matches its createFromParcel branch, or arrays of that model get the wrong element
     * type.
     */
    private fun createArray(size: Int): Array<Any?>{
        return if(kind==0){ arrayOfNulls<StockMessageUiModel?>(size) as Array<Any?>} else if(kind==1){ arrayOfNulls<StringsShoppingUiModel?>(size)
        as Array<Any?>} else if(kind==2){ arrayOfNulls<SuggestionListOnTheBasketUiModel?>(size) as Array<Any?>} else
            if(kind==3){ arrayOfNulls<CargoEventsUiModel?>(size) as Array<Any?>} else if(kind==4){ arrayOfNulls<WelteNixUiModel?>(size) as Array<Any?>}
            else if(kind==5){ arrayOfNulls<ShipmentActionsUiModel?>(size) as Array<Any?>} else if(kind==6){ arrayOfNulls<ShipmentEventItemUiModel?>(size) as Array<Any?>}
            else if(kind==7){ arrayOfNulls<ShipmentEventsUiModel?>(size) as Array<Any?>} else if(kind==8){ arrayOfNulls<TutorialPageUiModel?>(size) as Array<Any?>}
            else if(kind==9){ arrayOfNulls<TutorialStepUiModel?>(size) as Array<Any?>} else if(kind==10){ arrayOfNulls<TutorialUiModel?>(size) as Array<Any?>}
            else if(kind==11){ arrayOfNulls<Requirements?>(size) as Array<Any?>} else if(kind == 12) { arrayOfNulls<PopupDialogArgs?>(size) as Array<Any?> }
            else if(kind == 13){arrayOfNulls<ClientInfo?>(size) as Array<Any?>} else if(kind == 14){arrayOfNulls<MovementEvent?>(size) as Array<Any?>} else
                if(kind == 15){arrayOfNulls<DetailSummaryItemUiModel?>(size) as Array<Any?>}
            else if(kind == 16){arrayOfNulls<DetailSummaryUiModel?>(size) as Array<Any?>} else if(kind == 17){
                arrayOfNulls<OrderSummaryItemUiModel?>(size) as Array<Any?>} else if(kind == 18){ arrayOfNulls<OrderSummaryUiModel>(size) as Array<Any?>} else if(kind == 19){
                arrayOfNulls<Invoice?>(size) as Array<Any?>} else if(kind == 20){arrayOfNulls<AppInfoTable?>(size) as Array<Any?>} else if(kind == 21){
                arrayOfNulls<DeleteAccountUiModel>(size) as Array<Any?>
            }
            else if(kind == 22){ arrayOfNulls<PopupWithEdittextArgs?>(size) as Array<Any?>} else if(kind == 23){
                arrayOfNulls<PelsaBexResponseUiModel>(size) as Array<Any?>}
            else if(kind == 24){arrayOfNulls<PelsaBexUiModel?>(size) as Array<Any?>} else if(kind == 25){
                arrayOfNulls<CreateWishListResponseUiModel>(size) as Array<Any?>} else if(kind == 26){
                arrayOfNulls<CreateWishListUiModel>(size) as Array<Any?>} else if(kind == 27){
                arrayOfNulls<ProductsPelsaBexUiModel>(size) as Array<Any?>} else if(kind == 28){arrayOfNulls<ThankYouNoteUiModel>(size) as Array<Any?>}
            else{ arrayOfNulls<CustomerRefundBuyerUiModel?>(size) as Array<Any?>}
    }
}
