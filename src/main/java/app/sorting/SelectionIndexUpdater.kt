/*
 * Sends the selected key's position in the argument's list as a scroll effect, giving -1 when
 * absent.
 */
package app.sorting

internal suspend fun SelectionViewModel.sendSortItemIndex() = this.actionChannel.send(
    ItemSelectedAction(
        this.selectedItem?.selectionList.orEmpty().indexOfFirst { it.selectionKey == selectedItem?.selectedKey },
    ),
)
