package com.lcw.feature.precheckout.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.belrator.android.R

/** View binding of layout/bottom_sheet_create_collection.xml (app.collection.create.CreateCollectionBottomSheet): close, the title, the name field with its error message, and the create button. */
class BottomSheetCreateCollectionBinding(
    private val rootView: LinearLayout,
    val ivClose: ImageView,
    val tvAppBarTitle: TextView,
    val etCollectionName: EditText,
    val tvRenameCollectionAlertMessage: TextView,
    val btnCreateCollection: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetCreateCollectionBinding =
            bind(inflater.inflate(R.layout.bottom_sheet_create_collection, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): BottomSheetCreateCollectionBinding = BottomSheetCreateCollectionBinding(
            view as LinearLayout,
            ViewCompat.requireViewById(view, R.id.ivClose),
            ViewCompat.requireViewById(view, R.id.tvAppBarTitle),
            ViewCompat.requireViewById(view, R.id.etCollectionName),
            ViewCompat.requireViewById(view, R.id.tvRenameCollectionAlertMessage),
            ViewCompat.requireViewById(view, R.id.btnCreateCollection),
        )
    }
}
