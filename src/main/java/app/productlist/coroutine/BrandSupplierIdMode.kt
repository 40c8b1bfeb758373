package app.productlist.coroutine

/** What a product list is opened for, and by which id its products are fetched. */
enum class BrandSupplierIdMode {
    LCWA,
    SEARCH,
    CATEGORY,
    BRANDS,
    SUPPLIER,
    ModBrandId,
    ModSupplierId,
    ModCategoryId,

    /** A list opened from a deep link (the product list view model's type for it). */
    DEEPLINK,
}
