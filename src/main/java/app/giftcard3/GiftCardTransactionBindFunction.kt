/*
 * Turns the root view of the gift card transaction layout into a GiftCardTransactionBinding, as a
 * function object that a viewBinding delegate can take. It looks up nineteen child views by id,
 * one after another, and throws at the first one that is missing, so a binding is only built when
 * every one of those ids is present. The root and ten of the found views are then passed, by
 * position, to the binding's constructor.
 */
package app.giftcard3

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.GiftCardTransactionBinding
import views.ViewLookup as ViewBindingHelper
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R.id as ViewIds

/**
 * The bind function of GiftCardTransactionBinding, passed wherever a (View) -> GiftCardTransactionBinding
 * is expected, such as the fragment's viewBinding delegate.
 */
object GiftCardTransactionBindFunction : (View) -> GiftCardTransactionBinding {

    /**
     * p0 must be the layout's root, because every lookup searches below it. The final cast also
     * requires it to be a ConstraintLayout, so a ClassCastException ends the bind only after all
     * nineteen lookups have passed.
     */
    override fun invoke(p0: View): GiftCardTransactionBinding {
        val view = p0
        val id = ViewIds.giftCardTransactionRecyclerView
        // A null result is treated as the id being absent under p0, and the bind cannot recover
        // from that.
        val recyclerView = ViewBindingHelper.findChildViewById<RecyclerView>(id, view)
        if (recyclerView == null) {
            // getResourceName turns the int id into its full name in package:type/entry form. A
            // missing recycler view is therefore reported with the entry
            // giftCardTransactionRecyclerView rather than a bare number. The call throws
            // Resources.NotFoundException itself if the id is unknown to the resources.
            val id2 = view.resources.getResourceName(id)
            // Because the bind throws here instead of returning a partial binding, no caller ever
            // holds a binding with a null view. The message ends with the name resolved above.
            throw NullPointerException("Missing required view with ID: ".concat(id2))
        }

        // The same lookup, resolve and throw pattern repeats for every id below, in this fixed
        // order. When several views are missing, only the first of them is named in the exception.
        val id3 = ViewIds.giftCardWalletInfoMessageImageView
        val imageView = ViewBindingHelper.findChildViewById<AppCompatImageView>(id3, view)
        if (imageView == null) {
            val id4 = view.resources.getResourceName(id3)
            throw NullPointerException("Missing required view with ID: ".concat(id4))
        }

        val id5 = ViewIds.giftCardWalletInfoMessageText
        val text = ViewBindingHelper.findChildViewById<LcwTextView>(id5, view)
        if (text == null) {
            val id6 = view.resources.getResourceName(id5)
            throw NullPointerException("Missing required view with ID: ".concat(id6))
        }

        val id7 = ViewIds.giftCardWalletLayout
        val layout = ViewBindingHelper.findChildViewById<ConstraintLayout>(id7, view)
        if (layout == null) {
            val id8 = view.resources.getResourceName(id7)
            throw NullPointerException("Missing required view with ID: ".concat(id8))
        }

        val id9 = ViewIds.movementsOfCardEmptyImageView
        val imageView2 = ViewBindingHelper.findChildViewById<AppCompatImageView>(id9, view)
        if (imageView2 == null) {
            val id10 = view.resources.getResourceName(id9)
            throw NullPointerException("Missing required view with ID: ".concat(id10))
        }

        // text, text2, text3 and the other LcwTextView values all share one type. Only their
        // lookup here and their position in the constructor call tie each of them to its id.
        val id11 = ViewIds.myGiftCardWalletText
        val text2 = ViewBindingHelper.findChildViewById<LcwTextView>(id11, view)
        if (text2 == null) {
            val id12 = view.resources.getResourceName(id11)
            throw NullPointerException("Missing required view with ID: ".concat(id12))
        }

        val id13 = ViewIds.myGiftCardWalletTitleText
        val text3 = ViewBindingHelper.findChildViewById<LcwTextView>(id13, view)
        if (text3 == null) {
            val id14 = view.resources.getResourceName(id13)
            throw NullPointerException("Missing required view with ID: ".concat(id14))
        }

        val id15 = ViewIds.myRefundWalletLayout
        val layout2 = ViewBindingHelper.findChildViewById<RelativeLayout>(id15, view)
        if (layout2 == null) {
            val id16 = view.resources.getResourceName(id15)
            throw NullPointerException("Missing required view with ID: ".concat(id16))
        }

        val id17 = ViewIds.myRefundWalletText
        val text4 = ViewBindingHelper.findChildViewById<LcwTextView>(id17, view)
        if (text4 == null) {
            val id18 = view.resources.getResourceName(id17)
            throw NullPointerException("Missing required view with ID: ".concat(id18))
        }

        val id19 = ViewIds.myRefundWalletTitleText
        val text5 = ViewBindingHelper.findChildViewById<LcwTextView>(id19, view)
        if (text5 == null) {
            val id20 = view.resources.getResourceName(id19)
            throw NullPointerException("Missing required view with ID: ".concat(id20))
        }

        val id21 = ViewIds.parent_empty_gift_card
        val layout3 = ViewBindingHelper.findChildViewById<ConstraintLayout>(id21, view)
        if (layout3 == null) {
            val id22 = view.resources.getResourceName(id21)
            throw NullPointerException("Missing required view with ID: ".concat(id22))
        }

        val id23 = ViewIds.parentGiftCardTransaction
        val scroll = ViewBindingHelper.findChildViewById<NestedScrollView>(id23, view)
        if (scroll == null) {
            val id24 = view.resources.getResourceName(id23)
            throw NullPointerException("Missing required view with ID: ".concat(id24))
        }

        val id25 = ViewIds.refundMoneyImageView
        val imageView3 = ViewBindingHelper.findChildViewById<LcwImageView>(id25, view)
        if (imageView3 == null) {
            val id26 = view.resources.getResourceName(id25)
            throw NullPointerException("Missing required view with ID: ".concat(id26))
        }

        val id27 = ViewIds.refundWalletInfoMessageImageView
        val imageView4 = ViewBindingHelper.findChildViewById<AppCompatImageView>(id27, view)
        if (imageView4 == null) {
            val id28 = view.resources.getResourceName(id27)
            throw NullPointerException("Missing required view with ID: ".concat(id28))
        }

        val id29 = ViewIds.refundWalletInfoMessageText
        val text6 = ViewBindingHelper.findChildViewById<LcwTextView>(id29, view)
        if (text6 == null) {
            val id30 = view.resources.getResourceName(id29)
            throw NullPointerException("Missing required view with ID: ".concat(id30))
        }

        val id31 = ViewIds.totalAvailableBalanceLayout
        val layout4 = ViewBindingHelper.findChildViewById<ConstraintLayout>(id31, view)
        if (layout4 == null) {
            val id32 = view.resources.getResourceName(id31)
            throw NullPointerException("Missing required view with ID: ".concat(id32))
        }

        val id33 = ViewIds.totalAvailableBalanceText
        val text7 = ViewBindingHelper.findChildViewById<LcwTextView>(id33, view)
        if (text7 == null) {
            val id34 = view.resources.getResourceName(id33)
            throw NullPointerException("Missing required view with ID: ".concat(id34))
        }

        val id35 = ViewIds.totalAvailableBalanceTitleText
        val text8 = ViewBindingHelper.findChildViewById<LcwTextView>(id35, view)
        if (text8 == null) {
            val id36 = view.resources.getResourceName(id35)
            throw NullPointerException("Missing required view with ID: ".concat(id36))
        }

        // This is the last check, so reaching the return means all nineteen ids were found under
        // p0.
        val id37 = ViewIds.tvEmpty
        val text9 = ViewBindingHelper.findChildViewById<LcwTextView>(id37, view)
        if (text9 == null) {
            val id38 = view.resources.getResourceName(id37)
            throw NullPointerException("Missing required view with ID: ".concat(id38))
        }

        // The arguments are positional and must follow the binding constructor's parameter order.
        // Swapping two of the LcwTextView arguments still compiles, but binds each text to the
        // wrong field. The cast of the root is not checked at compile time and fails at run time
        // if the root is a different ViewGroup.
        return GiftCardTransactionBinding(
            view as ConstraintLayout,
            recyclerView,
            text,
            text2,
            text3,
            text5,
            layout3,
            scroll,
            text6,
            text8,
            text9
        )
    }
}

/** Java's String.concat, which the bind's messages call. */
private fun String.concat(other: String): String = this + other
