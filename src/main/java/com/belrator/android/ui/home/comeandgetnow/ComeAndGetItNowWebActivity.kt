/*
 * Shows web content in one WebContentFragment. The two string extras from the launching intent are
 * copied into the fragment's arguments under spanType and toolbarTitle. The fragment then replaces
 * the container with the same slide animations as ComeAndGetItNowActivity.
 */
package com.belrator.android.ui.home.comeandgetnow

import android.os.Bundle
import com.belrator.android.R
import dagger.hilt.android.AndroidEntryPoint
import webcontent.WebContentFragment

@AndroidEntryPoint
class ComeAndGetItNowWebActivity : Hilt_ComeAndGetItNowWebActivity() {

    var spanType: String = ""
    var toolbarTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_come_and_get_it_now_web)

        // A missing extra falls back to an empty string, so both fields and the fragment arguments
        // are never null.
        spanType = intent.getStringExtra("COME_GET_IT_WEB_VIEW") ?: ""
        toolbarTitle = intent.getStringExtra("WEB_VIEW_HEADER") ?: ""

        val mBundle = Bundle()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = WebContentFragment()
        mBundle.putString("spanType",spanType)
        mBundle.putString("toolbarTitle",toolbarTitle)
        fragment.arguments = mBundle
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_up, R.anim.slide_out_to_down, R.anim.slide_in_from_down, R.anim.slide_out_to_up)
        fragmentTransaction.replace(R.id.come_and_get_now_webview_container, fragment)
        fragmentTransaction.commit()
    }

}
