/*
 * Hosts the localization intro screen by inflating its layout and, on a fresh start only, placing
 * a ChooseCountryFragment in the fragment container.
 */
package com.belrator.android.ui.intro

import android.os.Bundle
import choosecountry.ChooseCountryFragment
import com.belrator.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroLocalizationActivity : Hilt_IntroLocalizationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro_localization)

        // Skipped on recreation because the fragment manager restores the existing fragment, and
        // adding another would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, ChooseCountryFragment())
            commit()
        }

    }
}
