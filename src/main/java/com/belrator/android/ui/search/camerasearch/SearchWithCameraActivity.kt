/*
 * Shows the camera search screen by placing a new CameraSearchFragment in fragment_container. On
 * finish it clears CameraSearchCache.value after super.finish and before setting the closing
 * animations.
 */
package com.belrator.android.ui.search.camerasearch

import android.os.Bundle
import camera.CameraSearchCache
import camera.CameraSearchFragment
import com.belrator.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchWithCameraActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_with_camera)

        supportFragmentManager.beginTransaction().apply {
            b(R.id.fragment_container, CameraSearchFragment())
        }.f()
    }

    override fun finish() {
        super.finish()

        // Drop the camera search data kept for this screen
        CameraSearchCache.value = null
        overridePendingTransition(R.anim.fade_static, R.anim.slide_out_to_up)
    }
}
