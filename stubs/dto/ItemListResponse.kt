// Stand-in for the MasterPass Türkiye SDK's keyed item list as its service answers it (not in the
// tree): each item's key, raw value text, title, description and note, any of them missing.
package dto

data class ItemListResponse(val items: List<Item?>?) {
    data class Item(
        val key: String?,
        val rawValue: String?,
        val title: String?,
        val description: String?,
        val note: String?,
    )
}
