package com.lcw.feature.precheckout.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.belrator.android.R

/** View binding of layout/fragment_photo_search.xml (app.imagesearch.PhotoSearchFragment): the camera area with its view, the still preview, the open-camera button, the camera and gallery icons and the help link. */
class FragmentPhotoSearchBinding(
    private val rootView: LinearLayout,
    val cameraLayout: FrameLayout,
    val cameraView: View,
    val previewView: ImageView,
    val btnOpenCamera: Button,
    val iconCamera: ImageView,
    val galeryIcon: ImageView,
    val imageSearchHelp: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPhotoSearchBinding =
            bind(inflater.inflate(R.layout.fragment_photo_search, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): FragmentPhotoSearchBinding = FragmentPhotoSearchBinding(
            view as LinearLayout,
            ViewCompat.requireViewById(view, R.id.cameraLayout),
            ViewCompat.requireViewById(view, R.id.cameraView),
            ViewCompat.requireViewById(view, R.id.previewView),
            ViewCompat.requireViewById(view, R.id.btnOpenCamera),
            ViewCompat.requireViewById(view, R.id.iconCamera),
            ViewCompat.requireViewById(view, R.id.galeryIcon),
            ViewCompat.requireViewById(view, R.id.imageSearchHelp),
        )
    }
}
