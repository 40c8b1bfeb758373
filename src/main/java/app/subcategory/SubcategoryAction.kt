package app.subcategory

/** Where a tap on the subcategory list leads: the product list, a combine list or a web page. */
sealed interface SubcategoryAction
