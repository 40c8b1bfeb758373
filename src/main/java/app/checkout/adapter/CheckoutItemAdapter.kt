/*
 * Creates and binds the rows of several unrelated lists through one RecyclerView ListAdapter. Each
 * public constructor pairs a type code and a DiffUtil callback with one listener type, and the
 * private primary constructor stores them. onCreateViewHolder and onBindViewHolder both switch on
 * that stored code, not on the per-row view type, so every row of one adapter instance uses the
 * same layout and model class. Creation inflates the layout, checks its required child views and
 * builds a holder, most of which keep this adapter. Binding casts the holder and current item to
 * the pair its code expects and sets the texts, images and click actions that carry the item back.
 */
package app.checkout.adapter

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.addressselect.RadioButtonItem
import app.addressselect.RadioButtonViewHolder
import app.weltenix.WelteNixUrlCallBack
import app.click.ItemClickAction
import util.range.DiffCallbackDispatcher as ContentComparator
import app.completereturn.InfoMessageCallBack
import app.ui.adapter.DiffCallback as ItemComparator
import app.image6.loadImage as loadIcon
import app.image6.loadImage
import app.checkout.basket.BasketDiffCallback as MessageComparator
import app.link.LinkClickAction
import app.listener.ItemClickListener
import app.options.OptionSelectionListener
import orderreturn.ui.ImageDeleteListener
import app.di3.ComparatorDispatcher as ContractComparator
import app.ordercontracts.OrderContractsViewHolder
import app.orderdetail.OrderDetailContractsCallBack
import app.product.PropertyClickAction
import app.checkout.adapter3.DiffComparator as PropertyComparator
import app.productdetail4.DetailViewHolder
import app.productdetail4.ProductDetailCallback
import app.returninfo.InfoMessageViewHolder
import app.shipmentactions.ShipmentActionsViewHolder
import app.util8.toHtml as toStyledText
import app.diff2.DiffCallback
import app.ui.adapter2.ItemDiffCallback
import extensions.findChildViewById
import app.text.spans.setSpannableText
import app.view.binding.BottomSheetBinding
import app.view.binding.CommentPhotoItemBinding
import app.view.binding.ImagePairBinding
import app.view.binding.ProductImageTextBinding
import app.view.binding.RecyclerTextBinding
import app.view.binding.SwitchableTextBinding
import ui.util.setDebouncedClickListener
import com.lcw.feature.checkout.domain.model.orderdetail.OrderContractsItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.ShipmentActionsUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.InfoMessageUiModel
import com.lcw.feature.checkout.presentation.model.orderreturn.ImageFileUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentImagesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductCollapseUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRadioButton
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import orderreturn.ui.DeleteImageAction
import orderreturn.ui.ImageFileViewHolder
import orderreturn.ui.ImageMimeType
import productui.adapter.SubPropertiesAdapter
import text.listener.TextListener

/**
 * Adapter shared by several lists; [viewType] selects which kind of item is
 * created and bound, and [callback] is the listener of that list.
 */
class CheckoutItemAdapter private constructor(
    val viewType: Int,
    val callback: Any,
    diffCallback: DiffUtil.ItemCallback<Any>
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Type code 6 has no branch of its own in either switch, so its rows fall through to the else
     * branches: a radio button row bound from a RadioButtonItem.
     */
    constructor(callback: OptionSelectionListener) : this(6, callback, ItemDiffCallback(22))

    /**
     * Type code 0: comment photo rows, each a CommentImagesUiModel whose image is loaded from its
     * url and made tappable.
     */
    constructor(callback: CommentImagesCallBack) : this(
        0,
        callback,
        DiffCallback(ItemComparator(6), ItemComparator(7))
    )

    /**
     * Type code 2: shipment action rows with an icon, an underlined tappable title and a
     * description.
     */
    constructor(welteNixUrlCallBack: WelteNixUrlCallBack) : this(
        2,
        welteNixUrlCallBack,
        DiffCallback(ContentComparator(2), ContentComparator(3))
    )

    /**
     * Type code 5: product property rows, each owning its own nested list of sub-properties.
     */
    constructor(productPropertiesCallBack: ProductDetailCallback) : this(
        5,
        productPropertiesCallBack,
        DiffCallback(PropertyComparator(23), PropertyComparator(24))
    )

    /**
     * Type code 4: order contract rows that show only a title, which is also the tap target.
     */
    constructor(orderDetailContractsCallBack: OrderDetailContractsCallBack) : this(
        4,
        orderDetailContractsCallBack,
        DiffCallback(ContractComparator(10), ContractComparator(11))
    )

    /** The order return row's image list; [callback] is told the index of an image to delete. */
    constructor(callback: ImageDeleteListener) : this(
        1,
        callback,
        DiffCallback(ItemComparator(27), ItemComparator(28))
    )

    /**
     * Type code 3: info message rows with an icon and a text that may carry one highlighted,
     * tappable part; the TextListener constructor below delegates here.
     */
    constructor(infoMessageCallBack: InfoMessageCallBack) : this(
        3,
        infoMessageCallBack,
        DiffCallback(MessageComparator(27), MessageComparator(28))
    )

    /**
     * The info messages of a completed return (its adapter's InfoMessageItemAdapter): a tapped
     * link's tracking url goes to [listener].
     */
    constructor(listener: TextListener) : this(object : InfoMessageCallBack {
        // The adapter still holds an InfoMessageCallBack with code 3; only the message's
        // trackingUrlForClickableMessage reaches the TextListener, not the model itself.
        override fun onInfoMessageLinkClick(message: InfoMessageUiModel) =
            listener.onMessage(message.trackingUrlForClickableMessage)
    })

    /**
     * The branch comes from the constructor's code, not from the row, so an item of another model
     * class than that branch casts to fails with ClassCastException. Every branch rereads
     * getItem(position) and sets its listener again, because a recycled holder still carries the
     * views and listeners of the row it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            0 -> {
                val h = holder as CommentImagesViewHolder
                val m = getItem(position) as CommentImagesUiModel
                val binding = h.binding
                binding.photoImage.loadImage(m.imageUrl)
                val image = binding.photoImage
                // The tap action gets the holder's adapter and this row's model; 600L is the same
                // window passed to setDebouncedClickListener in every debounced branch.
                image.setDebouncedClickListener(600L, ItemClickAction(4, h.adapter, m))
            }
            1 -> {
                val h = holder as ImageFileViewHolder
                val m = getItem(position) as ImageFileUiModel
                val binding = h.binding
                // The index given to DeleteImageAction is the adapter position as it is during
                // this bind, captured by value.
                binding.rightImage.setDebouncedClickListener(600L, DeleteImageAction(h.adapter, position, 1))
                val root = binding.root
                val contentResolver: ContentResolver = root.context.contentResolver
                val uri: Uri = m.uri
                // getType returns null when the resolver knows no type for the uri; mimeType below
                // is then null, the else branch runs and the log shows null.
                val type = contentResolver.getType(uri)
                // The resolver's type must equal an ImageMimeType entry's mimeType exactly; no
                // match also yields null.
                val mimeType = type?.let { mime -> ImageMimeType.entries.firstOrNull { it.mimeType == mime } }
                when (mimeType) {
                    // Only JPEG and PNG content is decoded; any other type leaves leftImage as it
                    // was and only writes an error log.
                    ImageMimeType.JPEG, ImageMimeType.PNG -> {
                        // openInputStream may return null, and then nothing is set; use closes the
                        // stream after decoding, even if decoding throws.
                        root.context.contentResolver.openInputStream(uri)?.use { stream ->
                            val bitmap: Bitmap? = BitmapFactory.decodeStream(stream)
                            // decodeStream returns null for data it cannot decode, and
                            // setImageBitmap(null) then shows no image.
                            binding.leftImage.setImageBitmap(bitmap)
                        }
                    }
                    else -> Log.e("FileInfo", "Unsupported MIME type: $type")
                }
            }
            2 -> {
                val h = holder as ShipmentActionsViewHolder
                val m = getItem(position) as ShipmentActionsUiModel
                val binding = h.binding
                // The icon loads from a url and the title is underlined; only the title, not the
                // whole row, takes taps.
                binding.imageView.loadIcon(m.actionIconURL)
                val title = binding.titleView
                title.text = m.actionTitle
                title.setUnderLine(true)
                binding.subtitleView.text = m.actionDescription
                title.setDebouncedClickListener(600L, ItemClickAction(20, h.adapter, m))
            }
            3 -> {
                val h = holder as InfoMessageViewHolder
                val m = getItem(position) as InfoMessageUiModel
                val message = m.message
                val binding = h.binding
                val image = binding.icon
                val text: TextView = binding.iconTxt
                image.loadIcon(m.icon)
                val highlightText = m.clickableMessage
                // An empty clickableMessage means no link, so the whole message goes through
                // toStyledText. Otherwise the clickableMessage part is coloured lcwNewBlue, and
                // LinkClickAction with the holder's adapter and model is passed along with the
                // spannable.
                if (highlightText.isEmpty()) {
                    text.text = message.toStyledText()
                } else {
                    val spannable = SpannableTextUiModel(message, highlightText, R.color.lcwNewBlue)
                    text.setSpannableText(spannable, LinkClickAction(8, h.adapter, m))
                }
            }
            4 -> {
                val h = holder as OrderContractsViewHolder
                val m = getItem(position) as OrderContractsItemUiModel
                val binding = h.binding
                binding.counter.text = m.title
                val text = binding.counter
                // The contract title view is the tap target; LinkClickAction gets the holder's
                // adapter and the model.
                text.setDebouncedClickListener(600L, LinkClickAction(11, h.adapter, m))
            }
            5 -> {
                val h = holder as DetailViewHolder
                val m = getItem(position) as ProductCollapseUiModel
                val binding = h.binding
                (binding.sheetContainer as LcwTextView).text = m.title
                val container: View = binding.bottomSheet as LcwConstraintLayout
                // isClickable is set on every bind from isProductCollapse, so a recycled row does
                // not keep the flag of the item it showed before.
                container.isClickable = m.isProductCollapse
                // PropertyClickAction receives the holder itself, whereas the other branches pass
                // the holder's adapter.
                container.setDebouncedClickListener(600L, PropertyClickAction(13, h, m))
                // A new nested adapter is made on each bind and given this row's descriptionList,
                // so the sub-properties of a recycled holder's previous row are never shown.
                val subAdapter = SubPropertiesAdapter(true)
                (binding.stickyContainer as LcwRecyclerView).adapter = subAdapter
                subAdapter.submitList(m.descriptionList)
            }
            else -> {
                val h = holder as RadioButtonViewHolder
                val m = getItem(position) as RadioButtonItem
                val button = h.button
                // The button's view id follows the item's id on every bind; ItemClickListener gets
                // this adapter and the item, through a plain, not debounced, click listener.
                button.id = m.id
                button.text = m.text
                button.isChecked = m.isChecked
                button.setOnClickListener(ItemClickListener(15, this, m))
            }
        }
    }

    /**
     * The viewType argument is not read: this.viewType, fixed by the constructor, picks the
     * layout, matching the branch onBindViewHolder will take. Branches 1 to 5 look up their
     * required child views by id and throw NullPointerException naming the missing resource, so a
     * layout lacking one fails at creation rather than at bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val binding = CommentPhotoItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                // The holder keeps this adapter, which the bind code reads back as h.adapter for
                // the row's click action.
                return CommentImagesViewHolder(this, binding)
            }
            1 -> {
                val binding = run {
                    val inflater = LayoutInflater.from(parent.context)
                    // attachToRoot is false because RecyclerView adds the row itself; parent still
                    // supplies the layout params.
                    val view = inflater.inflate(R.layout.item_preview_image, parent, false)
                    // Required children are checked in order, and the first one missing throws
                    // before the next is looked up.
                    val capturedImage = findChildViewById(R.id.capturedImage, view) as LcwImageView?
                        ?: run {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    view.resources.getResourceName(
                                        R.id.capturedImage
                                    )
                                )
                            )
                        }
                    val deleteIcon = findChildViewById(R.id.ivDelete, view) as LcwImageView?
                        ?: run {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    view.resources.getResourceName(
                                        R.id.ivDelete
                                    )
                                )
                            )
                        }
                    // The layout's root must be an LcwConstraintLayout, or this cast throws
                    // ClassCastException.
                    ImagePairBinding(view as LcwConstraintLayout, capturedImage, deleteIcon, 1)
                }
                return ImageFileViewHolder(this, binding)
            }
            2 -> {
                val binding = run {
                    val inflater = LayoutInflater.from(parent.context)
                    val view = inflater.inflate(R.layout.item_cargo_shipment_action, parent, false)
                    // The root is cast before any child lookup, so a wrong root type is reported
                    // ahead of a missing child.
                    val layout = view as LcwConstraintLayout
                    // Three children are required for a shipment action row: the status icon, its
                    // title and the date text.
                    val statusIcon = findChildViewById(R.id.ivCargoStatus, view) as LcwImageView?
                        ?: run {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    view.resources.getResourceName(
                                        R.id.ivCargoStatus
                                    )
                                )
                            )
                        }
                    val statusTitle = findChildViewById(R.id.tvCargoStatusTitle, view) as LcwTextView?
                        ?: run {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    view.resources.getResourceName(
                                        R.id.tvCargoStatusTitle
                                    )
                                )
                            )
                        }
                    val dateTime = findChildViewById(R.id.tvDateTime, view) as LcwTextView?
                        ?: run {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    view.resources.getResourceName(
                                        R.id.tvDateTime
                                    )
                                )
                            )
                        }
                    // The number after the views is passed to SwitchableTextBinding as given.
                    SwitchableTextBinding(layout, statusIcon, statusTitle, dateTime, 0)
                }
                // Like the other holders here, it keeps this adapter for the click action set at
                // bind.
                return ShipmentActionsViewHolder(this, binding)
            }
            3 -> {
                val binding = run {
                    val inflater = LayoutInflater.from(parent.context)
                    val view = inflater.inflate(R.layout.item_info_message, parent, false)
                    // An info message row needs its icon and its description text; either one
                    // missing fails creation.
                    val infoImage = findChildViewById(R.id.ivInfoMessage, view) as LcwImageView?
                        ?: run {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    view.resources.getResourceName(
                                        R.id.ivInfoMessage
                                    )
                                )
                            )
                        }
                    val infoDesc = findChildViewById(R.id.tvInfoDesc, view) as LcwTextView?
                        ?: run {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    view.resources.getResourceName(
                                        R.id.tvInfoDesc
                                    )
                                )
                            )
                        }
                    // Same root cast as the image row: a non-LcwConstraintLayout root throws.
                    ProductImageTextBinding(view as LcwConstraintLayout, infoImage, infoDesc, 2)
                }
                return InfoMessageViewHolder(this, binding)
            }
            4 -> {
                val binding = run {
                    val inflater = LayoutInflater.from(parent.context)
                    val view = inflater.inflate(R.layout.item_order_detail_contract, parent, false)
                    // A contract row requires just one child view, the contract name text.
                    val contractName = findChildViewById(R.id.tvContractName, view) as LcwTextView?
                        ?: run {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    view.resources.getResourceName(
                                        R.id.tvContractName
                                    )
                                )
                            )
                        }
                    // The root is cast only after the name check, so a missing name is reported
                    // first.
                    RecyclerTextBinding(view as LcwConstraintLayout, contractName, 1)
                }
                return OrderContractsViewHolder(this, binding)
            }
            5 -> {
                val binding = run {
                    val inflater = LayoutInflater.from(parent.context)
                    val view = inflater.inflate(R.layout.item_product_properties, parent, false)
                    // The arrow is only required to be present; the binding does not keep it.
                    findChildViewById(R.id.ivArrowForProperties, view) as LcwImageView?
                        ?: run {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    view.resources.getResourceName(
                                        R.id.ivArrowForProperties
                                    )
                                )
                            )
                        }
                    // The root is cast only after the arrow check, so a missing arrow is reported
                    // before a wrong root type.
                    val layout = view as LcwConstraintLayout
                    // The nested list that onBindViewHolder fills with a new SubPropertiesAdapter
                    // must be present.
                    val subProperties = findChildViewById(R.id.rvSubProperties, view) as LcwRecyclerView?
                        ?: run {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    view.resources.getResourceName(
                                        R.id.rvSubProperties
                                    )
                                )
                            )
                        }
                    // The properties info text is also required, though this adapter reads it only
                    // through the binding.
                    val propertiesInfo = findChildViewById(R.id.tvProductPropertiesInfo, view) as LcwTextView?
                        ?: run {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    view.resources.getResourceName(
                                        R.id.tvProductPropertiesInfo
                                    )
                                )
                            )
                        }
                    // The same root layout is passed for both of the first two parameters.
                    BottomSheetBinding(
                        layout,
                        layout,
                        subProperties,
                        propertiesInfo,
                        25
                    )
                }
                // The holder gets this adapter as well, although the bind branch passes the
                // holder, not its adapter, to PropertyClickAction.
                return DetailViewHolder(this, binding)
            }
            else -> {
                // The radio button layout's root is the button itself, so no child lookup is
                // needed; a root of another type fails this cast.
                val button = run {
                    val inflater = LayoutInflater.from(parent.context)
                    val view = inflater.inflate(R.layout.item_lcw_radio_button, parent, false)
                    view as LcwRadioButton
                }
                // This holder gets no adapter; the bind branch passes this adapter to
                // ItemClickListener directly.
                return RadioButtonViewHolder(button)
            }
        }
    }
}
