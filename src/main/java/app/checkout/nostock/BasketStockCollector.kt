/*
 * Collects one of the dialog view model's flows and hands each value to a StockMessageRenderer
 * built with the same variant.
 */
package app.checkout.nostock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class BasketStockCollector(private val variant: Int, private val fragment: BarcodeInjector) {
    public suspend operator fun invoke(scope: CoroutineScope): Unit {
      when (variant) {
          0 -> {
              val renderer = StockMessageRenderer(0, fragment)
              // collectLatest cancels a still-running render as soon as a newer value arrives.
              fragment.viewModel.stockMessageState.collectLatest { renderer(it) }
          }
          else -> {
              val renderer = StockMessageRenderer(1, fragment)
              fragment.viewModel.buttonTexts.collectLatest { renderer(it) }
          }
      }
    }
  }
