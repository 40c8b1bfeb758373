/*
 * Loads one page of combine looks for a group and publishes them as display items. Callers set
 * groupId, page and pageSize, then call loadCombineList. It launches a coroutine on viewModelScope
 * and runs a CombineListRequest. On DataHolder.Success, each look that has a large image on its
 * first picture becomes a CombineItem, and the resulting list goes to combineItems.
 */
package com.belrator.android.ui.combine

import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.model.combine.CombineItem
import com.belrator.android.network.model.combine.CombineListEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import di.CombineListRepository
import di.CombineListRequest
import javax.inject.Inject
import base.BaseViewModel2
import kotlinx.coroutines.launch

@HiltViewModel
class CombineListViewModel @Inject constructor(
    val combineListRepository: CombineListRepository
) : BaseViewModel2() {

    /**
     * Must be set before loading; while groupId or page is null, loadCombineList returns at once
     * and starts no request.
     */
    var groupId: String? = null
    var page: Int? = 0
    var pageSize: Int = 20
    val combineItems = u_2<ArrayList<CombineItem>>()

    fun loadCombineList() {
        // Copied into locals so the null checks smart-cast and the coroutine uses the values seen
        // at call time.
        val groupId = groupId
        val page = page
        val pageSize = pageSize

        if (groupId == null)
            return

        if (page == null)
            return

        viewModelScope.launch {

            val request = CombineListRequest(combineListRepository, groupId, page, pageSize)
            // A null holder ends the coroutine, and a holder that is not Success falls through;
            // neither touches combineItems.
            val holder = request.loadRequest(this@CombineListViewModel, false, true) ?: return@launch

            if(holder is DataHolder.Success) {
                val entity = holder.body as CombineListEntity
                val _combineItems = arrayListOf<CombineItem>()
                entity.result?.productGroupPage?.lookList?.let { lookList ->
                    lookList.forEach {
                        // Looks with no pictures, or whose first picture has no large image, are
                        // skipped. A missing lookID becomes 0 and a missing viewKey becomes "".
                        // Example: three looks where only the second has no pictures give two
                        // items.
                        it.pictures?.getOrNull(0)?.largeImage?.let { image ->

                            _combineItems.add(CombineItem(image, it.lookID ?: 0, entity.result?.productGroupPage?.viewKey ?: ""))
                        }
                    }
                }

                // A new list is built on every successful load; an empty or missing lookList gives
                // an empty one.
                this@CombineListViewModel.combineItems.m(_combineItems)
            }
        }
    }
}
