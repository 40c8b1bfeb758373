package app.checkout.stock

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The basket's no-stock sheet's view model: the stock message the sheet was opened with, kept under
 * "stock_message" in its arguments (app.dispatch5.ActionDispatcher kind 13 reads it; an empty
 * message when none was given).
 */
class StockMessageViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val arguments = Arguments(savedStateHandle)

    /** The sheet's arguments, read by key. */
    class Arguments(private val savedStateHandle: SavedStateHandle) {
        fun read(key: String): Any? = savedStateHandle.get<Any?>(key)
    }
}
