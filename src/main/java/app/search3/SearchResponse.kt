package app.search3

/** A search's answer: the product list response the search service gives. */
typealias SearchResponse = product.dto.ProductsResponse
