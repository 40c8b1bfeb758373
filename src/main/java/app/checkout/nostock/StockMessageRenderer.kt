/*
 * Writes one emitted value into the dialog's views. Variant 0 treats the value as a
 * StockMessageState and any other variant as NoStockButtonTexts, so a value of the other type
 * fails the cast.
 */
package app.checkout.nostock

import android.view.View
import android.widget.TextView
import app.text.spans.SpanUtils
import com.lcw.feature.checkout.domain.model.basket.StockMessageUiModel
import java.util.Locale

internal class StockMessageRenderer(private val variant: Int, private val fragment: BarcodeInjector) {
    public suspend operator fun invoke(value: Any): Unit {
      when (variant) {
          0 -> {
              val state = value as StockMessageState
              fragment.adapter.submitList(state.stockMessage.items)
              val title: TextView = fragment.binding.tvNoStockDialogTitle
              val model: StockMessageUiModel = state.stockMessage
              // The title is lowercased with Locale.ROOT so the result does not depend on the
              // device locale, then passed to SpanUtils.capitalize; for example, "OUT OF STOCK"
              // reaches it as "out of stock".
              val lowercased = model.title.lowercase(Locale.ROOT)
              title.text = SpanUtils.capitalize(lowercased)
              fragment.binding.tvNoStockDialogMessage.text = model.message
              val info = model.info
              // An empty info string hides both the info group and tvNoStockInfo, but the styled
              // text is still assigned either way.
              fragment.binding.groupStockInfo.visibility = if (info.length > 0) View.VISIBLE else View.GONE
              fragment.binding.tvNoStockInfo.visibility = if (info.length > 0) View.VISIBLE else View.GONE
              fragment.binding.tvNoStockInfo.text = SpanUtils.toStyledText(info)
          }
          else -> {
              val texts = value as NoStockButtonTexts
              val notifyWhenArrived = fragment.binding.tvNotifyWhenArrived
              notifyWhenArrived.text = texts.notifyWhenArrivedText
              notifyWhenArrived.setUnderLine(true)
              notifyWhenArrived.contentDescription = texts.notifyWhenArrivedText
              val continueShopping: TextView = fragment.binding.btnContinueShopping
              val continueText = texts.continueText
              // The same continueText goes to both btnContinueShopping and btnContinue, and
              // btnContinue also gets it as its content description.
              continueShopping.text = continueText
              fragment.binding.btnContinue.text = continueText
              val btnContinue = fragment.binding.btnContinue
              btnContinue.text = continueText
              btnContinue.contentDescription = continueText
          }
      }
    }
  }
