package app.productdetail2

/** The product's detail was closed (ProductDetailDelegate.onProductDetailClosed). */
object DismissDetailEvent : ProductEvent
