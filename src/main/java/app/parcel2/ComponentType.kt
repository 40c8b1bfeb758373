package app.parcel2

/** The components of the product detail screen, in screen order. */
enum class ComponentType {
    PRODUCT_HEADER,
    PRODUCT_IMAGE,
    PRODUCT_INFO_PRICE,
    PRODUCT_SIZE,
    PRODUCT_EXPLORE_BODY,
    PRODUCT_COLOR,
    PRODUCT_PROPERTIES,
    PRODUCT_COMBINE_PRODUCTS,
    PRODUCT_PERSONALIZATION_WIDGET,
    SLIDER_PRODUCT_LIST,
    POPULAR_PRODUCTS_LIST,
}
