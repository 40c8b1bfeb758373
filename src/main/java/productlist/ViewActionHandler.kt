/*
 * Packs several unrelated callbacks into one function type: the integer kind picks a branch, and
 * the branch casts owner, argument and the call's parameter to the types it expects. A wrong
 * pairing of kind and values therefore fails with a ClassCastException when the handler is called,
 * not when it is built. The branches fill supplier-info labels, save per-position scroll state,
 * handle carousel selection, cancel a scheduled task, pass on scanned barcodes, rebuild an address
 * list around one selection, and batch-insert language values. Kind 9 returns a new list; every
 * other branch returns Unit.
 */
package productlist

import app.checkout.address6.AddressSelectionViewModel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import barcode.BarcodeAnalyzer
import views.ViewLookup
import app.callbacks2.DispatchTask
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
import com.lcw.feature.product.domain.model.product.SupplierInfoUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import holder.CarouselViewHolder2
import holder.HomeComponentAdapter
import holder.PagerViewHolder
import holder.ScrollStateListViewHolder
import holder.ScrollStateRecyclerViewHolder
import holder.ScrollStateViewHolder
import inputimage.BarcodeUiModel
import app.language3.ResponseCache
import com.google.mlkit.vision.barcode.common.Barcode as ScannedBarcode
import scheduler.CallbackScheduler
import androidx.sqlite.SQLiteConnection as SqlConnection

/**
 * owner and argument are captured once at construction and reused on every invocation; only p0
 * changes per call.
 */
public class ViewActionHandler(
        val kind: Int,
        val owner: Any?,
        val argument: Any?): (Any?) -> Any? {
  public override operator fun invoke(p0: /* P0 */ kotlin.Any?): /* R */ kotlin.Any? {
    return when (this.kind) {
      0 -> {
        val fragment = owner as SupplierInfoFragment
        val supplierInfo = argument as SupplierInfoUiModel
        val view = p0 as View
        // All four lookups run before any text is set, so a missing view throws through
        // missingViewError and leaves every label untouched.
        val mersisNumberView = ViewLookup.findViewInLayout(R.id.tvSupplierMersisNumber, view) as LcwTextView?
                ?: throw missingViewError(view, R.id.tvSupplierMersisNumber)
        val nameView = ViewLookup.findViewInLayout(R.id.tvSupplierName, view) as LcwTextView?
                ?: throw missingViewError(view, R.id.tvSupplierName)
        val provinceView = ViewLookup.findViewInLayout(R.id.tvSupplierProvinceInfo, view) as LcwTextView?
                ?: throw missingViewError(view, R.id.tvSupplierProvinceInfo)
        val taxIdentityNumberView = ViewLookup.findViewInLayout(R.id.tvSupplierTaxIdentityNumber, view) as LcwTextView?
                ?: throw missingViewError(view, R.id.tvSupplierTaxIdentityNumber)
        // the supplier info layout must have a LcwConstraintLayout root
        view as LcwConstraintLayout
        // Each row pairs a localized label from the fragment's resourceProvider with the matching
        // supplier field.
        fragment.setSupplierInfoText(nameView,
                fragment.resourceProvider.getString(R.string.supplierCompanyName), supplierInfo.companyName)
        fragment.setSupplierInfoText(mersisNumberView,
                fragment.resourceProvider.getString(R.string.mersisNumber), supplierInfo.mersisNumber)
        fragment.setSupplierInfoText(taxIdentityNumberView,
                fragment.resourceProvider.getString(R.string.taxIdentificationNumber), supplierInfo.taxIdentityNumber)
        fragment.setSupplierInfoText(provinceView,
                fragment.resourceProvider.getString(R.string.cityInformation), supplierInfo.city)
        Unit
      }
      1 -> {
        val viewHolder: RecyclerView.ViewHolder = owner as ScrollStateViewHolder
        val homeComponentAdapter = argument as HomeComponentAdapter
        val state = p0 as Parcelable?
        if (viewHolder.bindingAdapterPosition != -1) {
          homeComponentAdapter.scrollStates.put(viewHolder.bindingAdapterPosition, state)
        }
        Unit
      }
      2 -> {
        val viewHolder: RecyclerView.ViewHolder = owner as CarouselViewHolder2
        val homeComponentAdapter = argument as HomeComponentAdapter
        val state = p0 as Parcelable?
        if (viewHolder.bindingAdapterPosition != -1) {
          homeComponentAdapter.scrollStates.put(viewHolder.bindingAdapterPosition, state)
        }
        Unit
      }
      3 -> {
        val viewHolder: RecyclerView.ViewHolder = owner as PagerViewHolder
        val homeComponentAdapter = argument as HomeComponentAdapter
        val state = p0 as Parcelable?
        if (viewHolder.bindingAdapterPosition != -1) {
          homeComponentAdapter.scrollStates.put(viewHolder.bindingAdapterPosition, state)
        }
        Unit
      }
      4 -> {
        val viewHolder: RecyclerView.ViewHolder = owner as ScrollStateRecyclerViewHolder
        val homeComponentAdapter = argument as HomeComponentAdapter
        val state = p0 as Parcelable?
        if (viewHolder.bindingAdapterPosition != -1) {
          homeComponentAdapter.scrollStates.put(viewHolder.bindingAdapterPosition, state)
        }
        Unit
      }
      5 -> {
        val viewHolder: RecyclerView.ViewHolder = owner as ScrollStateListViewHolder
        val homeComponentAdapter = argument as HomeComponentAdapter
        val state = p0 as Parcelable?
        if (viewHolder.bindingAdapterPosition != -1) {
          homeComponentAdapter.scrollStates.put(viewHolder.bindingAdapterPosition, state)
        }
        Unit
      }
      6 -> {
        val carouselViewHolder = owner as CarouselViewHolder2
        val componentUiModel = argument as ComponentUiModel
        val index = p0 as Int
        // Selection is forwarded only while bound, but refresh and the state report always run. A
        // null stateListener skips the report.
        if (carouselViewHolder.bindingAdapterPosition != -1) {
          carouselViewHolder.onItemSelected(carouselViewHolder.bindingAdapterPosition, index, componentUiModel)
        }
        carouselViewHolder.refresh()
        carouselViewHolder.stateListener?.invoke(carouselViewHolder.saveState())
        Unit
      }
      7 -> {
        val callbackScheduler = owner as CallbackScheduler
        val dispatchTask = argument as DispatchTask
        // Removes only pending posts of this exact DispatchTask from the scheduler's handler; a
        // run already in progress is not stopped.
        callbackScheduler.handler.removeCallbacks(dispatchTask)
        Unit
      }
      8 -> {
        val analyzer = owner as BarcodeAnalyzer
        val onResult = argument as (List<BarcodeUiModel>) -> Unit
        val barcodes = p0 as List<ScannedBarcode>
        if (barcodes.isNotEmpty()) {
          // stop scanning once something has been detected
          analyzer.hasScanned = true
          // Closing and then nulling the scanner means a later non-empty result finds null and
          // skips close.
          analyzer.scanner?.close()
          analyzer.scanner = null
        }
        // onResult is called on every invocation, with an empty list when nothing was detected,
        // and keeps one model per barcode in input order.
        onResult(barcodes.map { barcode ->
          // ML Kit's raw value (read from its barcode source). A null raw value is passed on as
          // an empty string.
          val rawValue = barcode.rawValue
          BarcodeUiModel(rawValue ?: "")
        })
        Unit
      }
      9 -> {
        val selectedAddress = owner as AddressUiModel
        val viewModel = argument as AddressSelectionViewModel
        val oldList = p0 as List<AddressUiModel>
        // The address is matched by id only; the first match wins. Example: old list [A(id 1,
        // selected), B(id 2)] with selection C(id 3) gives [A cleared, B cleared, C selected], or
        // just [C selected] when isSingleAddress().
        val existing = oldList.firstOrNull { it.id == selectedAddress.id }
        if (existing == null) {
          val cleared = oldList.map { it.copy(isExpanded = false, isSelected = false) }
          val added = selectedAddress.copy(isExpanded = false, isSelected = true)
          if (viewModel.addressConfig.isSingleAddress()) listOf(added) else cleared + listOf(added)
        } else if (existing != selectedAddress) {
          oldList.map {
            if (it.id == selectedAddress.id) selectedAddress.copy(isExpanded = false, isSelected = true)
            else it.copy(isExpanded = false, isSelected = false)
          }
        } else {
          // Exact match: entries keep their own data and only the flags are reset, so every entry
          // is collapsed and just the matching one is selected.
          oldList.map { it.copy(isExpanded = false, isSelected = it.id == selectedAddress.id) }
        }
      }
      else -> {
        // Any kind other than 0 to 9 lands here.
        val responseCache = owner as ResponseCache
        val values = argument as ArrayList<*>
        val connection = p0 as SqlConnection
        val insertAdapter = responseCache.insertAdapter
        // nullif turns a bound uid of 0 into NULL. OR ABORT makes a constraint conflict throw, and
        // use still closes the statement when that happens.
        connection.prepare("INSERT OR ABORT INTO `LanguageValue` (`uid`,`key`,`value`) VALUES (nullif(?, 0),?,?)").use { statement ->
          // one insert per non-null entry, reusing the prepared statement
          for (value in values) {
            if (value != null) {
              // insertAdapter binds uid, key and value in column order. reset returns the
              // statement to its start so the next bind and step run a fresh insert.
              insertAdapter.bind(statement, value)
              statement.step()
              statement.reset()
            }
          }
        }
        Unit
      }
    }
  }
}

/**
 * Used by kind 0. Its message matches the one in ProductListBindingFunction's requireView, and it
 * throws Resources.NotFoundException instead if the ID has no resource name.
 */
private fun missingViewError(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
