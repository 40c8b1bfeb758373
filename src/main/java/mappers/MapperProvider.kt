package mappers

import productmapping.ProductListMapper

/** The mappers a product source maps its answers with (SuspendBlock kind 17: the product list's). */
class MapperProvider(val productListMapper: ProductListMapper = ProductListMapper())
