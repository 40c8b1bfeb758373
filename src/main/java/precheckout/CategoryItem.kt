package precheckout

import com.lcw.feature.precheckout.domain.model.CategoryComponent

/** A category row: [onClick] opens the tapped category. */
class CategoryItem(val onClick: (CategoryComponent) -> Unit)
