/*
 * Shows the barcode search screen by placing a new BarcodeSearchFragment in fragment_container
 * through a fragment transaction. finish applies the fade_static and slide_out_to_up animations
 * after super.finish.
 */
package com.belrator.android.ui.search.barcodesearch

import android.os.Bundle
import barcode.BarcodeSearchFragment
import com.belrator.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchWithBarcodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_with_barcode)

        supportFragmentManager.beginTransaction().apply {
            b(R.id.fragment_container, BarcodeSearchFragment())
        }.f()
    }

    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.fade_static, R.anim.slide_out_to_up)
    }
}
