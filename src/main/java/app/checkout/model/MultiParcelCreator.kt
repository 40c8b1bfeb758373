/*
 * Rebuilds objects from an Android Parcel, with one creator instance per target type chosen by an
 * integer kind. createFromParcel reads fields in a fixed order and passes them to constructors.
 * Nested lists and child objects are read by calling other types' CREATOR objects on the same
 * parcel, so the read position advances through the whole nested tree in one pass. newArray
 * returns a typed, null-filled array for the same kind. Because a Parcel carries no field names,
 * the read order in each branch must match the write order of the matching type exactly.
 */
package app.checkout.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.fentavio.peltedor.exoplayer2.common.drm.DrmInitData
import com.fentavio.peltedor.exoplayer2.common.metadata.Metadata
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.PrivateCommand
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.SpliceInsertCommand
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.SpliceNullCommand
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.SpliceScheduleCommand
import com.fentavio.peltedor.exoplayer2.extractor.metadata.scte35.TimeSignalCommand
import com.fentavio.peltedor.exoplayer2.extractor.metadata.vorbis.VorbisComment
import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel
import com.lcw.feature.checkout.domain.model.orderlist.Order
import com.lcw.feature.checkout.domain.model.orderlist.OrderHistoryPopupUiModel
import com.lcw.feature.checkout.domain.model.orderlist.OrderInfoMessageUiModel
import com.lcw.feature.checkout.domain.model.orderlist.OrderList
import com.lcw.feature.checkout.domain.model.orderlist.OrderProductUiModel
import com.lcw.feature.checkout.domain.model.orderlist.QuickFilter
import com.lcw.feature.checkout.domain.model.orderlist.RedirectButtonMessageUiModel
import com.lcw.feature.checkout.domain.model.orderlist.StatusMessageUiModel
import com.lcw.feature.checkout.domain.model.orderlist.TimeFilterUiModel
import com.lcw.feature.checkout.presentation.checkout.model.PersonalNumberUiModel
import com.lcw.feature.precheckout.presentation.favorites.collectionList.AuthTabs
import com.lcw.feature.product.domain.model.combinewidget.CombineOutFitsUiModel
import com.lcw.feature.product.domain.model.combinewidget.CombineWidgetUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentImagesUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentSortingOptionsUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentSubFilterUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentSummaryUiModel
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.commentSummary.ImageStatusType
import com.lcw.feature.product.domain.model.commentSummary.InsertUpdateCommentResponseUiModel
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType
import com.lcw.feature.product.domain.model.productDetail.model.ProductCommentsUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.FilterItemUiModel

/**
 * kind is fixed at construction and selects both the type createFromParcel builds and the array
 * type newArray allocates; the two when blocks map the numbers 0 to 28 to the same types, and any
 * other value, including a negative one, falls to FilterItemUiModel in both.
 */
class MultiParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch consumes values one after another from the parcel's current position; reading
     * one value too many or too few shifts every later read, so a mismatch in a parent object also
     * corrupts the nested children read after it.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Kotlin evaluates named arguments in the order they are written, so the order of these
        // lines is the order on the wire. Booleans travel as ints, and any non-zero value is read
        // as true.
        0 -> PersonalNumberUiModel(
            personalNumber = parcel.readString(),
            companyNumber = parcel.readString(),
            companyName = parcel.readString(),
            companyType = parcel.readString(),
            taxOffice = parcel.readString(),
            invoiceType = parcel.readString(),
            cards = parcel.readString(),
            billingFullName = parcel.readString(),
            districtCode = parcel.readString(),
            neighborhoodCode = parcel.readString(),
            isTCValid = (parcel.readInt() != 0),
            isTaxNumberValid = (parcel.readInt() != 0),
            identificationId = parcel.readLong(),
        )

        // The types at kinds 1, 2, 3, 5, 19 and 20 read themselves through their own Parcel
        // constructors, so their layout is defined in those classes rather than in this when.
        1 -> DrmInitData(parcel)
        2 -> PrivateCommand(parcel)
        3 -> SpliceInsertCommand(parcel)
        // SpliceNullCommand consumes nothing from the parcel, so the read position is left
        // unchanged.
        4 -> SpliceNullCommand()
        5 -> SpliceScheduleCommand(parcel)
        // Both values are longs read in sequence, so swapping their write order would silently
        // swap the constructor arguments without any type error.
        6 -> TimeSignalCommand(parcel.readLong(), parcel.readLong())
        // Nullable lists use a leading int flag, where 0 means null; otherwise an int count
        // follows, then that many ProductBoxUiModel entries. For example, flag 1 with count 2
        // reads two boxes, and flag 1 with count 0 gives an empty list, which is distinct from
        // null. baseboxCode uses the same flag-then-value pattern for a nullable Long.
        7 -> CombineOutFitsUiModel(
            productBox = if (parcel.readInt() != 0) arrayListOf<ProductBoxUiModel>().apply {
                repeat(parcel.readInt()) { add(ProductBoxUiModel.CREATOR.createFromParcel(parcel)) }
            } else null,
            baseboxCode = if (parcel.readInt() != 0) parcel.readLong() else null,
        )

        // Each outfit is read through CombineOutFitsUiModel.CREATOR from the same parcel, and each
        // outfit reads its own flagged box list, so one widget can consume a deep run of the
        // stream before houseMessage is reached.
        8 -> CombineWidgetUiModel(
            combineOutFits = if (parcel.readInt() != 0) arrayListOf<CombineOutFitsUiModel>().apply {
                repeat(parcel.readInt()) { add(CombineOutFitsUiModel.CREATOR.createFromParcel(parcel)) }
            } else null,
            houseMessage = parcel.readString(),
        )

        // groupStatus stays a raw int, while the int that follows it is converted to a Boolean,
        // with any non-zero value read as true.
        9 -> DeliveryOptionUiModel(
            deliveryDescription = parcel.readString(),
            deliveryTypeId = parcel.readLong(),
            countdownEndDate = parcel.readString(),
            deliveryType = parcel.readString(),
            buttonMessage = parcel.readString(),
            groupStatus = parcel.readInt(),
            isSelected = (parcel.readInt() != 0),
            expectedShipmentDateHint = parcel.readString(),
        )

        // Unlike the flagged lists in kinds 7 and 8, products and statusMessage have no null flag:
        // an int count is read directly, the list is never null, and a count of 0 gives an empty
        // list. infoMessage is also read unconditionally, so a full OrderInfoMessageUiModel must
        // always be present in the stream between those two lists.
        10 -> Order(
            lastUpdateDate = parcel.readLong(),
            orderKey = parcel.readString(),
            orderDate = parcel.readString(),
            paymentMethod = parcel.readString(),
            cargoTotalPrice = parcel.readDouble(),
            billCode = parcel.readString(),
            products = arrayListOf<OrderProductUiModel>().apply {
                repeat(parcel.readInt()) { add(OrderProductUiModel.CREATOR.createFromParcel(parcel)) }
            },
            infoMessage = OrderInfoMessageUiModel.CREATOR.createFromParcel(parcel),
            statusMessage = arrayListOf<StatusMessageUiModel>().apply {
                repeat(parcel.readInt()) { add(StatusMessageUiModel.CREATOR.createFromParcel(parcel)) }
            },
            cargoTotalCount = parcel.readLong(),
            cargoTypeDescription = parcel.readString(),
            returnCargoProcess = (parcel.readInt() != 0),
            parentOrderKey = parcel.readLong(),
        )

        11 -> OrderHistoryPopupUiModel(
            popupMessage = parcel.readString(),
            openFromPage = parcel.readString(),
            orderHistoryTrendFilter = parcel.readString(),
        )

        12 -> OrderInfoMessageUiModel(
            infoMessage = parcel.readString()
        )

        // Each order is read through Order.CREATOR, so a complete order layout repeats count times
        // in the stream. totalCount is a separate int read after the orders and is not derived
        // from the list size. popupMessage is the only nullable field, placed behind a 0 or
        // non-zero flag at the very end.
        13 -> OrderList(
            orders = arrayListOf<Order>().apply {
                repeat(parcel.readInt()) { add(Order.CREATOR.createFromParcel(parcel)) }
            },
            totalCount = parcel.readInt(),
            timeFilters = arrayListOf<TimeFilterUiModel>().apply {
                repeat(parcel.readInt()) { add(TimeFilterUiModel.CREATOR.createFromParcel(parcel)) }
            },
            quickFilters = arrayListOf<QuickFilter>().apply {
                repeat(parcel.readInt()) { add(QuickFilter.CREATOR.createFromParcel(parcel)) }
            },
            emptyOrderTextTrend = parcel.readString(),
            popupMessage = if (parcel.readInt() != 0) OrderHistoryPopupUiModel.CREATOR.createFromParcel(parcel) else null,
        )

        14 -> OrderProductUiModel(
            productId = parcel.readLong(),
            productCode = parcel.readLong(),
            productSku = parcel.readLong(),
            productSize = parcel.readLong(),
            productName = parcel.readString(),
        )

        // buttonMessage has no null flag, so every QuickFilter in the stream carries a full
        // RedirectButtonMessageUiModel after its five leading fields.
        15 -> QuickFilter(
            id = parcel.readInt(),
            name = parcel.readString(),
            small = parcel.readString(),
            medium = parcel.readString(),
            filter = parcel.readString(),
            buttonMessage = RedirectButtonMessageUiModel.CREATOR.createFromParcel(parcel),
        )

        16 -> RedirectButtonMessageUiModel(
            buttonIcon = parcel.readString(),
            hint = parcel.readString(),
            link = parcel.readString(),
            buttonText = parcel.readString(),
        )

        17 -> StatusMessageUiModel(
            statusId = parcel.readInt(),
            statusMessage = parcel.readString(),
            statusSubMessage = parcel.readString(),
            color = parcel.readString(),
        )

        18 -> TimeFilterUiModel(
            id = parcel.readString(),
            name = parcel.readString(),
        )

        19 -> Metadata(parcel)
        20 -> VorbisComment(parcel)
        // The enum is stored by its name. The !! throws NullPointerException when the string is
        // null, and valueOf throws IllegalArgumentException for a name that matches no AuthTabs
        // constant, so renaming a constant breaks reading of values written under the old name.
        21 -> AuthTabs.valueOf(parcel.readString()!!)
        // frontImage is read with readParcelable through the CommentImagesUiModel class loader and
        // is null when null was written; the five fields before it are plain ints, longs and
        // strings.
        22 -> CommentImagesUiModel(
            imageId = parcel.readInt(),
            imageCaptureDate = parcel.readString(),
            imageSize = parcel.readLong(),
            imageContentType = parcel.readString(),
            imageUrl = parcel.readString(),
            frontImage = parcel.readParcelable<Bitmap>(CommentImagesUiModel::class.java.classLoader),
        )

        23 -> CommentSortingOptionsUiModel(
            sortTypeId = parcel.readLong(),
            sortType = parcel.readString(),
            subHeaderText = parcel.readString(),
            optionName = parcel.readString(),
        )

        24 -> CommentSubFilterUiModel(
            subFilterName = parcel.readString(),
            subFilterCount = parcel.readInt(),
            isDefault = (parcel.readInt() != 0),
            subFilterType = parcel.readString(),
        )

        // Seven lists are read, each preceded only by its count with no null flag, so none of them
        // is ever null. evaluations and questionEvaluations both use EvaluationUiModel.CREATOR.
        // The scalar fields between the lists sit at fixed positions, so inserting a field
        // anywhere shifts every list that follows it.
        25 -> CommentSummaryUiModel(
            evaluations = arrayListOf<EvaluationUiModel>().apply {
                repeat(parcel.readInt()) { add(EvaluationUiModel.CREATOR.createFromParcel(parcel)) }
            },
            totalEvaluations = parcel.readLong(),
            questionEvaluations = arrayListOf<EvaluationUiModel>().apply {
                repeat(parcel.readInt()) { add(EvaluationUiModel.CREATOR.createFromParcel(parcel)) }
            },
            unAnsweredQuestions = parcel.readLong(),
            commentSortType = arrayListOf<CommentSortingOptionsUiModel>().apply {
                repeat(parcel.readInt()) { add(CommentSortingOptionsUiModel.CREATOR.createFromParcel(parcel)) }
            },
            filters = arrayListOf<ProductItemUiModel>().apply {
                repeat(parcel.readInt()) { add(ProductItemUiModel.CREATOR.createFromParcel(parcel)) }
            },
            frequentlyBoughtTogether = arrayListOf<ProductBoxUiModel>().apply {
                repeat(parcel.readInt()) { add(ProductBoxUiModel.CREATOR.createFromParcel(parcel)) }
            },
            activateCommentEdit = (parcel.readInt() != 0),
            commentId = parcel.readInt(),
            commentValue = parcel.readString(),
            frontCommentEditText = parcel.readString(),
            productComments = arrayListOf<ProductCommentsUiModel>().apply {
                repeat(parcel.readInt()) { add(ProductCommentsUiModel.CREATOR.createFromParcel(parcel)) }
            },
            // Elements are read through the class loader of CommentSummaryUiModel.
            variants = arrayListOf<Parcelable?>().apply {
                // Elements may be null and keep their own concrete Parcelable types, because
                // readParcelable reads the class name that writeParcelable stores before each
                // item.
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable(CommentSummaryUiModel::class.java.classLoader))
                }
            },
        )

        // The model is built from positional arguments, so each read maps to the constructor
        // parameter at the same index. With a long run of mixed longs, ints, doubles, strings and
        // booleans, adding or reordering a field means changing the writer and this list in
        // lockstep, and a type mismatch may compile but still misread the bytes.
        26 -> EvaluationUiModel(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString(),
            (parcel.readInt() != 0),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readDouble(),
            parcel.readDouble(),
            (parcel.readInt() != 0),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readLong(),
            (parcel.readInt() != 0),
            parcel.readInt(),
            if (parcel.readInt() != 0) arrayListOf<CommentImagesUiModel>().apply {
                // The images field is the one flagged nullable list in this model: a 0 flag yields
                // null, and otherwise a count and that many CommentImagesUiModel entries follow.
                repeat(parcel.readInt()) { add(CommentImagesUiModel.CREATOR.createFromParcel(parcel)) }
            } else null,
            (parcel.readInt() != 0),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            (parcel.readInt() != 0),
            (parcel.readInt() != 0),
            (parcel.readInt() != 0),
            arrayListOf<Long>().apply {
                // An int count is followed by that many raw longs, so count 3 reads three longs.
                // There is no per-element null marker, so no element is ever null.
                repeat(parcel.readInt()) {
                    add(parcel.readLong())
                }
            },
            parcel.readInt(),
            parcel.readString(),
            parcel.readFloat(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            (parcel.readInt() != 0),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            VoteStatusType.CREATOR.createFromParcel(parcel),
            (parcel.readInt() != 0),
            (parcel.readInt() != 0),
        )

        // ImageStatusType follows the same name-based rule as AuthTabs: a null string or an
        // unknown constant name makes this read throw.
        27 -> ImageStatusType.valueOf(parcel.readString()!!)
        28 -> InsertUpdateCommentResponseUiModel(
            commentId = parcel.readInt(),
            redirectReviewId = parcel.readString(),
        )

        else -> FilterItemUiModel(
            name = parcel.readString(),
            id = parcel.readLong(),
            image = parcel.readString(),
            type = parcel.readInt(),
            attributeName = parcel.readString(),
            itemCount = parcel.readInt(),
            hex = parcel.readString(),
            mile = parcel.readString(),
        )
    }

    /**
     * The arrays are null-filled at the requested size, with the element type picked by the same
     * kind mapping as createFromParcel. Parcel's typed-array reading fills the returned array with
     * createFromParcel results, so the two mappings must stay in step.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<PersonalNumberUiModel>(size)
        1 -> arrayOfNulls<DrmInitData>(size)
        2 -> arrayOfNulls<PrivateCommand>(size)
        3 -> arrayOfNulls<SpliceInsertCommand>(size)
        4 -> arrayOfNulls<SpliceNullCommand>(size)
        5 -> arrayOfNulls<SpliceScheduleCommand>(size)
        6 -> arrayOfNulls<TimeSignalCommand>(size)
        7 -> arrayOfNulls<CombineOutFitsUiModel>(size)
        8 -> arrayOfNulls<CombineWidgetUiModel>(size)
        9 -> arrayOfNulls<DeliveryOptionUiModel>(size)
        10 -> arrayOfNulls<Order>(size)
        11 -> arrayOfNulls<OrderHistoryPopupUiModel>(size)
        12 -> arrayOfNulls<OrderInfoMessageUiModel>(size)
        13 -> arrayOfNulls<OrderList>(size)
        14 -> arrayOfNulls<OrderProductUiModel>(size)
        15 -> arrayOfNulls<QuickFilter>(size)
        16 -> arrayOfNulls<RedirectButtonMessageUiModel>(size)
        17 -> arrayOfNulls<StatusMessageUiModel>(size)
        18 -> arrayOfNulls<TimeFilterUiModel>(size)
        19 -> arrayOfNulls<Metadata>(size)
        20 -> arrayOfNulls<VorbisComment>(size)
        21 -> arrayOfNulls<AuthTabs>(size)
        22 -> arrayOfNulls<CommentImagesUiModel>(size)
        23 -> arrayOfNulls<CommentSortingOptionsUiModel>(size)
        24 -> arrayOfNulls<CommentSubFilterUiModel>(size)
        25 -> arrayOfNulls<CommentSummaryUiModel>(size)
        26 -> arrayOfNulls<EvaluationUiModel>(size)
        27 -> arrayOfNulls<ImageStatusType>(size)
        28 -> arrayOfNulls<InsertUpdateCommentResponseUiModel>(size)
        else -> arrayOfNulls<FilterItemUiModel>(size)
    }
}
