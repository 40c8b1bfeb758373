/*
 * Acts as the shared Function0 behind lazy view model owners for many screens and behind a blur
 * pipeline, with kind choosing how source is read. Most fragment kinds are followed by a kind that
 * invokes another ValueProvider and casts its result to ViewModelStoreOwner, in pairs such as 1
 * and 2 or 26 and 27. For example, ValueProvider(ValueProvider(fragment, 1), 2).invoke() runs kind
 * 1, which returns the fragment as GiftCardTabFragment, and kind 2 hands that same object back as
 * the owner.
 */
package pelsabex

import android.renderscript.Element
import android.renderscript.ScriptIntrinsicBlur

import androidx.lifecycle.ViewModelStoreOwner

import app.deleteaccount.DeleteAccountProvider
import app.giftcard3.GiftCardTabActions
import app.giftcard3.GiftCardTabFragment
import app.giftcard3.GiftCardTransactionFragment
import app.giftcard3.MyGiftCardFragment
import app.checkout.ui.CompleteReturnFragment
import app.checkout.editinfo.EditUserInfoFragment
import app.storestock.StoreStockSizeFragment
import checkout.address2.AddAddressFragment
import comment.evaluation.EvaluationFragment
import accountform.GiftCardFragment
import app.precheckout.navigation.CategoryFragment
import app.country.view.CountryFragment
import explore.result.ExploreResultFragment
import app.selectproduct.MainThreadTask
import location.cache.FileCacheStore
import app.collection.sheet.SimplifiedCollectionBottomSheet
import blur.BlurView
import blur.RenderScriptHolder

/**
 * Shared provider: depending on [kind] it returns the held value, resolves a nested
 * owner producer, or builds a blur helper.
 */
class ValueProvider(val source: Any, val kind: Int) : Function0<Any?> {
    /**
     * Each branch casts with as, so a source of the wrong type throws ClassCastException. Kinds 0
     * and 7 unwrap other producer types instead of a ValueProvider, and any kind above 28 or below
     * 0 falls to the last branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (source as DeleteAccountProvider).invoke() as ViewModelStoreOwner
        1 -> source as GiftCardTabFragment
        2 -> (source as ValueProvider).invoke() as ViewModelStoreOwner
        3 -> source as GiftCardTransactionFragment
        4 -> (source as ValueProvider).invoke() as ViewModelStoreOwner
        5 -> source as MyGiftCardFragment
        6 -> (source as ValueProvider).invoke() as ViewModelStoreOwner
        7 -> (source as GiftCardTabActions).invoke() as ViewModelStoreOwner
        8 -> source as CompleteReturnFragment
        9 -> (source as ValueProvider).invoke() as ViewModelStoreOwner
        10 -> source as EditUserInfoFragment
        11 -> (source as ValueProvider).invoke() as ViewModelStoreOwner
        // Kinds 12 and 13 chain together: 12 makes a RenderScriptHolder from the BlurView target's
        // context, and 13 builds a ScriptIntrinsicBlur on that holder's RenderScript for U8_4
        // elements, four 8-bit channels per pixel. Each call builds a new object.
        12 -> RenderScriptHolder((source as BlurView).target.context)
        13 -> {
            val holder = source as RenderScriptHolder
            ScriptIntrinsicBlur.create(holder.renderScript, Element.U8_4(holder.renderScript))
        }
        14 -> source as AddAddressFragment
        15 -> (source as ValueProvider).invoke() as ViewModelStoreOwner
        16 -> source as EvaluationFragment
        17 -> (source as ValueProvider).invoke() as ViewModelStoreOwner
        18 -> source as GiftCardFragment
        19 -> (source as ValueProvider).invoke() as ViewModelStoreOwner
        20 -> source as CategoryFragment
        21 -> (source as ValueProvider).invoke() as ViewModelStoreOwner
        22 -> source as CountryFragment
        23 -> (source as ValueProvider).invoke() as ViewModelStoreOwner
        24 -> source as ExploreResultFragment
        25 -> (source as ValueProvider).invoke() as ViewModelStoreOwner
        26 -> source as StoreStockSizeFragment
        27 -> (source as ValueProvider).invoke() as ViewModelStoreOwner
        28 -> MainThreadTask(source as FileCacheStore, 7)
        else -> source as SimplifiedCollectionBottomSheet
    }
}
