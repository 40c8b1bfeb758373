/*
 * Inflates the forgot-password layout and, on a fresh start only, adds a ForgotPasswordFragment
 * into its fragment container.
 */
package com.belrator.android.ui.profile.forgotpassword

import android.os.Bundle

import androidx.fragment.app.commit

import forgotpassword.ForgotPasswordFragment

import com.belrator.android.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgotPasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                val fragment = ForgotPasswordFragment()
                val bundle = Bundle()
                add(R.id.fragment_container, fragment)
            }
        }
    }
}
