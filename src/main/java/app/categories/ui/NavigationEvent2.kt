package app.categories.ui

/**
 * What the category screens ask the navigation to do: open a subcategory, a product list, a
 * combine list, search or a web page. CategoriesViewModel sends these to its fragment.
 */
interface NavigationEvent2
