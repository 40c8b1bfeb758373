package repository

import app.mapper2.ResponseMapper
import app.support2.CompositeHelper

/** The mappers of the home service's answers: the home page's (homeMapper) and the pinned products' (pinnedProductsMapper). */
class HomeMappers(
    val homeMapper: ResponseMapper,
    val pinnedProductsMapper: CompositeHelper,
)
