/*
 * Rebuilds model objects from a Parcel through one Parcelable.Creator whose integer kind picks
 * both the class to read and the array element type. For most kinds, createFromParcel reads fields
 * one at a time in a fixed order that must match how the class wrote them. Nested lists are read
 * as a count followed by that many elements, each built by its element's own creator. The other
 * kinds pass the whole parcel to an existing CREATOR. newArray uses the same kind numbering, so
 * both switches must stay in step; any kind outside 0 to 28 falls to SharePhoto in both.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.versionedparcelable.ParcelImpl

import com.facebook.share.internal.ShareFeedContent
import com.facebook.share.model.AppGroupCreationContent
import com.facebook.share.model.CameraEffectArguments
import com.facebook.share.model.CameraEffectTextures
import com.facebook.share.model.GameRequestContent
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.ShareMessengerURLActionButton
import com.facebook.share.model.SharePhoto
import com.google.firebase.perf.session.PerfSession
import com.lcw.feature.checkout.domain.model.checkouttemplate.CheckoutTemplateUiModel
import com.lcw.feature.checkout.domain.model.checkouttemplate.ComponentUiModel
import com.lcw.feature.checkout.domain.model.contactform.ContactFormSubjectUiModel
import com.lcw.feature.checkout.domain.model.contactform.ContactFormUiModel
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.precheckout.domain.model.LcwText
import com.lcw.feature.precheckout.domain.model.SearchItemUiModel
import com.lcw.feature.precheckout.domain.model.home.FontUiModel
import com.lcw.feature.precheckout.presentation.commentsummary.commentfilter.model.FilterNavigationUiModel
import com.lcw.feature.product.domain.model.product.DetectedProductUiModel
import com.lcw.feature.product.domain.model.product.UploadImageSearchProductResultUiModel
import com.lcw.feature.product.domain.model.product.nostock.StockControlInfoUiModel
import com.lcw.feature.product.domain.model.product.nostock.StockInfoControlResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType
import com.lcw.feature.user.domain.auth.usecase.RegisterUseCase
import kotlinx.parcelize.parcelableCreator

/**
 * Parcelable creator shared by several classes; [kind] selects the class that is read
 * and the type of array that is created.
 */
class MultiParcelCreator<T>(
    @JvmField val kind: Int,
) : Parcelable.Creator<T> {
    /**
     * Each readString()!! throws NullPointerException if the parcel held a null string at that
     * position. The value of the when is cast to the erased T without a check, so a kind that does
     * not match T fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // Every branch reads from the parcel's current position, so reading one field too many or
        // too few shifts every later read.
        return when (kind) {
            // Kind 0 reads a string, two count-prefixed lists of DetectedProductUiModel, an int
            // and two strings. For example, counts 2 and 0 read two products into the first list
            // and none into the second, and the int right after the second count is the next
            // constructor argument.
            0 -> UploadImageSearchProductResultUiModel(
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<DetectedProductUiModel>(count).apply {
                        // The count also sets the ArrayList capacity, so a negative count makes
                        // the ArrayList constructor throw IllegalArgumentException before repeat
                        // runs.
                        repeat(count) {
                            // Elements are written inline with no type marker, so each one is read
                            // by DetectedProductUiModel's own CREATOR.
                            add(DetectedProductUiModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let { count ->
                    ArrayList<DetectedProductUiModel>(count).apply {
                        // The second list starts right where the last element of the first list
                        // ends.
                        repeat(count) {
                            add(DetectedProductUiModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            // Kind 1 leaves all reading to PerfSession's creator.
            1 -> PerfSession.CREATOR.createFromParcel(parcel)
            // Kind 2 reads five nullable strings, then five nullable booleans stored as a presence
            // int plus a value int. For example, ints 1, 0 give false, while a lone 0 gives null
            // and uses only one int.
            2 -> RegisterUseCase.Params(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // a zero marks a null value; otherwise the next int holds the flag
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            // Kind 3 reads the result code, then a presence int: non-zero means an Intent follows,
            // and zero means the data is null and nothing more is read.
            3 -> ActivityResult(
                parcel.readInt(),
                if (parcel.readInt() != 0) Intent.CREATOR.createFromParcel(parcel) else null
            )

            // The library reads the sender, the fill-in intent and both flag ints itself.
            4 -> IntentSenderRequest.CREATOR.createFromParcel(parcel)

            // Kind 5 leaves all reading to ParcelImpl's creator.
            5 -> ParcelImpl.CREATOR.createFromParcel(parcel)
            // Kind 6 reads a string, then a boolean stored as an int, where any non-zero value is
            // true.
            6 -> StockControlInfoUiModel(
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            // Kind 7's only field is a StockControlInfoUiModel written inline, and !! asserts that
            // its creator returned non-null.
            7 -> StockInfoControlResponseUiModel(StockControlInfoUiModel.CREATOR.createFromParcel(parcel)!!)
            // Kind 8 reads a count, then that many ComponentUiModel values, each through
            // parcelableCreator, which gives the creator of that parcelized class.
            8 -> CheckoutTemplateUiModel(
                parcel.readInt().let { count ->
                    ArrayList<ComponentUiModel>(count).apply {
                        repeat(count) {
                            add(parcelableCreator<ComponentUiModel>().createFromParcel(parcel))
                        }
                    }
                }
            )

            // Read in the order the parcelized model writes its constructor: componentHtml,
            // componentName, componentType, endDate, startDate.
            9 -> ComponentUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            // Kind 10 leaves all reading to ShareFeedContent's creator.
            10 -> ShareFeedContent.CREATOR.createFromParcel(parcel)
            // Kind 11 stores the enum by name, so valueOf throws IllegalArgumentException for a
            // name with no matching constant.
            11 -> VoteStatusType.valueOf(parcel.readString()!!)
            // Kind 12 reads two strings, and neither may be null.
            12 -> ContactFormSubjectUiModel(
                parcel.readString()!!,
                parcel.readString()!!
            )

            // Kind 13 reads a count-prefixed list of ContactFormSubjectUiModel, using the same
            // element creator as kind 12's class.
            13 -> ContactFormUiModel(
                parcel.readInt().let { count ->
                    ArrayList<ContactFormSubjectUiModel>(count).apply {
                        repeat(count) {
                            add(parcelableCreator<ContactFormSubjectUiModel>().createFromParcel(parcel))
                        }
                    }
                }
            )

            // Kind 14 reads a long, two strings, a long, a boolean, a string, a list of
            // LcwComponent, a list of LcwComponentItem and a final string. LcwComponent in turn
            // holds CategoryComponent lists, so reading can recurse across kinds 14, 15 and 16.
            14 -> CategoryComponent(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<LcwComponent>(count).apply {
                        repeat(count) {
                            add(LcwComponent.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let { count ->
                    ArrayList<LcwComponentItem>(count).apply {
                        repeat(count) {
                            add(LcwComponentItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()!!
            )

            // Kind 15 reads an int, an inline LcwText, a boolean, a list of items, a list of
            // categories and an int-to-string map.
            15 -> LcwComponent(
                parcel.readInt(),
                LcwText.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt().let { count ->
                    ArrayList<LcwComponentItem>(count).apply {
                        repeat(count) {
                            add(LcwComponentItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let { count ->
                    ArrayList<CategoryComponent>(count).apply {
                        repeat(count) {
                            add(CategoryComponent.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let { count ->
                    LinkedHashMap<Int, String>(count).apply {
                        // The map is stored as a count followed by pairs of an int key and a
                        // string. LinkedHashMap keeps the written order, and a repeated key keeps
                        // only its last string.
                        repeat(count) {
                            put(parcel.readInt(), parcel.readString()!!)
                        }
                    }
                }
            )

            // Kind 16 reads twenty fields in a fixed order. Its two LcwText blocks come inline
            // after the string that follows the second int, so any change in the writer's order
            // breaks everything after it.
            16 -> LcwComponentItem(
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<Int>(count).apply {
                        repeat(count) {
                            add(parcel.readInt())
                        }
                    }
                },
                parcel.readInt(),
                FontUiModel.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                LcwText.CREATOR.createFromParcel(parcel),
                LcwText.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )

            // Kind 17 reads three strings, a boolean stored as an int, and a final string.
            17 -> LcwText(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            // Kind 18 reads three strings, and none may be null.
            18 -> SearchItemUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            // Kind 19 reads into locals first, so every read happens in the writer's order before
            // the constructor runs.
            19 -> {
                val isPriceSelected = parcel.readInt() != 0
                val isSavedFilterSelected = parcel.readInt() != 0
                // A presence int comes first, then the number of maps, and each map carries its
                // own size followed by pairs of key and value strings. For example, ints 1, 1, 2
                // and four strings give one map with two entries, while a lone 0 gives null.
                val filterItems = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<HashMap<String, String>>(count).apply {
                        repeat(count) {
                            add(parcel.readInt().let { size ->
                                HashMap<String, String>(size).apply {
                                    repeat(size) {
                                        // A repeated key overwrites the earlier value, so the map
                                        // can end up smaller than its written size.
                                        put(parcel.readString()!!, parcel.readString()!!)
                                    }
                                }
                            })
                        }
                    }
                }
                // The selected count sits after the whole filter list, so it is read only once the
                // list is fully consumed.
                val selectedCount = parcel.readInt()
                FilterNavigationUiModel(isPriceSelected, isSavedFilterSelected, filterItems, selectedCount)
            }

            // Kinds 20 through 28 each pass the parcel to that share model's own creator.
            20 -> AppGroupCreationContent.CREATOR.createFromParcel(parcel)
            21 -> CameraEffectArguments.CREATOR.createFromParcel(parcel)
            22 -> CameraEffectTextures.CREATOR.createFromParcel(parcel)
            23 -> GameRequestContent.CREATOR.createFromParcel(parcel)
            24 -> ShareCameraEffectContent.CREATOR.createFromParcel(parcel)
            25 -> ShareHashtag.CREATOR.createFromParcel(parcel)
            26 -> ShareLinkContent.CREATOR.createFromParcel(parcel)
            27 -> ShareMediaContent.CREATOR.createFromParcel(parcel)
            28 -> ShareMessengerURLActionButton.CREATOR.createFromParcel(parcel)
            else -> SharePhoto.CREATOR.createFromParcel(parcel)
        } as T
    }

    /**
     * newArray returns an array of the requested size with every slot null, typed by kind. The
     * unknown-kind fallback gives a SharePhoto array, the same as createFromParcel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<UploadImageSearchProductResultUiModel>(size)
        1 -> arrayOfNulls<PerfSession>(size)
        2 -> arrayOfNulls<RegisterUseCase.Params>(size)
        3 -> arrayOfNulls<ActivityResult>(size)
        4 -> arrayOfNulls<IntentSenderRequest>(size)
        5 -> arrayOfNulls<ParcelImpl>(size)
        6 -> arrayOfNulls<StockControlInfoUiModel>(size)
        7 -> arrayOfNulls<StockInfoControlResponseUiModel>(size)
        8 -> arrayOfNulls<CheckoutTemplateUiModel>(size)
        9 -> arrayOfNulls<ComponentUiModel>(size)
        10 -> arrayOfNulls<ShareFeedContent>(size)
        11 -> arrayOfNulls<VoteStatusType>(size)
        12 -> arrayOfNulls<ContactFormSubjectUiModel>(size)
        13 -> arrayOfNulls<ContactFormUiModel>(size)
        14 -> arrayOfNulls<CategoryComponent>(size)
        15 -> arrayOfNulls<LcwComponent>(size)
        16 -> arrayOfNulls<LcwComponentItem>(size)
        17 -> arrayOfNulls<LcwText>(size)
        18 -> arrayOfNulls<SearchItemUiModel>(size)
        19 -> arrayOfNulls<FilterNavigationUiModel>(size)
        20 -> arrayOfNulls<AppGroupCreationContent>(size)
        21 -> arrayOfNulls<CameraEffectArguments>(size)
        22 -> arrayOfNulls<CameraEffectTextures>(size)
        23 -> arrayOfNulls<GameRequestContent>(size)
        24 -> arrayOfNulls<ShareCameraEffectContent>(size)
        25 -> arrayOfNulls<ShareHashtag>(size)
        26 -> arrayOfNulls<ShareLinkContent>(size)
        27 -> arrayOfNulls<ShareMediaContent>(size)
        28 -> arrayOfNulls<ShareMessengerURLActionButton>(size)
        else -> arrayOfNulls<SharePhoto>(size)
    } as Array<T?>
}
