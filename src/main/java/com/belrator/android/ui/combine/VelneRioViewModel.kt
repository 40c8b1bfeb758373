/*
 * Hilt view model that pairs a VelneRioRepository with the favorite handling inherited from
 * FavoriteViewModel.
 */
package com.belrator.android.ui.combine

import com.belrator.android.network.entity.VelneRioProductsEntity
import com.belrator.android.ui.favorite.FavoriteViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import di.VelneRioRepository
import javax.inject.Inject
import mi.FavoriteRepository
import zl.FilterLiveData

@HiltViewModel
class VelneRioViewModel @Inject constructor(
    val velneRioRepository: VelneRioRepository,
    favoriteRepository: FavoriteRepository
) : FavoriteViewModel(favoriteRepository) {
    /**
     * Carries VelneRioProductsEntity values in a FilterLiveData; no code in this class sets a
     * value on it.
     */
    val velneRioProducts = FilterLiveData<VelneRioProductsEntity>()
}
