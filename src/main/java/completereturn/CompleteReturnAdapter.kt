/*
 * Turns each return model into a run of typed rows (approval, cargo, info message, store info,
 * continue shopping) and shows them through a ListAdapter. submitItems stores the returns and
 * submits their rows. updateTexts stores the screen texts and rebuilds the rows from the stored
 * returns, because the continue button's text is copied into the row model when the row is built.
 * getItemViewType maps each row to an int. onCreateViewHolder inflates the matching component view
 * and holder. onBindViewHolder dispatches on the holder's class to fill the views and wire
 * debounced clicks to the callbacks the holders carry.
 */
package completereturn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.callbacks.DispatchLambda
import app.checkout.ui.CompleteReturnFragment

import app.weltenix.FactoryDispatcher

import checkout.ui.adapter.OrderDetailAdapter

import app.diff2.DiffCallback

import app.dispatch4.SwitchInvoker

import app.image6.loadImage

import app.orderreturn.continueshopping.ContinueShoppingCallBack

import app.orderreturn.continueshopping.ContinueShoppingViewHolder

import app.ui.adapter2.ItemDiffCallback

import textutil.htmlTextParse as fromHtml

import app.view.binding.EmptyItemBinding
import app.view.binding.ReturnComponentBinding

import approval.ApprovalViewHolder

import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.approval.ApprovalComponentView
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.cargo.CargoComponentView
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.continueshopping.ContinueShoppingComponentView
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.infomessage.InfoMessageReturnComponentView
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.storeinfo.StoreInfoComponentView
import app.checkout.ui.CompleteReturnViewState
import app.orderreturn.CompleteReturnType
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.CompleteReturnUiModel
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.ApprovalUiModel
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.CargoInfoUiModel
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.CompleteReturnComponentUiModel
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.ContinueShoppingUiModel
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.InfoMessageReturnUiModel
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.model.ReturnStoreInfoUiModel
import com.lcw.feature.view.qrcode.ShowQRCodeComponentView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

import empty.EmptyViewHolder

import app.checkout.adapter.CheckoutItemAdapter as InfoMessageItemAdapter

import orderreturn.cargo.ReturnCargoCallback

import orderreturn.cargo.ReturnCargoClickAction

import orderreturn.cargo.ReturnCargoViewHolder

import storeinfo.StoreInfoViewHolder

import text.listener.InfoMessageReturnViewHolder

import text.listener.TextListener

import textunit.LayoutInflaterUtils

import ui.util.setDebouncedClickListener

import util.range.DiffCallbackDispatcher

/**
 * The adapter reads none of the three callbacks itself; each goes into the holder of its row type,
 * and cargoHelper goes only to the cargo holder. Binding later reads them back from the holder's
 * fields.
 */
class CompleteReturnAdapter(
    val infoMessageCallBack: TextListener,
    val continueShoppingCallBack: ContinueShoppingCallBack,
    val returnCargoCallBack: ReturnCargoCallback,
    val cargoHelper: DispatchLambda
) : ListAdapter<CompleteReturnComponentUiModel, RecyclerView.ViewHolder>(
    ItemDiffCallback(9)
) {

    /**
     * The form the complete-return screen builds it in: the screen is each of the three callbacks,
     * and the cargo rows read its strings (as ProviderFactory kind 5 builds it).
     */
    constructor(fragment: CompleteReturnFragment) : this(fragment, fragment, fragment, DispatchLambda(fragment, 24))

    /**
     * Holds the last list given to submitItems, so updateTexts can rebuild the rows without the
     * caller sending the returns again. It starts empty, so updateTexts called first submits an
     * empty row list.
     */
    private var returns: List<CompleteReturnUiModel> = emptyList()
    /**
     * This stays null until updateTexts runs; while it is null, every continue row is built with
     * an empty button text through orEmpty.
     */
    private var texts: CompleteReturnViewState? = null

    /** The screen's returns, each shown as its rows (see [toRows]). */
    fun submitItems(items: List<CompleteReturnUiModel>) {
        returns = items
        // Each return gives three to five rows, and one return's rows stay together. For example,
        // a first return with info messages and a store plus a second return with neither gives 5
        // + 3 = 8 rows.
        submitList(items.flatMap(::toRows))
    }

    /** The screen's texts: the continue row's button shows the confirm text; the rows are built again. */
    fun updateTexts(texts: CompleteReturnViewState) {
        this.texts = texts
        // Every row is rebuilt, not only the continue rows, and the new list replaces the old one
        // through submitList. Which rows actually redraw depends on the diff callback.
        submitList(returns.flatMap(::toRows))
    }

    /**
     * One return's rows: the approval, the cargo with the return code, the info messages and the
     * store when the return has them, then the continue row.
     */
    private fun toRows(item: CompleteReturnUiModel): List<CompleteReturnComponentUiModel> = listOfNotNull(
        CompleteReturnComponentUiModel(
            CompleteReturnType.APPROVAL,
            approvalUiModel = ApprovalUiModel(item.successIconUrl, item.createReturnSuccessMessage),
        ),
        CompleteReturnComponentUiModel(
            CompleteReturnType.CARGO,
            cargoUiModel = CargoInfoUiModel(
                item.returnCode, item.returnCodeLabel, item.rmaCodeStr, item.refundDateMessage, item.cargoTitle,
                item.returnRefundList ?: arrayListOf(), item.shippingCompanyIconUrl, item.shippingCompanyName,
                item.returnLogoUrl, item.isVisibleQRCode, item.returnQRCodeMessage, item.qrResult, item.storeInfo,
            ),
        ),
        item.infoMessageList?.takeIf { it.isNotEmpty() }?.let {
            // This row appears only when the info list is non-null and non-empty; otherwise the
            // let yields null and listOfNotNull drops it.
            CompleteReturnComponentUiModel(
                CompleteReturnType.INFO_MESSAGE,
                infoMessageUiModel = InfoMessageReturnUiModel(item.infoTitle, it),
            )
        },
        item.storeInfo.takeIf { it.storeName.isNotEmpty() }?.let {
            // storeInfo is read without a null check. The row is added only when the store name is
            // non-empty, but the same storeInfo is still passed to the cargo row above in every
            // case.
            CompleteReturnComponentUiModel(
                CompleteReturnType.STORE_INFO,
                storeInfoUiModel = ReturnStoreInfoUiModel(item.storeInfoTitle, it),
            )
        },
        CompleteReturnComponentUiModel(
            CompleteReturnType.CONTINUE_SHOPPING,
            continueShoppingUiModel = ContinueShoppingUiModel(texts?.confirmRefundText.orEmpty()),
        ),
    )

    /**
     * The int returned here is the key onCreateViewHolder switches on, so the two must agree for
     * each row type.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).completeReturnType.viewType
    }

    // View types: 1 approval, 2 cargo, 3 info message, 4 store info, 5 continue shopping
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type outside 1 to 5 falls to the else branch and gets an empty holder that
        // onBindViewHolder never fills.
        return when (viewType) {
            1 -> {
                // A null inflate result throws with the message "rootView", and the cast on the
                // next line throws ClassCastException if the layout's root is not the expected
                // component view. The same pattern holds in the four branches below.
                val view = LayoutInflaterUtils.inflate(
                    parent,
                    R.layout.item_complete_return_approval,
                    parent,
                    false
                ) ?: throw NullPointerException("rootView")
                val binding = ReturnComponentBinding(10, view as ApprovalComponentView)
                ApprovalViewHolder(binding)
            }
            2 -> {
                val view = LayoutInflaterUtils.inflate(
                    parent,
                    R.layout.item_complete_return_cargo,
                    parent,
                    false
                ) ?: throw NullPointerException("rootView")
                val binding = ReturnComponentBinding(11, view as CargoComponentView)
                // The cargo holder is the only holder built with two dependencies: the cargo
                // callback and cargoHelper.
                ReturnCargoViewHolder(
                    binding,
                    returnCargoCallBack,
                    cargoHelper
                )
            }
            3 -> {
                val view = LayoutInflaterUtils.inflate(
                    parent,
                    R.layout.item_complete_retrun_info,
                    parent,
                    false
                ) ?: throw NullPointerException("rootView")
                val binding = ReturnComponentBinding(9, view as InfoMessageReturnComponentView)
                // The info holder keeps infoMessageCallBack, which binding later hands to the
                // nested message adapter.
                InfoMessageReturnViewHolder(binding, infoMessageCallBack)
            }
            4 -> {
                val view = LayoutInflaterUtils.inflate(
                    parent,
                    R.layout.item_store_info,
                    parent,
                    false
                ) ?: throw NullPointerException("rootView")
                val binding = ReturnComponentBinding(29, view as StoreInfoComponentView)
                StoreInfoViewHolder(binding)
            }
            5 -> {
                val view = LayoutInflaterUtils.inflate(
                    parent,
                    R.layout.item_complete_return_shopping,
                    parent,
                    false
                ) ?: throw NullPointerException("rootView")
                val binding = ReturnComponentBinding(12, view as ContinueShoppingComponentView)
                // The continue holder keeps the shopping callback, which binding later wires to
                // the button.
                ContinueShoppingViewHolder(binding, continueShoppingCallBack)
            }
            else -> {
                // The fallback holder inflates EmptyItemBinding from the parent's context rather
                // than going through LayoutInflaterUtils.
                EmptyViewHolder(EmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent).root)
            }
        }
    }

    /**
     * Binding picks its branch by holder class, not by view type. Each branch reads only the model
     * field that matches its row type, so a holder must be bound at a position whose row has that
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ApprovalViewHolder -> {
                val approvalUiModel = getItem(position).approvalUiModel
                (holder.binding.root as ApprovalComponentView).setupView(approvalUiModel)
            }
            is ReturnCargoViewHolder -> {
                val cargoUiModel = getItem(position).cargoUiModel
                val codeImageUrl = cargoUiModel.codeImageUrl
                val cargoView = holder.binding.root as CargoComponentView
                // The callback and string provider are taken from the holder rather than the
                // adapter, so the holder must expose them.
                val cargoCallBack = holder.returnCargoCallBack
                val stringProvider = holder.stringProvider
                val cargoBinding = cargoView.binding
                // The code image is made visible and loaded only for a non-empty URL. An empty URL
                // hides the view.
                if (codeImageUrl.isNotEmpty()) {
                    cargoBinding.codeImage.visibility = View.VISIBLE
                    loadImage(cargoBinding.codeImage, codeImageUrl)
                } else {
                    cargoBinding.codeImage.visibility = View.GONE
                }
                val qrCodeGroup = cargoBinding.qrCodeGroup as Group
                val showQrCodeView = cargoBinding.showQrCode as ShowQRCodeComponentView
                // The QR group's visibility follows only whether qrCode is non-empty; the info
                // group, set just below, follows isInfoVisible.
                qrCodeGroup.visibility = if (cargoUiModel.qrCode.isNotEmpty()) View.VISIBLE else View.GONE
                (cargoBinding.infoGroup as Group).visibility =
                    if (cargoUiModel.isInfoVisible) View.VISIBLE else View.GONE
                // The description and info texts pass through the HTML parser, while the title,
                // cargo company and return code are set as plain text.
                cargoBinding.descriptionText.text = fromHtml(cargoUiModel.description)
                cargoBinding.titleText.text = cargoUiModel.title
                cargoBinding.cargoCompanyText.text = cargoUiModel.cargoCompany
                cargoBinding.returnCodeText.text = cargoUiModel.returnCode
                cargoBinding.infoText.text = fromHtml(cargoUiModel.info)
                loadImage(cargoBinding.logoImage as LcwImageView, cargoUiModel.logoUrl)
                // A fresh steps adapter is created on every bind and replaces the one left on a
                // recycled view. Steps from an earlier row therefore never carry over.
                val stepsAdapter = OrderDetailAdapter(
                    DiffCallback(DiffCallbackDispatcher(23), DiffCallbackDispatcher(24)),
                    2
                )
                (cargoBinding.stepsRecyclerView as LcwRecyclerView).adapter = stepsAdapter
                // The action layout and the QR view both get debounced listeners with the same
                // 600L window, each with its own invoker around this row's model and the cargo
                // callback.
                stepsAdapter.submitList(cargoUiModel.steps)
                (cargoBinding.actionLayout as LcwLinearLayout).setDebouncedClickListener(
                    600L,
                    ReturnCargoClickAction(cargoView, cargoUiModel, cargoCallBack, 9)
                )
                // The QR label comes from invoking the string provider with a resource id; the
                // result is cast to String, so any other return type throws ClassCastException.
                showQrCodeView.setupView(stringProvider.invoke(R.string.viewQRCode) as String)
                showQrCodeView.setDebouncedClickListener(600L, SwitchInvoker(14, cargoUiModel, cargoCallBack))
            }
            is InfoMessageReturnViewHolder -> {
                // The info title is HTML-parsed, and the message list goes to a new nested adapter
                // that receives the holder's callback, created again on every bind.
                val infoMessageUiModel = getItem(position).infoMessageUiModel
                val infoView = holder.binding.root as InfoMessageReturnComponentView
                val messageCallBack = holder.infoMessageCallBack
                val infoBinding = infoView.binding
                (infoBinding.titleText as LcwTextView).text = fromHtml(infoMessageUiModel.title)
                val messagesAdapter = InfoMessageItemAdapter(messageCallBack)
                (infoBinding.messagesRecyclerView as LcwRecyclerView).adapter = messagesAdapter
                messagesAdapter.submitList(infoMessageUiModel.messages)
            }
            is StoreInfoViewHolder -> {
                // The store view fills itself from the model through setupView.
                val storeInfoUiModel = getItem(position).storeInfoUiModel
                (holder.binding.root as StoreInfoComponentView).setupView(storeInfoUiModel)
            }
            is ContinueShoppingViewHolder -> {
                // The button shows the text copied in when the rows were built. New screen texts
                // reach it only after updateTexts rebuilds the rows and this row is bound again.
                val continueShoppingUiModel = getItem(position).continueShoppingUiModel
                val continueView = holder.binding.root as ContinueShoppingComponentView
                val shoppingCallBack = holder.continueShoppingCallBack
                // The button click is debounced with the same 600L window and routed through a
                // FactoryDispatcher built around the holder's shopping callback.
                val shoppingBinding = continueView.binding
                (shoppingBinding.extraView as LcwButtonPrimary).text = continueShoppingUiModel.buttonText
                (shoppingBinding.extraView as LcwButtonPrimary).setDebouncedClickListener(
                    600L,
                    FactoryDispatcher(shoppingCallBack, 28)
                )
            }
        }
    }
}
