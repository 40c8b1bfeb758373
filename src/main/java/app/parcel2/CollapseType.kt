package app.parcel2

/** Which collapsible section of the product properties a row opens. */
enum class CollapseType {
    PROPERTIES_PRODUCT_DESC,
    PROPERTIES_CARGO_RETURN,
    PROPERTIES_CAMPAIGN,
    PROPERTIES_STORE_STOCK,
}
