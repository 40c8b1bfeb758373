/*
 * Binds each order-return item model to an inflated row, showing product details, quantity
 * controls, prices, the selection checkbox, the return-reason picker and an image attachment
 * section. Each bind builds fresh listener objects that capture the row position, and some also
 * capture the item and holder. Every user action therefore reaches the shared presenter or adapter
 * with the position of the latest bind. The adapter also keeps a main-thread handler, and any
 * pending callback on it is dropped when a row is recycled.
 */
package orderreturn.ui

import app.action.SelectionListener
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.z0_2
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.datastore.preferences.protobuf.q1_2
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout.adapter.CheckoutItemAdapter
import com.lcw.feature.checkout.presentation.model.orderreturn.OrderReturnItemUiModel
import com.belrator.android.R
import databinding.OrderReturnItemBinding
import app.diff2.DiffCallback
import extensions.setTextColorRes
import app.image6.loadImage
import app.locale.LocalizedStrings
import ui.util.setDebouncedClickListener

/**
 * Both lambdas given to DiffCallback compare with ==, so list diffing depends entirely on the
 * model's equals.
 */
class OrderReturnAdapter(
    val presenter: SelectionListener,
    val resources: LocalizedStrings
) : ListAdapter<OrderReturnItemUiModel, RecyclerView.ViewHolder>(
    DiffCallback<OrderReturnItemUiModel>(
        { oldItem, newItem -> oldItem == newItem },
        { oldItem, newItem -> oldItem == newItem }
    )
) {

    // Main-thread handler; onViewRecycled removes any pendingRunnable queued on it, so that
    // callback does not run after a row is recycled.
    val mainHandler = Handler(Looper.getMainLooper())
    var pendingRunnable: z0_2? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = OrderReturnViewHolder(
        adapter = this,
        binding = OrderReturnItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates OrderReturnViewHolder.
        holder as OrderReturnViewHolder
        val item = getItem(position) as OrderReturnItemUiModel
        // Read by name: the model's first six components are other fields.
        val selectedQuantity = item.selectedQuantity
        val selectedMessage = item.selectedMessage
        val selectedReasonName = item.selectedReasonName
        val isSelectedProduct = item.isSelectedProduct
        val imageFileList = item.imageFileList
        val orderReturnAmountInfo = item.amountInfo
        with(holder.binding) {
            with(holder.adapter.resources) {

                ivProductRefund.loadImage(item.icon)
                tvSellerName.text = item.brandName
                tvTitle.text = item.title
                tvSizeTitle.text = item.sizeTitle
                tvSize.text = item.size

                val quantity = item.quantity

                // A quantity of 1 hides the counter with isInvisible, which keeps its space in the
                // layout; a quantity of 3 shows it.
                if (quantity > 1)
                    clCount.isVisible = true
                else
                    clCount.isInvisible = true

                tvQuantityTitle.text = item.quantityTitle
                tvQuantity.text = quantity.toString()
                tvCount.text = selectedQuantity.toString()

                // At a selected quantity of 1, the minus button turns into a delete button, with
                // the rubbish icon, the gray color passed to q1_2.p and a delete description; at 2
                // or more it is a plain decrease button.
                if (selectedQuantity == 1) {
                    ivMinus.setBackgroundResource(R.drawable.new_ic_rubbish)
                    q1_2.p(R.color.lcwNewGray, ivMinus)
                    ivMinus.contentDescription = getString(R.string.deleteProduct)
                } else {
                    ivMinus.setBackgroundResource(R.drawable.new_ic_minus)
                    q1_2.p(R.color.lcwNewBlack, ivMinus)
                    ivMinus.contentDescription =
                        getString(R.string.accessibilityProductQuantityDecrease)
                }

                val price = orderReturnAmountInfo.discountedPrice
                val total = orderReturnAmountInfo.totalProductPrice

                // With a non-empty discountedPrice, such as a discounted item, tvUnitPrice shows
                // totalProductPrice and tvPrice shows totalDiscountedPrice in red; with an empty
                // one, only tvPrice shows, holding totalProductPrice in black.
                if (price.isNotEmpty()) {
                    tvUnitPrice.text = total
                    tvUnitPrice.isVisible = true
                    tvPrice.text = orderReturnAmountInfo.totalDiscountedPrice
                    tvPrice.setTextColorRes(R.color.lcwNewRed)
                } else {
                    tvUnitPrice.isVisible = false
                    tvPrice.text = total
                    tvPrice.setTextColorRes(R.color.lcwNewBlack)
                }

                // Set before the new ItemCheckListener is attached below; a listener from an
                // earlier bind may still fire here, but it ignores changes without a press, so a
                // stale position never reaches the presenter.
                cbProduct.isChecked = isSelectedProduct
                groupSelectReason.isVisible = isSelectedProduct

                val itemAddFileBinding = itemAddFile
                val itemAddFileRoot = itemAddFileBinding.root
                val clAddedImages = itemAddFileBinding.clAddedImages
                val llCapturedImage = itemAddFileBinding.llCapturedImage
                val clUploadImage = itemAddFileBinding.clUploadImage
                val rvImageList = itemAddFileBinding.rvImageList
                val tvAddImageDesc = itemAddFileBinding.tvAddImageDesc
                val tvInfoDesc = itemAddFileBinding.tvInfoDesc
                val tvUploadProductImages = itemAddFileBinding.tvUploadProductImages

                // The image attachment section appears only once a return reason has been chosen.
                itemAddFileRoot.isVisible = selectedReasonName.isNotEmpty()

                if (selectedReasonName.isEmpty()) {
                    tvReason.text = getString(R.string.reasonForReturn)
                    tvReason.setTextColorRes(R.color.lcwNewGray)
                } else {
                    tvReason.text = selectedReasonName
                    tvReason.setTextColorRes(R.color.lcwNewBlack)
                }

                q1_2.p(item.returnReasonBackgroundColor, tvReason)

                tvInfoDesc.text = getString(R.string.uploadImageInfo)
                tvAddImageDesc.text = getString(R.string.youCanUploadImagesMessage)
                // The free-text reason field appears only when the reason id is 4 and the product
                // is selected; otherwise it is still bound but hidden.
                etReturnReason.isVisible =
                    item.selectedReasonId == 4L && isSelectedProduct
                etReturnReason.hint = getString(R.string.returnReasonMessagePlaceholder)
                (etReturnReason.tag as? TextWatcher)?.let { etReturnReason.removeTextChangedListener(it) }
                val returnReasonWatcher = ReturnReasonTextWatcher(
                    holder.adapter,
                    position
                )
                etReturnReason.tag = returnReasonWatcher
                etReturnReason.addTextChangedListener(returnReasonWatcher)
                // Both branches run after the new watcher is attached, so this programmatic
                // setText also reaches ReturnReasonTextWatcher for this position; a restored
                // message gets its cursor placed at the end.
                if (selectedMessage.isNotEmpty()) {
                    etReturnReason.setText(selectedMessage)
                    etReturnReason.setSelection(selectedMessage.length)
                } else {
                    etReturnReason.setText("")
                }

                llCapturedImage.isVisible = imageFileList.size < 3

                tvUploadProductImages.text = getString(R.string.uploadProductImages)

                // Image states by count: with 0 images, clUploadImage shows and clAddedImages and
                // rvImageList are hidden; with 1 or 2, the list shows alongside llCapturedImage;
                // with 3, llCapturedImage is hidden.
                val isListEmpty = imageFileList.isEmpty()
                val isFileLessThanThree = imageFileList.size < 3

                clAddedImages.isVisible = !isListEmpty

                clUploadImage.isVisible = isListEmpty

                rvImageList.isVisible = !isListEmpty

                llCapturedImage.isVisible = isFileLessThanThree

                clFileAdd.isVisible = !(isListEmpty && !isFileLessThanThree)

                tvInfoDesc.text = getString(R.string.uploadImageInfo)
                tvAddImageDesc.text = getString(R.string.youCanUploadImagesMessage)
                tvUploadProductImages.text = getString(R.string.uploadProductImages)

                // A new image adapter is built on every bind, so its ImageDeleteListener always
                // carries this bind's position and item.
                val checkoutItemAdapter = CheckoutItemAdapter(
                    ImageDeleteListener(
                        holder.adapter,
                        position,
                        item,
                        2
                    )
                )

                checkoutItemAdapter.submitList(imageFileList)

                rvImageList.adapter = checkoutItemAdapter

                // All click listeners are rebuilt on each bind with an interval of 600, so each
                // one holds the current position rather than that of an earlier bind.
                tvReason.setDebouncedClickListener(
                    interval = 600,
                    onClick = ReasonClickListener(
                        holder.adapter,
                        position,
                        0
                    )
                )

                // Minus and plus share UploadClickListener with the item and holder, and differ
                // only in the last argument: 0 for minus and 1 for plus.
                ivMinus.setDebouncedClickListener(
                    interval = 600,
                    onClick = UploadClickListener(
                        item,
                        holder,
                        holder.adapter,
                        position,
                        0
                    )
                )

                ivPlus.setDebouncedClickListener(
                    interval = 600,
                    onClick = UploadClickListener(
                        item,
                        holder,
                        holder.adapter,
                        position,
                        1
                    )
                )

                // The image section follows the same pattern: 0 for the empty-state upload area,
                // and 1 for the capture button shown while fewer than three images exist.
                clUploadImage.setDebouncedClickListener(
                    interval = 600,
                    onClick = ImageSectionClickListener(
                        holder.adapter,
                        position,
                        item,
                        0
                    )
                )

                llCapturedImage.setDebouncedClickListener(
                    interval = 600,
                    onClick = ImageSectionClickListener(
                        holder.adapter,
                        position,
                        item,
                        1
                    )
                )

                // Attached last, after cbProduct.isChecked is set, and it replaces the listener
                // from any earlier bind of this view.
                cbProduct.setOnCheckedChangeListener(
                    ItemCheckListener(
                        adapter = holder.adapter,
                        position = position
                    )
                )
            }
        }
    }

    // Only the adapter-wide pendingRunnable is cancelled here; the EditText watcher is left in
    // place until the next bind removes it through the tag.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as OrderReturnViewHolder
        super.onViewRecycled(holder)
        pendingRunnable?.let { mainHandler.removeCallbacks(it) }
    }
}
