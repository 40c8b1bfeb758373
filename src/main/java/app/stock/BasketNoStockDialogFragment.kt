package app.stock

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.checkout.basket.NoStockAdapter
import app.checkout.nostock.BasketNoStockDialogBinder
import app.masterpass.otp.BaseDialogFragment
import app.util.viewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.basket.StockMessageUiModel
import ui.util.setDebouncedClickListener

/**
 * Tells that items of the basket are out of stock (BaseDialogFragment index 5): the message's
 * header, detail and info texts and its items. "Remove and continue" reports onDeleteClick and
 * onRemoveItem, the notify link onStockUp with the message; every way out reports onDismiss.
 */
class BasketNoStockDialogFragment : BaseDialogFragment(5) {

    private val binding by viewBinding(BasketNoStockDialogBinder.BINDER)

    /** The basket's delete of the out-of-stock items. */
    var onDeleteClick: () -> Unit = {}

    /** Runs when the dialog goes away, whichever button closed it. */
    var onDismiss: () -> Unit = {}

    /** The checkout's "notify me when in stock" for the message's items. */
    var onStockUp: (StockMessageUiModel) -> Unit = {}

    /** The checkout's removal of the out-of-stock items. */
    var onRemoveItem: () -> Unit = {}

    private val stockMessage: StockMessageUiModel?
        get() = BundleCompat.getParcelable(requireArguments(), ARG_STOCK_MESSAGE, StockMessageUiModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = stockMessage ?: return
        binding.tvNoStockDialogTitle.text = message.headerText
        binding.tvNoStockDialogMessage.text = message.headerDetailText
        binding.tvNoStockInfo.text = message.infoText
        binding.groupStockInfo.isVisible = message.infoText.isNotEmpty()
        binding.rvNoStockBasket.adapter = NoStockAdapter(SameItem).apply { submitList(message.stockDetails.toList()) }

        binding.btnContinue.text = getString(R.string.removeAndContinue)
        binding.btnGoToCart.text = getString(R.string.goToCart)
        binding.btnContinueShopping.text = getString(R.string.continueShopping)
        binding.tvNotifyWhenArrived.text = getString(R.string.notifyWhenArrived)
        binding.tvNotifyWhenArrived.isVisible = message.alertInStock

        binding.ivClose.setDebouncedClickListener(600L) { dismiss() }
        binding.btnGoToCart.setDebouncedClickListener(600L) { dismiss() }
        binding.btnContinueShopping.setDebouncedClickListener(600L) { dismiss() }
        binding.btnContinue.setDebouncedClickListener(600L) {
            onDeleteClick()
            onRemoveItem()
            dismiss()
        }
        binding.tvNotifyWhenArrived.setDebouncedClickListener(600L) {
            onStockUp(message)
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.onDismiss.invoke()
    }

    /** Items are the message's StockDetailsUiModel rows, compared by value. */
    private object SameItem : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    companion object {
        private const val ARG_STOCK_MESSAGE = "stockMessage"

        fun newInstance(stockMessage: StockMessageUiModel) = BasketNoStockDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_STOCK_MESSAGE, stockMessage) }
        }
    }
}
