package app.product

import app.productdetail2.ScreenAction

/** The product detail screen's view model, under the name the merged suspend lambda's kind 11 casts to. */
typealias ProductDetailViewModel = app.productdetail2.ProductDetailViewModel

/** Hides the notification shown over the product detail screen. */
object DismissNotification : ScreenAction
