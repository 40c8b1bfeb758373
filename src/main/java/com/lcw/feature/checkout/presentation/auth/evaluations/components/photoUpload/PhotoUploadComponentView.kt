/*
 * Builds the photo upload section by inflating its layout into this linear layout. It then looks
 * up the info image, the image list and the description text before creating the binding. If any
 * lookup returns null, construction fails with a NullPointerException naming the first absent
 * view.
 */
package com.lcw.feature.checkout.presentation.auth.evaluations.components.photoUpload

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.ItemRuleBinding
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import product.evaluation.images.ProductEvaluationImageAdapter
import views.ViewLookup

class PhotoUploadComponentView(context: Context, attrs: AttributeSet?) : LcwLinearLayout(context, attrs) {

    val binding: ItemRuleBinding
    var uploadCallback: ProductEvaluationImageAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_photo_upload, this)

        // Every required child must be present; otherwise report the first missing one
        binding = run {
            // missingId is moved forward before each lookup, so on fall-through it holds the id
            // that failed. For example, if the info image is found but rv_image_list is not, the
            // message names rv_image_list.
            var missingId = R.id.image_view_info
            if (ViewLookup.findChildView<LcwImageView>(R.id.image_view_info, this) != null) {
                missingId = R.id.rv_image_list
                val imageList = ViewLookup.findChildView<LcwRecyclerView>(R.id.rv_image_list, this)
                if (imageList != null) {
                    missingId = R.id.text_view_description
                    if (ViewLookup.findChildView<LcwTextView>(R.id.text_view_description, this) != null) {
                        return@run ItemRuleBinding(15, this, imageList)
                    }
                }
            }
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
