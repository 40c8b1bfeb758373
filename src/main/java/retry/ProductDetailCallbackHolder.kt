package retry

import app.productdetail2.ProductDetailViewModel

/** The product detail page's retry: loads the product again. Does nothing while no view model is set. */
class ProductDetailCallbackHolder : RetryListener {
    var viewModel: ProductDetailViewModel? = null

    fun setup(viewModel: ProductDetailViewModel) {
        this.viewModel = viewModel
    }

    override fun onRetry() {
        viewModel?.load()
    }
}
