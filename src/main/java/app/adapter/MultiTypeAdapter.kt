/*
 * Shows several kinds of list rows from one RecyclerView adapter, where the kind is fixed per
 * adapter instance by an integer viewType set in the constructor. Each constructor picks a
 * DiffUtil callback for that kind and stores the click or lookup callback. onCreateViewHolder
 * inflates the matching layout, checks that its required child views are present and wraps them in
 * a binding and holder. onBindViewHolder fills that holder from the item at the position and
 * routes taps back through the stored callback. The payment-method kind builds a nested
 * credit-card instance of this same adapter for each bound row and hands it the same callback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.CommunicationInfoItemBinding
import bindings.ItemCombineProductsBinding
import bindings.ItemCreditCardInfoBinding
import bindings.ItemOrderPaymentMethodBinding
import bindings.ItemProductColorBinding
import bindings.ItemSearchWithBinding
import ui.util.setDebouncedClickListener
import com.lcw.feature.checkout.domain.model.orderdetail.CreditCardInfoUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderPaymentMethodUiModel
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.product.domain.model.combinewidget.CombineOutFitsUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductItemColorUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import app.adapter.CombineHolder
import app.adapter.SubtitleHolder
import app.adapter.TitleHolder
import diffutil.DiffUtilCallback
import app.image6.loadImage
import app.ui.adapter2.ItemDiffCallback
import app.adapter.CreditCardHolder
import app.adapter.PaymentMethodHolder
import app.adapter.ColorHolder
import app.util8.formatPlaceholders
import app.adapter.SubmenuHolder
import ui.text.bindText
import views.ViewLookup

/**
 * One adapter for several item kinds, chosen by [viewType]:
 * 0 search shortcuts, 1 contact mail, 2 contact phone, 3 product colors,
 * 4 combine outfits, 5 credit cards, 6 payment methods, any other value submenu categories.
 */
class MultiTypeAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime and read by the create, bind and attach methods instead of
     * RecyclerView's per-position view type, so every row in one instance is the same kind and
     * every item must be the model class that kind casts to.
     */
    val viewType: Int
    /**
     * Receives the tapped item for most kinds, but for kind 5 it is called with a string resource
     * id and must return a String, so one function can serve both roles depending on how the
     * adapter is configured.
     */
    val callback: (Any?) -> Any?

    constructor(onContactMail: (Any?) -> Any?) : super(
        DiffUtilCallback(
            { oldItem, newItem -> oldItem == newItem },
            { oldItem, newItem -> oldItem == newItem }
        )
    ) {
        // Fixes the kind to the contact-mail rows, which are bound as plain strings.
        this.viewType = 1
        this.callback = onContactMail
    }

    /**
     * The extra Byte argument is what makes this overload distinct from the one-argument mail
     * form, so callers pick the phone kind by passing it; its value is not read.
     */
    constructor(onContactPhoneClick: (Any?) -> Any?, unit: Byte) : super(
        DiffUtilCallback(
            { oldItem, newItem -> oldItem == newItem },
            { oldItem, newItem -> oldItem == newItem }
        )
    ) {
        this.viewType = 2
        this.callback = onContactPhoneClick
    }

    /** The search screen's form: [featureTag] is the view type and [listener] gets the clicked item. */
    constructor(listener: (LcwComponentItem) -> Unit, featureTag: Int) : this(featureTag, { listener(it as LcwComponentItem) })

    /**
     * The diff callback is chosen from viewType before the fields are set, because the ListAdapter
     * superclass needs it at construction; values 0 and anything above 7 fall to the else branch.
     */
    constructor(viewType: Int, callback: (Any?) -> Any?) : super(
        when (viewType) {
            // Kinds 3 to 6 compare items by equality for both identity and content, so an item
            // whose fields change is treated as a different item (removed and inserted) rather
            // than updated in place.
            3 -> DiffUtilCallback(
                { oldItem, newItem -> oldItem == newItem },
                { oldItem, newItem -> oldItem == newItem }
            )

            4 -> DiffUtilCallback(
                { oldItem, newItem -> oldItem == newItem },
                { oldItem, newItem -> oldItem == newItem }
            )

            5 -> DiffUtilCallback(
                { oldItem, newItem -> oldItem == newItem },
                { oldItem, newItem -> oldItem == newItem }
            )

            6 -> DiffUtilCallback(
                { oldItem, newItem -> oldItem == newItem },
                { oldItem, newItem -> oldItem == newItem }
            )

            // Kind 7 and every unlisted kind use ItemDiffCallback instead, with different
            // constructor arguments for the two branches.
            7 -> ItemDiffCallback(8)

            else -> ItemDiffCallback(2)
        }
    ) {
        // Both fields are assigned here rather than at declaration because each constructor sets
        // its own values after its super call.
        this.viewType = viewType
        this.callback = callback
    }

    /**
     * The viewType parameter RecyclerView passes in is ignored; the branch is always chosen by the
     * adapter's own viewType field.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_with, parent, false)
                // missingId is updated before each lookup, so if any lookup returns null the
                // exception names the first required view that was missing, not the last one in
                // the list.
                var missingId = R.id.iconImage
                val iconImage = ViewLookup.findChildViewById(R.id.iconImage, view) as LcwImageView?
                if (iconImage != null) {
                    // The root cast happens only after the icon is found; a root of a different
                    // class would throw ClassCastException instead of the missing-view error.
                    val layout = view as LcwConstraintLayout
                    missingId = R.id.titleText
                    val titleText = ViewLookup.findChildViewById(R.id.titleText, view) as LcwTextView?
                    if (titleText != null) {
                        // The same constraint layout is passed twice, once as the binding root and
                        // once as the click target that bind uses.
                        return SearchWithHolder(this, ItemSearchWithBinding(layout, iconImage, layout, titleText, 3))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            1 -> {
                // Kinds 1 and 2 share one binding and layout and differ only in holder class.
                return TitleHolder(
                    this, CommunicationInfoItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }

            2 -> {
                return SubtitleHolder(
                    this, CommunicationInfoItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }

            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_color, parent, false)
                // Unlike the other branches, the root is cast before any child lookup, so a wrong
                // root type fails first here.
                val layout = view as LcwConstraintLayout
                var missingId = R.id.ivColorImage
                val ivColorImage = ViewLookup.findChildViewById(R.id.ivColorImage, view) as LcwImageView?
                if (ivColorImage != null) {
                    missingId = R.id.ivSelectedColor
                    val ivSelectedColor = ViewLookup.findChildViewById(R.id.ivSelectedColor, view) as LcwImageView?
                    if (ivSelectedColor != null) {
                        missingId = R.id.ivSelectedColorBorder
                        val ivSelectedColorBorder =
                            ViewLookup.findChildViewById(R.id.ivSelectedColorBorder, view) as LcwImageView?
                        if (ivSelectedColorBorder != null) {
                            // All three image views are required; the bind step toggles the
                            // selection marker and the border image on every bind.
                            return ColorHolder(
                                this,
                                ItemProductColorBinding(layout, ivColorImage, ivSelectedColor, ivSelectedColorBorder, 23)
                            )
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_combine_products, parent, false)
                // Five image views are looked up in the order main, first, forth, sec, third;
                // whichever is first absent is reported.
                var missingId = R.id.ivMain
                val ivMain = ViewLookup.findChildViewById(R.id.ivMain, view) as LcwImageView?
                if (ivMain != null) {
                    missingId = R.id.ivMiniFirst
                    val ivMiniFirst = ViewLookup.findChildViewById(R.id.ivMiniFirst, view) as LcwImageView?
                    if (ivMiniFirst != null) {
                        missingId = R.id.ivMiniForth
                        val ivMiniForth = ViewLookup.findChildViewById(R.id.ivMiniForth, view) as LcwImageView?
                        if (ivMiniForth != null) {
                            missingId = R.id.ivMiniSec
                            val ivMiniSec = ViewLookup.findChildViewById(R.id.ivMiniSec, view) as LcwImageView?
                            if (ivMiniSec != null) {
                                missingId = R.id.ivMiniThird
                                val ivMiniThird = ViewLookup.findChildViewById(R.id.ivMiniThird, view) as LcwImageView?
                                if (ivMiniThird != null) {
                                    val layout = view as LcwConstraintLayout
                                    return CombineHolder(
                                        this,
                                        ItemCombineProductsBinding(layout, ivMain, ivMiniFirst, ivMiniForth, ivMiniSec, ivMiniThird)
                                    )
                                }
                            }
                        }
                    }
                }
                // Reached whenever any of the nested null checks fails, carrying the id recorded
                // just before that failed lookup.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_credit_card_info, parent, false)
                var missingId = R.id.ivCreditCard
                val ivCreditCard = ViewLookup.findChildViewById(R.id.ivCreditCard, view) as LcwImageView?
                if (ivCreditCard != null) {
                    missingId = R.id.tvCreditCard
                    val tvCreditCard = ViewLookup.findChildViewById(R.id.tvCreditCard, view) as LcwTextView?
                    if (tvCreditCard != null) {
                        missingId = R.id.tvCreditCardName
                        val tvCreditCardName = ViewLookup.findChildViewById(R.id.tvCreditCardName, view) as LcwTextView?
                        if (tvCreditCardName != null) {
                            val layout = view as LcwConstraintLayout
                            return CreditCardHolder(
                                this,
                                ItemCreditCardInfoBinding(layout, ivCreditCard, tvCreditCard, tvCreditCardName, 1)
                            )
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_payment_method, parent, false)
                var missingId = R.id.ivPaymentMethod
                val ivPaymentMethod = ViewLookup.findChildViewById(R.id.ivPaymentMethod, view) as LcwImageView?
                if (ivPaymentMethod != null) {
                    missingId = R.id.payBackCardLayout
                    // The pay-back card layout is only checked for presence; it is not passed to
                    // the binding.
                    if (ViewLookup.findChildViewById(R.id.payBackCardLayout, view) as LcwConstraintLayout? != null) {
                        missingId = R.id.rvCreditCard
                        val rvCreditCard = ViewLookup.findChildViewById(R.id.rvCreditCard, view) as RecyclerView?
                        if (rvCreditCard != null) {
                            missingId = R.id.tvPaymentMethod
                            val tvPaymentMethod = ViewLookup.findChildViewById(R.id.tvPaymentMethod, view) as LcwTextView?
                            if (tvPaymentMethod != null) {
                                missingId = R.id.tvPaymentPrice
                                val tvPaymentPrice = ViewLookup.findChildViewById(R.id.tvPaymentPrice, view) as LcwTextView?
                                if (tvPaymentPrice != null) {
                                    // This branch's root is a linear layout, unlike the
                                    // constraint-layout roots of the other kinds.
                                    val layout = view as LcwLinearLayout
                                    return PaymentMethodHolder(
                                        this,
                                        ItemOrderPaymentMethodBinding(layout, ivPaymentMethod, rvCreditCard, tvPaymentMethod, tvPaymentPrice, 7)
                                    )
                                }
                            }
                        }
                    }
                }
                // Covers a missing icon, pay-back layout, nested list or either text view.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // Submenu rows are the fallback kind, so any viewType not matched above, including
                // 7, inflates this layout.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_submenu, parent, false)
                var missingId = R.id.divider
                // The divider and arrow must exist but are not kept; only the image and title go
                // into the binding.
                if (ViewLookup.findChildViewById(R.id.divider, view) as LcwView? != null) {
                    missingId = R.id.submenuArrow
                    if (ViewLookup.findChildViewById(R.id.submenuArrow, view) as LcwImageView? != null) {
                        missingId = R.id.submenuImage
                        val submenuImage = ViewLookup.findChildViewById(R.id.submenuImage, view) as LcwImageView?
                        if (submenuImage != null) {
                            val layout = view as LcwConstraintLayout
                            missingId = R.id.submenuTitle
                            val submenuTitle = ViewLookup.findChildViewById(R.id.submenuTitle, view) as LcwTextView?
                            if (submenuTitle != null) {
                                // Reuses the search-shortcut binding class, with the root passed
                                // as both root and click target, so the submenu bind code reads
                                // the same fields as kind 0.
                                return SubmenuHolder(this, ItemSearchWithBinding(layout, submenuImage, layout, submenuTitle, 4))
                            }
                        }
                    }
                }
                // Thrown with whichever of divider, arrow, image or title was missing first.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Casts both holder and item to the classes of the adapter's kind; an item list of the wrong
     * model type fails here with ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val searchHolder = holder as SearchWithHolder
                val item = getItem(position) as LcwComponentItem
                val binding = searchHolder.binding
                val iconImage = binding.iconImage
                binding.txtHeader.text = item.title.text
                val imageUrl = item.imageUrl
                // A non-empty URL is loaded remotely; an empty one keeps whatever image the
                // recycled view had unless the id matches one of the three local fallbacks.
                if (imageUrl.length > 0) {
                    iconImage.loadImage(imageUrl)
                } else {
                    // Built-in search shortcuts without an image fall back to local icons
                    when (item.id) {
                        2013L -> iconImage.setImageResource(R.drawable.ic_microphone_v3)
                        2011L -> iconImage.setImageResource(R.drawable.ic_barcode_v2)
                        2012L -> iconImage.setImageResource(R.drawable.ic_photo_v2)
                        else -> {}
                    }
                }
                // The listener is replaced on every bind so a recycled row reports its current
                // item, not the one it was first bound to.
                binding.constraintLayout.setDebouncedClickListener(600L) {
                    searchHolder.adapterBase.callback(item)
                }
            }

            1 -> {
                val titleHolder = holder as TitleHolder
                val item = getItem(position) as String
                val binding = titleHolder.binding
                binding.infoText.text = item
                // The text view itself is the tap target, and the callback receives the displayed
                // string.
                binding.infoText.setDebouncedClickListener(600L) {
                    titleHolder.adapterBase.callback(item)
                }
            }

            2 -> {
                val subtitleHolder = holder as SubtitleHolder
                val item = getItem(position) as String
                val binding = subtitleHolder.binding
                binding.infoText.text = item
                binding.infoText.setDebouncedClickListener(600L) {
                    subtitleHolder.adapterBase.callback(item)
                }
            }

            3 -> {
                val colorHolder = holder as ColorHolder
                val item = getItem(position) as ProductItemColorUiModel
                val isSelected = item.isSelected
                val binding = colorHolder.binding
                binding.ivColorImage.loadImage(item.colorImageUrl)
                // The border is cleared first because rows are recycled; without this, an
                // exhausted color's cross mark would stay on an available color bound later into
                // the same view.
                binding.ivSelectedColorBorder.setImageDrawable(null)
                // Selection controls the marker and exhaustion controls the cross: an available
                // selected color shows the marker and no cross, an exhausted unselected color
                // hides the marker and shows the cross, and an exhausted selected one shows both.
                if (!item.isExhausted) {
                    if (isSelected) {
                        binding.ivSelectedColor.visibility = View.VISIBLE
                    } else {
                        binding.ivSelectedColor.visibility = View.INVISIBLE
                    }
                } else if (isSelected) {
                    binding.ivSelectedColor.visibility = View.VISIBLE
                    binding.ivSelectedColorBorder.setImageDrawable(
                        binding.ivSelectedColorBorder.context.getDrawable(R.drawable.ic_color_x)
                    )
                } else {
                    binding.ivSelectedColor.visibility = View.INVISIBLE
                    binding.ivSelectedColorBorder.setImageDrawable(
                        binding.ivSelectedColorBorder.context.getDrawable(R.drawable.ic_color_x)
                    )
                }
                // Taps go to the swatch image, so exhausted colors still report clicks; any
                // filtering is left to the callback.
                binding.ivColorImage.setDebouncedClickListener(600L) {
                    colorHolder.adapterBase.callback(item)
                }
            }

            4 -> {
                val combineHolder = holder as CombineHolder
                val item = getItem(position) as CombineOutFitsUiModel
                val products = item.items
                val binding = combineHolder.binding

                // Products map to views by index: 0 main, 1 sec, 2 third, 3 forth, 4 first. With
                // three products, forth and first get a null URL; a null list gives null for all
                // five.
                binding.ivMain.loadImage(products?.getOrNull(0)?.imageUrl)
                binding.ivMiniSec.loadImage(products?.getOrNull(1)?.imageUrl)
                binding.ivMiniThird.loadImage(products?.getOrNull(2)?.imageUrl)
                binding.ivMiniForth.loadImage(products?.getOrNull(3)?.imageUrl)
                binding.ivMiniFirst.loadImage(products?.getOrNull(4)?.imageUrl)
                // Unlike the images, the click target is the whole root and reports the outfit
                // model, not a single product.
                binding.clRoot.setDebouncedClickListener(600L) {
                    combineHolder.adapterBase.callback(item)
                }
            }

            5 -> {
                val creditCardHolder = holder as CreditCardHolder
                val item = getItem(position) as CreditCardInfoUiModel
                val binding = creditCardHolder.binding
                binding.ivCreditCard.loadImage(item.creditCardImageUrl)
                // The callback of this adapter type provides strings by resource id
                val format = creditCardHolder.adapterBase.callback(R.string.spaceBetweenTwoWord) as String
                // The card number and installment text fill the format's placeholders in that
                // order.
                binding.tvCreditCard.text = format.formatPlaceholders(
                    item.creditCardNumber,
                    item.installmentsText
                )
                // Credit-card rows set no click listener, so the callback is used only for the
                // string lookup.
                binding.tvCreditCardName.text = item.creditCardTypeName
            }

            6 -> {
                val paymentMethodHolder = holder as PaymentMethodHolder
                val item = getItem(position) as OrderPaymentMethodUiModel
                val binding = paymentMethodHolder.binding

                binding.ivPaymentMethod.loadImage(item.paymentMethodIconUrl)
                // Both texts go through bindText rather than a direct assignment, unlike the other
                // kinds.
                binding.tvPaymentMethod.bindText(item.paymentMethodTitle)
                binding.tvPaymentPrice.bindText(item.amountStr)

                // A new nested adapter is built on every bind, so recycled payment rows never keep
                // a previous row's card list; the shared callback must therefore also answer the
                // kind-5 string lookup.
                val creditCardAdapter = MultiTypeAdapter(5, paymentMethodHolder.adapterBase.callback)
                binding.rvCreditCard.adapter = creditCardAdapter
                // The card list is submitted after the adapter is attached to the nested
                // RecyclerView, and diffing inside it uses the kind-5 equality callback.
                creditCardAdapter.submitList(item.creditCardInfos)
            }

            else -> {
                val submenuHolder = holder as SubmenuHolder
                // Submenu items are CategoryComponent, but their title is assigned directly as
                // text, unlike kind 0 where it is read from title.text.
                val item = getItem(position) as CategoryComponent
                val binding = submenuHolder.binding
                binding.iconImage.loadImage(item.imageUrl)
                binding.txtHeader.text = item.title
                // The whole row is the tap target and reports the category item.
                binding.constraintLayout.setDebouncedClickListener(600L) {
                    submenuHolder.adapterBase.callback(item)
                }
            }
        }
    }

    /**
     * Only kinds 1 and 2 add a step after the superclass attach; every other kind just attaches.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        when (viewType) {
            1 -> {
                super.onAttachedToRecyclerView(recyclerView)
                // Runs after super so the layout manager, if one is set, is asked to restore from
                // a null state once the adapter is attached.
                recyclerView.layoutManager?.onRestoreInstanceState(null)
            }

            2 -> {
                super.onAttachedToRecyclerView(recyclerView)
                recyclerView.layoutManager?.onRestoreInstanceState(null)
            }

            else -> super.onAttachedToRecyclerView(recyclerView)
        }
    }
}
