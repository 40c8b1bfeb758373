package app.parcel

// The element types of ProductsUiModel's first lists (products, filters, expandable filters and the
// selected filters' info). No file reads a member of them yet, so they hold none.
class ItemInfoUiModel

class FilterListUiModel

class ExpandableFilterUiModel

class SelectedFiltersInfoUiModel
