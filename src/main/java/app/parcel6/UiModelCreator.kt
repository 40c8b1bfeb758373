/*
 * Rebuilds UI models from an Android Parcel through one Parcelable.Creator whose constructor index
 * selects the model type. createFromParcel and newArray both dispatch on that index: createModel
 * builds an instance and createArray builds a typed array, so the two when blocks must map every
 * index to the same type. Each branch reads fields in a fixed order that has to match the order in
 * which the model was written, because a Parcel holds no field names. Nested models are read
 * inline from the same parcel by their own creators, and lists are stored as a count followed by
 * the elements.
 */
package app.parcel6

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry
import com.lcw.feature.checkout.domain.model.notification.DeepLinksUiModel
import com.lcw.feature.checkout.domain.model.notification.NotificationListUiModel
import com.lcw.feature.checkout.domain.model.notification.NotificationUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ConsolidatedOrderUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.CreditCardInfoUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.ApprovalUiModel
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.CargoInfoUiModel
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.CompleteReturnComponentUiModel
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.ContinueShoppingUiModel
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.InfoMessageReturnUiModel
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.ReturnStoreInfoUiModel
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import com.lcw.feature.precheckout.domain.model.home.CategoryUiModel
import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
import com.lcw.feature.precheckout.domain.model.home.CustomerOrderStatusUiModel
import com.lcw.feature.precheckout.domain.model.home.FontUiModel
import com.lcw.feature.precheckout.domain.model.home.LastOrderStatusDataUiModel
import com.lcw.feature.precheckout.domain.model.home.LastOrderStatusUiModel
import com.lcw.feature.precheckout.domain.model.home.LiveSuperAppUiModel
import com.lcw.feature.precheckout.domain.model.home.MenuResultUiModel
import com.lcw.feature.precheckout.domain.model.home.MenuUiModel
import com.lcw.feature.precheckout.domain.model.home.PinPictureUiModel
import com.lcw.feature.precheckout.domain.model.home.PinProductUiModel
import com.lcw.feature.precheckout.domain.model.home.PinSearchOptionSummaryUiModel
import com.lcw.feature.precheckout.domain.model.home.PinnedProductsUiModel
import com.lcw.feature.precheckout.domain.model.home.PopularTagProductsUiModel
import com.lcw.feature.precheckout.domain.model.home.SplashUiModel
import com.lcw.feature.precheckout.domain.model.home.SubMenuItemUiModel
import com.lcw.feature.precheckout.domain.model.home.SuperAppListUiModel
import com.lcw.feature.precheckout.domain.model.home.SuperAppMenuUiModel
import com.lcw.feature.precheckout.domain.model.home.TemplateUiModel
import com.lcw.feature.precheckout.domain.model.illuminating.IlluminatingPolicyResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.widget.RecommendationInfoUiModel
import com.lcw.feature.product.domain.model.widget.WidgetUiModel
import app.orderreturn.CompleteReturnType
import textunit.LayoutInflaterUtils
import com.lcw.feature.product.domain.model.product.DiscountInfoUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.ReturnRefundUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.StoreInfoUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.InfoMessageUiModel
import kotlinx.parcelize.parcelableCreator
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

// Parcelable creator shared by several models; the index picks the model that is read.
class UiModelCreator<T>(
    val _androidParcelCreatorIndex: Int
) : Parcelable.Creator<T> {

    /**
     * The cast is unchecked, so an index that does not match T is not caught here; the mismatch
     * surfaces as a ClassCastException where the caller uses the result as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createModel(parcel) as T

    /**
     * Returns an array of nulls of length size whose runtime element type is chosen by the same
     * index as createModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = createArray(size) as Array<T?>

    /**
     * Reads one model from the current parcel position; every read advances that position, so no
     * branch may skip, reorder or add a read unless the writer does the same.
     */
    private fun createModel(parcel: Parcel): Any = when (_androidParcelCreatorIndex) {
        0 -> {
            // The list is stored as a count followed by its elements; a negative count makes the
            // ArrayList constructor throw IllegalArgumentException.
            val _size = parcel.readInt()
            val _list = ArrayList<CustomerOrderStatusUiModel>(_size)
            var _c = 0
            while (_c != _size) {
                // The counter starts at 0 and the loop stops only when the returned value equals
                // _size; with _size 0 the call is never made and the model gets an empty list.
                _c = org.bouncycastle.jcajce.provider.digest.a.d(
                    CustomerOrderStatusUiModel.CREATOR,
                    parcel, _list, _c, 1
                )
            }
            LastOrderStatusDataUiModel(
                _list
            )
        }

        // The nested data model is stored inline, not as a reference, so its fields follow
        // directly in the parcel.
        1 -> {
            LastOrderStatusUiModel(
                data = parcelableCreator<LastOrderStatusDataUiModel>().createFromParcel(parcel)
            )
        }

        // Fifteen values in a fixed order: a long, a string, an int, seven strings, a long, an
        // inline splash model, a long and two flags. Each flag is an int where any nonzero value,
        // such as 1 or 2, reads as true and 0 reads as false. Each readString()!! throws
        // NullPointerException when a null string was written.
        2 -> {
            LiveSuperAppUiModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcelableCreator<SplashUiModel>().createFromParcel(parcel),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        3 -> {
            MenuResultUiModel(
                parcelableCreator<MenuUiModel>().createFromParcel(parcel)
            )
        }

        // Here lists use repeat over the stored count, so a negative count yields an empty list
        // rather than an exception, unlike the branches that presize an ArrayList.
        4 -> MenuUiModel(
            CategoryUiModel.CREATOR.createFromParcel(parcel),
            ArrayList<CategoryComponent>().apply { repeat(parcel.readInt()) { add(CategoryComponent.CREATOR.createFromParcel(parcel)) } }
        )

        // The flag comes first in this layout, before the five strings and the trailing long.
        5 -> {
            PinPictureUiModel(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        // Pictures are stored as a count plus inline models. The discount, summary, event and
        // amount models are inline and required, so none of them is preceded by a null marker.
        6 -> PinProductUiModel(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcelableCreator<DiscountInfoUiModel>().createFromParcel(parcel),
            ArrayList<PinPictureUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<PinPictureUiModel>().createFromParcel(parcel)) } },
            parcelableCreator<PinSearchOptionSummaryUiModel>().createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readLong(),
            parcelableCreator<ProductEventInfoUiModel>().createFromParcel(parcel),
            parcelableCreator<AmountInfoUiModel>().createFromParcel(parcel)
        )

        // Only numbers: a double, an int, a double and a long, with no strings or null markers.
        7 -> {
            PinSearchOptionSummaryUiModel(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readLong()
            )
        }

        8 -> PinnedProductsUiModel(
            ArrayList<PinProductUiModel>().apply { repeat(parcel.readInt()) { add(parcelableCreator<PinProductUiModel>().createFromParcel(parcel)) } }
        )

        // Each element goes through readParcelable, which reads a class name before the data, so
        // the list can hold mixed Parcelable types. The class loader of this model resolves them,
        // and a null element throws at the !!.
        9 -> PopularTagProductsUiModel(
            parcel.readLong(),
            ArrayList<Parcelable>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable<Parcelable>(PopularTagProductsUiModel::class.java.classLoader)!!) } }
        )

        // Twelve required fields; strings and longs mix in the order shown, and the single int
        // flag is the tenth value.
        10 -> {
            SplashUiModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        11 -> {
            val _id = run {
                // The id list is stored as a count followed by that many ints; for example 2, 7, 9
                // yields the list [7, 9].
                val _size = parcel.readInt()
                val _result = ArrayList<Int>(_size)
                for (_i in 0 until _size) _result.add(parcel.readInt())
                _result
            }
            val _icon = parcel.readInt()
            // The icon entity follows inline with no null marker, so FontUiModel.CREATOR consumes
            // its fields before the age limit is read.
            val _iconEntity = FontUiModel.CREATOR.createFromParcel(parcel)
            val _ageLimit = parcel.readLong()
            // Strings are read into nullable locals and checked with !! only when the model is
            // built, so a null string throws after all fields have been consumed.
            val _appIconBlur = parcel.readString()
            val _appShowIcon = parcel.readInt() != 0
            val _baseFontId = parcel.readInt()
            val _mobileLandingPath = parcel.readString()
            val _contentPath = parcel.readString()
            val _left = parcel.readLong()
            val _order = parcel.readLong()
            val _parentId = parcel.readLong()
            val _publishFlag = parcel.readString()
            val _blur = parcel.readInt() != 0
            val _currentSuperAppRelationshipName = parcel.readString()
            val _currentSuperAppTitle = parcel.readString()
            val _themeId = parcel.readLong()
            val _name = parcel.readString()
            SubMenuItemUiModel(
                _id,
                _icon,
                _iconEntity,
                _ageLimit,
                _appIconBlur!!,
                _appShowIcon,
                _baseFontId,
                _mobileLandingPath!!,
                _contentPath!!,
                _left,
                _order,
                _parentId,
                _publishFlag!!,
                _blur,
                _currentSuperAppRelationshipName!!,
                _currentSuperAppTitle!!,
                _themeId,
                _name!!
            )
        }

        12 -> {
            // Same count-driven loop as for the order statuses, here collecting super app entries.
            val _superApps = run {
                val _size = parcel.readInt()
                val _list = ArrayList<LiveSuperAppUiModel>(_size)
                var _c = 0
                while (_c != _size) {
                    _c = org.bouncycastle.jcajce.provider.digest.a.d(
                        parcelableCreator<LiveSuperAppUiModel>(),
                        parcel, _list, _c, 1
                    )
                }
                _list
            }
            SuperAppListUiModel(
                _superApps
            )
        }

        13 -> {
            SuperAppMenuUiModel(
                result = parcelableCreator<MenuResultUiModel>().createFromParcel(parcel)
            )
        }

        14 -> {
            // Components come first, then the template id, the title and the visibility flag, so
            // the component count must be read before anything else.
            val _components = run {
                val _size = parcel.readInt()
                val _list = ArrayList<ComponentUiModel>(_size)
                var _c = 0
                while (_c != _size) {
                    _c = org.bouncycastle.jcajce.provider.digest.a.d(
                        ComponentUiModel.CREATOR,
                        parcel, _list, _c, 1
                    )
                }
                _list
            }
            val _templateId = parcel.readLong()
            val _title = parcel.readString()
            val _titleVisible = parcel.readInt() != 0
            TemplateUiModel(
                _components,
                _templateId,
                _title!!,
                _titleVisible
            )
        }

        15 -> {
            // Delegates to ExoPlayer's creator for HLS track metadata; the layout of this entry is
            // defined by that class, not here.
            HlsTrackMetadataEntry.CREATOR.createFromParcel(parcel)
        }

        16 -> {
            DeepLinksUiModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        17 -> {
            // The notification list precedes its flag, so the flag is read only after every
            // notification has been consumed.
            val _notifications = run {
                val _size = parcel.readInt()
                val _list = ArrayList<NotificationUiModel>(_size)
                var _c = 0
                while (_c != _size) {
                    _c = org.bouncycastle.jcajce.provider.digest.a.d(
                        parcelableCreator<NotificationUiModel>(),
                        parcel, _list, _c, 1
                    )
                }
                _list
            }
            val _canShowNotification = parcel.readInt() != 0
            NotificationListUiModel(
                _notifications,
                _canShowNotification
            )
        }

        18 -> {
            val _id = parcel.readLong()
            // The closing description and the validity date are passed on even when null, unlike
            // the strings checked with !!, which throw on null.
            val _notificationDate = parcel.readString()
            val _closeButtonDescription = parcel.readString()
            // An int marker precedes the deep links: 0 means null and no further data, and any
            // other value means an inline DeepLinksUiModel follows.
            val _deepLinks = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<DeepLinksUiModel>().createFromParcel(parcel)
            }
            val _mobileNumberDescription = parcel.readString()
            val _showUpThisBarText = parcel.readString()
            val _initMobileNumber = parcel.readLong()
            val _validityDate = parcel.readString()
            // The last three arguments are read inline during the call, after the validity date,
            // because Kotlin evaluates arguments left to right.
            NotificationUiModel(
                _id,
                _notificationDate!!,
                _closeButtonDescription,
                _deepLinks,
                _mobileNumberDescription!!,
                _showUpThisBarText!!,
                _initMobileNumber,
                _validityDate,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        19 -> {
            ApprovalUiModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        // Thirteen arguments. The refund list uses readParcelable for each element, and the QR
        // result may be null, while the store info must be present or the !! throws.
        20 -> CargoInfoUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ArrayList<ReturnRefundUiModel>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable<ReturnRefundUiModel>(CargoInfoUiModel::class.java.classLoader)!!) } },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readParcelable<QrResultUiModel>(CargoInfoUiModel::class.java.classLoader),
            parcel.readParcelable<StoreInfoUiModel>(CargoInfoUiModel::class.java.classLoader)!!
        )

        // The return type is stored by enum name; a name with no matching CompleteReturnType
        // constant makes valueOf throw IllegalArgumentException. The nested models then follow
        // inline in the order shown.
        21 -> CompleteReturnComponentUiModel(
            CompleteReturnType.valueOf(parcel.readString()!!),
            ApprovalUiModel.CREATOR.createFromParcel(parcel)!!,
            CargoInfoUiModel.CREATOR.createFromParcel(parcel)!!,
            InfoMessageReturnUiModel.CREATOR.createFromParcel(parcel),
            ReturnStoreInfoUiModel.CREATOR.createFromParcel(parcel),
            ContinueShoppingUiModel.CREATOR.createFromParcel(parcel)!!
        )

        22 -> {
            ContinueShoppingUiModel(
                title = parcel.readString()!!
            )
        }

        // A title string followed by a count and that many info messages, each read with its class
        // name.
        23 -> InfoMessageReturnUiModel(
            parcel.readString()!!,
            ArrayList<InfoMessageUiModel>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable<InfoMessageUiModel>(InfoMessageReturnUiModel::class.java.classLoader)!!) } }
        )

        // The store info is read with its class name and must not be null.
        24 -> ReturnStoreInfoUiModel(
            parcel.readString()!!,
            parcel.readParcelable<StoreInfoUiModel>(ReturnStoreInfoUiModel::class.java.classLoader)!!
        )

        25 -> {
            IlluminatingPolicyResponseUiModel(
                content = parcel.readString()!!
            )
        }

        // All three strings may be null; none of them is checked.
        26 -> {
            RecommendationInfoUiModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        27 -> {
            // Every field of the widget is optional: the axis count, the content list and the
            // recommendation info each have an int null marker, and the layout type is a nullable
            // string. For example, markers 1, 4 then 0 give an axis count of 4 and a null content
            // list.
            val _axisCount = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val _content = if (parcel.readInt() == 0) {
                null
            } else {
                // Inside the present branch the list again uses a count and the counter loop, so
                // an empty but non-null list is stored as marker 1 followed by count 0.
                val _size = parcel.readInt()
                val _resultInner0 = ArrayList<ProductBoxUiModel>(_size)
                var _cInner0 = 0
                while (_cInner0 != _size) {
                    _cInner0 = org.bouncycastle.jcajce.provider.digest.a.d(
                        parcelableCreator<ProductBoxUiModel>(),
                        parcel, _resultInner0, _cInner0, 1
                    )
                }
                _resultInner0
            }
            val _layoutType = parcel.readString()
            val _recommendationInfo = if (parcel.readInt() == 0) {
                null
            } else {
                RecommendationInfoUiModel.CREATOR.createFromParcel(parcel)
            }
            WidgetUiModel(
                _axisCount,
                _content,
                _layoutType,
                _recommendationInfo
            )
        }

        28 -> {
            ConsolidatedOrderUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        else -> {
            // Any index outside 0 to 28, including a negative one, lands here and reads a credit
            // card model from four required strings.
            CreditCardInfoUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
    }

    /**
     * Must stay in step with createModel: each index here names the same type that its branch
     * there builds, so arrays created by the parcel hold the right element type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createArray(size: Int): Array<Any?> = when (_androidParcelCreatorIndex) {
        0 -> arrayOfNulls<LastOrderStatusDataUiModel>(size)
        1 -> arrayOfNulls<LastOrderStatusUiModel>(size)
        2 -> arrayOfNulls<LiveSuperAppUiModel>(size)
        3 -> arrayOfNulls<MenuResultUiModel>(size)
        4 -> arrayOfNulls<MenuUiModel>(size)
        5 -> arrayOfNulls<PinPictureUiModel>(size)
        6 -> arrayOfNulls<PinProductUiModel>(size)
        7 -> arrayOfNulls<PinSearchOptionSummaryUiModel>(size)
        8 -> arrayOfNulls<PinnedProductsUiModel>(size)
        9 -> arrayOfNulls<PopularTagProductsUiModel>(size)
        10 -> arrayOfNulls<SplashUiModel>(size)
        11 -> arrayOfNulls<SubMenuItemUiModel>(size)
        12 -> arrayOfNulls<SuperAppListUiModel>(size)
        13 -> arrayOfNulls<SuperAppMenuUiModel>(size)
        14 -> arrayOfNulls<TemplateUiModel>(size)
        15 -> arrayOfNulls<HlsTrackMetadataEntry>(size)
        16 -> arrayOfNulls<DeepLinksUiModel>(size)
        17 -> arrayOfNulls<NotificationListUiModel>(size)
        18 -> arrayOfNulls<NotificationUiModel>(size)
        19 -> arrayOfNulls<ApprovalUiModel>(size)
        20 -> arrayOfNulls<CargoInfoUiModel>(size)
        21 -> arrayOfNulls<CompleteReturnComponentUiModel>(size)
        22 -> arrayOfNulls<ContinueShoppingUiModel>(size)
        23 -> arrayOfNulls<InfoMessageReturnUiModel>(size)
        24 -> arrayOfNulls<ReturnStoreInfoUiModel>(size)
        25 -> arrayOfNulls<IlluminatingPolicyResponseUiModel>(size)
        26 -> arrayOfNulls<RecommendationInfoUiModel>(size)
        27 -> arrayOfNulls<WidgetUiModel>(size)
        28 -> arrayOfNulls<ConsolidatedOrderUiModel>(size)
        else -> arrayOfNulls<CreditCardInfoUiModel>(size)
    } as Array<Any?>

}
