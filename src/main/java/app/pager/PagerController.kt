package app.pager

import kotlinx.coroutines.flow.MutableStateFlow

/** A pager's selected page and the items it pages through. */
interface PagerController {
    val selectedIndex: MutableStateFlow<Int>
    var items: List<Any?>
}
