/*
 * Rebuilds checkout, shipment-tracking, tutorial, account, popup and some library model objects
 * from an Android Parcel, and the integer kind fixed at construction chooses which model a creator
 * instance builds. createFromParcel and newArray are the Parcelable.Creator entry points, and they
 * forward to createModel and createArray, which branch on kind in the same way. A Parcel holds no
 * field names, so each branch must read values in exactly the order and width that the matching
 * writer used. Nested models are read inline through their own creators, so they consume their
 * bytes before the outer branch reads its next field. The only shared state is the immutable kind.
 */
package parcel.creators

import app.account.DeleteAccountResultType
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
    /**
     * The object built for kind is handed back as T with no runtime check, so a creator whose T
     * differs from the model that kind selects does not fail here; a ClassCastException appears
     * later, where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    /**
     * For example, kind 5 with size 3 returns an array of three nulls whose JVM element class is
     * ShipmentActionsUiModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    /**
     * Each branch reads Int and Boolean values with readInt, Long values with readLong and String
     * values with readString, so a single mismatched read shifts every later field. Each
     * readString followed by !! throws NullPointerException if a null was written in that place.
     */
    private fun createModel(source: Parcel): Any{
        if(kind==0){
            // Constructor arguments are evaluated left to right, so the reads run in the order
            // listed: four strings, a boolean stored as an int where any nonzero value is true, a
            // count-prefixed list of StockDetailsUiModel, a count-prefixed list of ints and a
            // final boolean. With counts 2 and 3 the branch reads two parcelables and then three
            // ints, and a count of zero or below makes repeat skip, which leaves that list empty.
            return StockMessageUiModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                ArrayList<com.lcw.feature.product.domain.model.nostock.StockDetailsUiModel>().apply { repeat(source.readInt()) { add(source.readParcelable<com.lcw.feature.product.domain.model.nostock.StockDetailsUiModel>(StockMessageUiModel::class.java.classLoader)!!) } },
                ArrayList<Int>().apply { repeat(source.readInt()) { add(source.readInt()) } },
                source.readInt() != 0
            )
        }
        else if(kind==1){
            // Only one string is read here.
            val preFilledSearchPhrase=source.readString()
            return StringsShoppingUiModel(preFilledSearchPhrase!!)
        }
        else if(kind==2){
            // The model reads its own fields in the order its writeToParcel writes them.
            return SuggestionListOnTheBasketUiModel.CREATOR.createFromParcel(source)
        }
        else if(kind==3){
            // The leading int works as a presence flag. A value of 0 means the events object was
            // written as null and nothing more is read; any other value lets
            // ShipmentEventsUiModel's creator read the object that follows.
            val shipmentEventsUiModel=if(source.readInt()==0) null else ShipmentEventsUiModel.CREATOR.createFromParcel(source)
            return CargoEventsUiModel(shipmentEventsUiModel)
        }
        else if(kind==4){
            // This is the same read sequence as kind 7 but builds WelteNixUiModel: three strings,
            // a counted list of shipment events, then the shipment id, status text, order id and
            // three more strings.
            val campaign=source.readString()
            val companyName=source.readString()
            val contactTelephone=source.readString()
            val sizeList=source.readInt()
            // The count sizes the ArrayList up front. A negative count makes the ArrayList
            // constructor throw IllegalArgumentException, while zero gives an empty list and no
            // item reads.
            val shipmentEventUiModelList=ArrayList<ShipmentEventItemUiModel>(sizeList)
            for (index in 0 until sizeList) {
                shipmentEventUiModelList.add(ShipmentEventItemUiModel.CREATOR.createFromParcel(source))
            }
            // These longs must have been written with writeLong, because reading one as an int
            // would take four bytes too few and misalign the strings after it.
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
            return ShipmentActionsUiModel(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }
        else if(kind==6){
            // The constructor takes eighteen arguments in a fixed order, with a counted list of
            // ShipmentActionsUiModel near the end. Each nested action is consumed through its
            // creator before transferCode is read.
            val codeCsts=source.readInt()
            val orderId=source.readLong()
            val eventDate=source.readString()
            val description=source.readString()
            val employeeCame=source.readLong()
            val employeeName=source.readString()
            val employeeOrder=source.readLong()
            val finishedNote=source.readString()
            // hidden stays a raw int, while answerPayment is turned into a Boolean by testing for
            // nonzero; both take one int slot in the parcel.
            val hidden=source.readInt()
            val guestShipmentMovementEventId=source.readString()
            val shipmentDetails=source.readString()
            val shipmentId=source.readString()
            val legDateShipment=source.readString()
            val answerPayment=source.readInt()!=0
            val shipmentPathId=source.readString()
            val shipmentPackageMovementEventTypeStringListSize=source.readInt()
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
            // This branch repeats the layout of kind 4 with its own list of reads, so a change to
            // one sequence does not carry over to the other.
            val campaign=source.readString()
            val companyName=source.readString()
            val contactTelephone=source.readString()
            val shipmentEventUiModelStringListSize=source.readInt()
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
            // Seven scalar fields come first, with position and id read as longs, and a counted
            // list of TutorialStepUiModel follows, each step read inline by its creator.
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
            // The order is four strings with an int in the fourth position.
            return TutorialStepUiModel(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!
            )
        }
        else if(kind==10){
            // The page has no null flag. TutorialPageUiModel's creator reads right after the
            // tutorial string, and the flag int is read only after the whole page, including its
            // steps, has been consumed.
            val tutorial=source.readString()
            val tutorialPage=TutorialPageUiModel.CREATOR.createFromParcel(source)
            val tutorialPageFlag=source.readInt()
            return TutorialUiModel(tutorial!!,tutorialPage,tutorialPageFlag)
        }
        else if(kind==11){
            // Requirements is rebuilt from a single int.
            val requirementsData = source.readInt()
            return Requirements(requirementsData)
        }
        else if(kind==12){
            // The model reads its own fields in the order its writeToParcel writes them.
            return PopupDialogArgs(source)
        }
        else if(kind==13){
            return ClientInfo(source)
        }
        else if(kind==14){
            // Unlike most branches, name is passed on without !!, so a null written here reaches
            // MovementEvent as null.
            val name = source.readString()
            val type = source.readInt()
            return MovementEvent(name, type)
        }
        else if(kind==15){
            // Key is read before value, and a null in either throws at the !!.
            val key = source.readString()
            val value = source.readString()
            return DetailSummaryItemUiModel(key!!, value!!)
        }
        else if(kind==16){
            // A title string is followed by a count-prefixed list of DetailSummaryItemUiModel,
            // each item read inline by its creator.
            return DetailSummaryUiModel(
                source.readString()!!,
                ArrayList<DetailSummaryItemUiModel>().apply { repeat(source.readInt()) { add(DetailSummaryItemUiModel.CREATOR.createFromParcel(source)) } }
            )
        }
        else if(kind==17){
            // The nested DetailSummaryUiModel comes first with no presence flag, followed by
            // image, quantity, summary text, title and two booleans stored as ints.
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
            // A counted list of order summary items comes first. createStringArrayList then reads
            // its own length prefix, and five plain strings follow; a null string list throws at
            // the !!.
            return OrderSummaryUiModel(
                ArrayList<OrderSummaryItemUiModel>().apply { repeat(source.readInt()) { add(OrderSummaryItemUiModel.CREATOR.createFromParcel(source)) } },
                source.createStringArrayList()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }
        else if(kind==19){
            // billItems, cstsOrderId, id and title are read in the same order that the Invoice
            // constructor takes them.
            val billItems = source.readString()
            val cstsOrderId = source.readInt()
            val id = source.readInt()
            val title = source.readString()
            return Invoice(billItems!!, cstsOrderId, id, title!!)
        }
        else if(kind==20){
            // The parcel holds the string before the int, which is the reverse of AppInfoTable's
            // argument order. The reads keep parcel order, and the two values swap places only in
            // the constructor call.
            val reactionPolicy = source.readString()!!
            val interactiveness = source.readInt()
            return AppInfoTable(interactiveness, reactionPolicy)
        }
        else if(kind==21){
            // The layout is a boolean stored as an int, two strings, and then the result type
            // stored by its enum name.
            val isTokenNotValid= source.readInt() != 0
            val message =source.readString()
            val title = source.readString()
            // valueOf matches the exact constant name, so an unknown name throws
            // IllegalArgumentException and a null throws at the !!.
            val messageType = DeleteAccountResultType.valueOf(source.readString()!!)
            return DeleteAccountUiModel(
                isTokenNotValid, message!!, title!!, messageType
            )
        }
        else if(kind==22){
            // The first, second and fifth strings may be null, the third and sixth are asserted
            // non-null, and the fourth value is a boolean stored as an int.
            return PopupWithEdittextArgs(
                source.readString(),
                source.readString(),
                source.readString()!!,
                source.readInt() != 0,
                source.readString(),
                source.readString()!!
            )
        }
        else if(kind==23){
            // The wrapped PelsaBexUiModel is read in place by its creator, with no null flag
            // before it.
            val pelsaBexResponse = PelsaBexUiModel.CREATOR.createFromParcel(source)
            return PelsaBexResponseUiModel(pelsaBexResponse)
        }
        else if(kind==24){
            // Three count-prefixed lists follow each other: products, addresses and thank-you
            // notes. Each list's count is read only after all of the previous list's items are
            // consumed.
            val productsPelsaBexUiModelSize = source.readInt()
            val products=ArrayList<ProductsPelsaBexUiModel>(productsPelsaBexUiModelSize)
            for (index in 0 until productsPelsaBexUiModelSize) {
                products.add(ProductsPelsaBexUiModel.CREATOR.createFromParcel(source))
            }
            val addressUiModelSize = source.readInt()
            val addressList=ArrayList<AddressUiModel>(addressUiModelSize)
            for (index in 0 until addressUiModelSize) {
                // parcelableCreator from kotlinx.parcelize looks up the generated creator for
                // AddressUiModel, so each address is read by that class's generated code.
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
            // The nested CreateWishListUiModel is read first, then the success message, then a
            // string list that carries its own length prefix.
            val pelsaBexUiModel = CreateWishListUiModel.CREATOR.createFromParcel(source)
            val successMessage = source.readString()
            val productCodes = source.createStringArrayList()
            return CreateWishListResponseUiModel(pelsaBexUiModel, successMessage!!, productCodes!!)
        }
        else if(kind==26){
            // name is read before titleGift, and both are asserted non-null.
            val name = source.readString()
            val titleGift = source.readString()
            return CreateWishListUiModel(name!!, titleGift!!)
        }
        else if(kind==27){
            // The argument order is long, string, long, int, long, and the reads follow it left to
            // right.
            return ProductsPelsaBexUiModel(
                source.readLong(),
                source.readString()!!,
                source.readLong(),
                source.readInt(),
                source.readLong()
            )
        }
        else if(kind==28){
            // The nine fields include dateOfClose as a long, noteId and userId as ints, and
            // hasUserNoteForText as a boolean stored as an int.
            val dateOfClose = source.readLong()
            val detail = source.readString()
            val editorSelectedDate = source.readString()
            val giftUserFullName = source.readString()
            val hasUserNoteForText = source.readInt() != 0
            val message = source.readString()
            val noteId = source.readInt()
            val title = source.readString()
            val userId = source.readInt()
            return ThankYouNoteUiModel(
                dateOfClose,detail!!,editorSelectedDate!!,giftUserFullName!!,
                hasUserNoteForText, message!!, noteId, title!!, userId
            )
        }
        else{
            // This branch is reached for every kind not matched above, including negative values
            // and anything above 28, and it reads five strings, each asserted non-null.
            val description=source.readString()
            val errorCode=source.readString()
            val explanation=source.readString()
            val information=source.readString()
            val title=source.readString()
            return CustomerRefundBuyerUiModel(description!!,errorCode!!,explanation!!,information!!,title!!)
        }
    }

    /**
     * The branching mirrors createModel, so the array's element class matches the model for the
     * same kind, and any other kind gives a CustomerRefundBuyerUiModel array. The cast to
     * Array<Any?> succeeds because JVM arrays are covariant, but storing an object of a different
     * type into the result throws ArrayStoreException.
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
