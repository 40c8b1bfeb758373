/*
 * Shows a web content fragment for a policy page, passing the spanType string extra on as the
 * fragment's argument and sliding upward when closed.
 */
package com.belrator.android.ui.policy

import android.os.Bundle
import androidx.core.os.bundleOf
import com.belrator.android.R
import dagger.hilt.android.AndroidEntryPoint
import webcontent.WebContentFragment

@AndroidEntryPoint
class PolicyActivity :Hilt_PolicyActivity() {

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit uses these animations instead of the default
        // transition.
        overridePendingTransition(R.anim.fade_static,R.anim.slide_out_to_up)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policy)
        val fragmentType= intent.getStringExtra("spanType")
        // A missing extra becomes an empty string, so the fragment always receives the spanType
        // key.
        val bundle = bundleOf("spanType" to (fragmentType ?: ""))

        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
           val fragment= WebContentFragment().apply {
                arguments=bundle
            }
            add(R.id.fragment_container, fragment)
            commit()
        }
    }
}
