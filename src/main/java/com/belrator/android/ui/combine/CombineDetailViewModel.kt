/*
 * Holds state for a combine detail screen, on top of the favorite handling that FavoriteViewModel
 * builds from the injected FavoriteRepository.
 */
package com.belrator.android.ui.combine

import androidx.lifecycle.u_2
import com.belrator.android.network.model.combine.CombineDetailEntity
import com.belrator.android.network.model.combine.CombineDetailResult
import com.belrator.android.ui.favorite.FavoriteViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import di.CombineDetailRepository
import javax.inject.Inject
import mi.FavoriteRepository

@HiltViewModel
class CombineDetailViewModel @Inject constructor(
            val combineDetailRepository: CombineDetailRepository,
                  favoriteRepository: FavoriteRepository
)
    : FavoriteViewModel(favoriteRepository) {

    /**
     * Both are public vars that code outside this class assigns; combineDetailEntity starts as
     * null.
     */
    var combineDetailResult = u_2<CombineDetailResult>()
    var combineDetailEntity: CombineDetailEntity? = null
}
