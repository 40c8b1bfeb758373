/*
 * Shows a contract in a WebView, either as an inline HTML string or by loading a URL, with its
 * title in the toolbar. createIntent stores the content, the title and the isUrl flag as extras
 * under private keys, and onCreate reads them back with the same keys. Callers therefore have to
 * build the launch intent with createIntent.
 */
package com.belrator.android.ui.checkout.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import com.belrator.android.R
import com.belrator.android.base.view.textview.BaseTextViewBold

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContractWebActivity : Hilt_ContractWebActivity() {


    /**
     * These three fields hold the launch extras once onCreate has run, and keep their defaults
     * until then.
     */
    private var contractContent = ""
    private var contractTitle = ""
    private var isUrl: Boolean = false

    companion object {
        private const val CONTRACT_KEY = "CONTRACT_KEY"
        private const val CONTRACT_TITLE_KEY = "CONTRACT_TITLE_KEY"
        private const val IS_URL = "IS_URL"

        /**
         * contractSummarySale holds either HTML or a URL, as isUrl says. A null title is stored as
         * null and read back as an empty string.
         */
        fun createIntent(
            activity: Context,
            contractSummarySale: String,
            contractTitle: String?,
            isUrl: Boolean
        ): Intent {
            val intent = Intent(activity, ContractWebActivity::class.java)
            val bundle = Bundle().apply {
                putString(
                    CONTRACT_KEY,
                    contractSummarySale
                )
                putString(
                    CONTRACT_TITLE_KEY,
                    contractTitle
                )
                putBoolean(
                    IS_URL,
                    isUrl
                )
            }
            intent.putExtras(bundle)
            return intent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_web)
        intent.extras.apply {
            // If the key is missing, toString on a null value gives the text "null", not an empty
            // string, while the title line below gives an empty string.
            contractContent = this?.getString(CONTRACT_KEY).toString()
            contractTitle = this?.getString(CONTRACT_TITLE_KEY).orEmpty()
            // The !! throws if the activity starts with no extras at all. A missing IS_URL key
            // reads as false, so the content is then treated as HTML.
            isUrl = this!!.getBoolean(IS_URL)


            findViewById<WebView>(R.id.contractWebViewSpan)!!.settings.javaScriptEnabled = true

            findViewById<BaseTextViewBold>(R.id.contractToolbarTitle)!!.text = contractTitle
            if (!isUrl) {
                // The null base URL gives relative links nothing to resolve against. A null MIME
                // type makes WebView treat the data as text/html.
                findViewById<WebView>(R.id.contractWebViewSpan)!!.loadDataWithBaseURL(
                    null,
                    contractContent,
                    null,
                    "UTF-8",
                    null
                )
            } else {
                findViewById<WebView>(R.id.contractWebViewSpan)!!.loadUrl(contractContent)
            }

        }
    }

    /**
     * The View parameter lets this serve as a click handler. It runs back navigation, which by
     * default finishes the activity.
     */
    fun onCloseContract(view: View) {
        onBackPressed()
    }
}
