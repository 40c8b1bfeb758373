/*
 * Hosts a debit payment web view. onCreate reads a URL, a form string and a flag from the
 * launching intent. The flag picks MasterPassWebViewFragment, otherwise DebitWebViewFragment is
 * used, and both strings go to the chosen fragment as arguments under the same keys. The fragment
 * goes into debit_webview_container with slide animations, and back navigation plays a fade and
 * slide-up exit.
 */
package com.belrator.android.ui.checkout.payment.debit

import android.os.Bundle
import bi.DebitWebViewFragment
import bi.MasterPassWebViewFragment
import bi.MasterPassWebViewListener
import com.belrator.android.R
import dagger.hilt.android.AndroidEntryPoint
import jg.BaseFragment

@AndroidEntryPoint
class DebitWebViewActivity : Hilt_DebitWebViewActivity() {

    /**
     * Read from the MASTER_PASS_WEB_VIEW extra; an absent extra gives false, which selects the
     * plain debit fragment.
     */
    private var masterPassWebView = false

    /**
     * These stay empty when their extra is missing, so the fragment always gets a non-null string
     * for both keys.
     */
    private var debitUrl = ""
    private var debitForm = ""

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the custom exit animation replaces the default one for the closing
        // activity.
        overridePendingTransition(R.anim.fade_static, R.anim.slide_out_to_up)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debit_web_view)

        if (intent.getStringExtra("DEBIT_URL") != null) {
            debitUrl = intent.getStringExtra("DEBIT_URL").toString()
        }

        if (intent.getStringExtra("DEBIT_FORM") != null) {
            debitForm = intent.getStringExtra("DEBIT_FORM").toString()
        }

        masterPassWebView = intent.getBooleanExtra("MASTER_PASS_WEB_VIEW", false)

        val fragment: BaseFragment
        val bundle = Bundle()
        val transaction = supportFragmentManager.beginTransaction()

        if (masterPassWebView) {
            val masterPassWebViewFragment = MasterPassWebViewFragment()
            fragment = masterPassWebViewFragment
            // Only the MasterPass fragment gets a listener, and it is built around this activity.
            masterPassWebViewFragment.listener = MasterPassWebViewListener(this)
        } else {
            fragment = DebitWebViewFragment()
        }

        bundle.putString("DEBIT_URL", debitUrl)
        bundle.putString("DEBIT_FORM", debitForm)
        fragment.arguments = bundle

        // The order is enter, exit, then the pop enter and pop exit pair used when the transaction
        // is reversed.
        transaction.setCustomAnimations(
            R.anim.slide_in_from_up,
            R.anim.slide_out_to_down,
            R.anim.slide_in_from_down,
            R.anim.slide_out_to_up
        )
        transaction.b(R.id.debit_webview_container, fragment)
        transaction.f()
    }
}
