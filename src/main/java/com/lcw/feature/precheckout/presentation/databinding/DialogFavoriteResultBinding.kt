package com.lcw.feature.precheckout.presentation.databinding

import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView

/** View binding of layout/dialog_favorite_result.xml (favoriteresult.dialog.FavoriteResultBindingFunction builds it): the message text. */
class DialogFavoriteResultBinding(
    private val rootView: LcwConstraintLayout,
    val text: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView
}
