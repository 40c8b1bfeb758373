package com.lcw.feature.precheckout.presentation.productdetail.image.compose

/**
 * The activity component's injector of PhotoViewActivity, which the activity calls once a context
 * is available.
 */
interface PhotoViewActivity_GeneratedInjector {
    fun injectPhotoViewActivity(activity: PhotoViewActivity)
}
