package com.lcw.feature.precheckout.presentation.databinding

import androidx.viewbinding.ViewBinding
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_explore_bust.xml (the bust size finder, app.bodysize.ExploreBustFragment),
 * built by app.bodysize's exploreBust() in the order of its views: the continue button, the two
 * measure fields, close, the example image, the two field titles and their units, the statement,
 * the clarification link and the statement's title. Each is named as its readers read it (the
 * fragment reads the button as findBody and close as skip).
 */
class FragmentExploreBustBinding(
    private val rootView: LcwConstraintLayout,
    val button: LcwButtonPrimary,
    val etBust: LcwValidateEditText,
    val etUnderBust: LcwValidateEditText,
    val skip: LcwImageView,
    val productImage: LcwImageView,
    val tvBustTitle: LcwTextView,
    val tvTitle: LcwTextView,
    val bodySizeContent: LcwTextView,
    val clarification: LcwTextView,
    val bodySizeTitle: LcwTextView,
    val tvUnderBustTitle: LcwTextView,
    val subtitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The continue button, under the fragment's name. */
    val findBody: LcwButtonPrimary get() = button
}
