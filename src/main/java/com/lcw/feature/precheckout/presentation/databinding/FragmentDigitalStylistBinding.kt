package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import app.view.binding.LinearTextBinding
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_digital_stylist.xml, as PelriRoBindFunction builds it. */
class FragmentDigitalStylistBinding(
    private val rootView: LcwLinearLayout,
    val imageViewBanner: LcwImageView,
    val profileNameBinding: LinearTextBinding,
    val recyclerViewProgress: LcwRecyclerView,
    val recyclerViewQuestions: LcwRecyclerView,
    val toolbarBack: LcwImageView,
    val toolbarTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView

    /** The profile-name header, under the name the stylist screen's collectors read it by. */
    val layoutProfileName: LinearTextBinding get() = profileNameBinding
}
