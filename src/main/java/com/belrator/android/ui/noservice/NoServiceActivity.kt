/*
 * Shows the no-service screen by inflating its layout and, on first creation only, adding a
 * NoServiceFragment into its container with slide animations.
 */
package com.belrator.android.ui.noservice

import android.os.Bundle
import com.belrator.android.R
import dagger.hilt.android.AndroidEntryPoint
import noservice.NoServiceFragment

@AndroidEntryPoint
class NoServiceActivity : Hilt_NoServiceActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_service)

        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            // The four animations cover enter, exit, pop enter and pop exit, in that order, and
            // apply only to this transaction.
            setCustomAnimations(
                    R.anim.slide_in_from_up,
                    R.anim.slide_out_to_down,
                    R.anim.slide_in_from_down,
                    R.anim.slide_out_to_up
            )
            add(R.id.no_service_container, NoServiceFragment())
            commit()
        }

    }




}
