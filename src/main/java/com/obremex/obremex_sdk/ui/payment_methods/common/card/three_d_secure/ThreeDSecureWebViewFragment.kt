/*
 * Hosts a web view for a 3-D Secure step and routes the user by the pages that finish loading in
 * it. When the view is created it checks connectivity: offline, it goes to a disconnected screen;
 * online, it reads the URL, payment method and transaction id from the arguments, installs a web
 * view client, enables JavaScript and DOM storage and loads the URL. Each page start shows the
 * progress dialog. A finished page then leads to the pending screen, returns its query to the
 * previous screen, or just hides the dialog. navigateToInternetIssue opens a pending form only
 * while this destination is current, and the web view is destroyed with the view.
 */
package com.obremex.obremex_sdk.ui.payment_methods.common.card.three_d_secure

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavBackStackEntry
import ui.header.BaseSdkFragment
import com.bumptech.glide.Glide
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import app.ui.binding.ThreeDSecureBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.compat.BaseWrapper
import utils.launchInLifecycle
import utils.navigateBack

class ThreeDSecureWebViewFragment : BaseSdkFragment<BaseWrapper, ThreeDSecureBinding>() {

    /**
     * These three fields are filled from the arguments in onViewCreated, and the web view client
     * and navigateToInternetIssue read them with !!, so they must be set before the first page
     * finishes loading.
     */
    var threeDsUrl: String? = null

    var paymentMethod: PaymentMethod? = null

    var transactionId: Int? = null

    val injectedDependency: Any by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Koin delegate is resolved here and stored in the base fragment's viewModel before
        // super.onCreate runs.
        val threeDSecureViewModel: BaseWrapper by viewModel()
        viewModel = threeDSecureViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.obremex_sdk_fragment_three_d_secure_web_view,
            container,
            false
        )
        // Binding to the view's lifecycle owner ties the layout's observers to the view rather
        // than to the fragment, and binding.fragment lets the layout call into this fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requestManager = Glide.with(view)

        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A null network info counts as offline, because null == true is false.
        val isConnected: Boolean = activeNetwork?.isConnected == true

        if (isConnected) {
            // Only the URL key is checked, and the payment method and transaction id are read
            // along with it.
            if (arguments != null && requireArguments().containsKey("three_d_url_key")) {
                paymentMethod = requireArguments().getParcelable("payment_method")
                threeDsUrl = requireArguments().getString("three_d_url_key")
                transactionId = arguments?.getInt("transaction_id")!!
            }else {
                // With no URL there is nothing to load, so the fragment leaves before it sets up
                // the web view.
                navigateBack(navController())
                return
            }

            binding.threeDSecureWebView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView,
                    url: String,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    showProgressDialog()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Returning false lets the web view load every navigation itself, so each page
                    // of the flow stays inside this view and passes through onPageFinished.
                    return false
                }

                override fun onPageFinished(
                    view: WebView,
                    url: String
                ) {
                    super.onPageFinished(view, url)
                    // Reaching the post_pay page ends the flow, and the pending screen receives
                    // the transaction id and payment method, both of which must be non-null at
                    // this point.
                    if (url.contains("api/acceptance/post_pay")){
                        navController().navigate(
                            ThreeDSecureWebViewFragmentDirections.actionThreeDSecureWebViewFragmentToPendingFragment(
                                transactionId = transactionId!!,
                                paymentMethod = paymentMethod!!
                            )
                    )
                        return
                    }
                    // The provider's processed-callback page carries the transaction in its query: it goes back to the method's screen (its "WebViewResultRequestKey" listener).
                    val callback = android.net.Uri.parse(url)
                    if (callback.isHierarchical && callback.getQueryParameter("success") != null) {
                        parentFragmentManager.setFragmentResult("WebViewResultRequestKey", android.os.Bundle().apply {
                            putString("urlKey", org.json.JSONObject(callback.queryParameterNames.associateWith { callback.getQueryParameter(it) }).toString())
                        })
                        navController().popBackStack()
                        return
                    }
                    // The dialog is dismissed only while the fragment is attached and has a
                    // payment method; otherwise the dialog opened in onPageStarted stays up.
                    if (isAdded() && paymentMethod != null) {
                        dismissProgressDialog()
                    }
                }
            }

            val webSettings: WebSettings = binding.threeDSecureWebView.getSettings()
            // JavaScript and DOM storage are turned on before loadUrl, so the first page already
            // runs with them.
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            binding.threeDSecureWebView.loadUrl(threeDsUrl!!)
        }else{
            launchInLifecycle {
                navigateToConnectDialog()
            }
        }
    }

    private fun navigateToConnectDialog() {
        navController().navigate(
            ThreeDSecureWebViewFragmentDirections.actionThreeDSecureWebViewFragmentToDisconnectedFragment()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // destroy() frees the web view when the view is torn down, and the web view must not be
        // used after this call.
        binding.threeDSecureWebView.destroy()
    }

    fun navigateToInternetIssue(
        pendingText: String?,
    ) {
        if(!isAdded) return
        val entry: NavBackStackEntry? = navController().currentBackStackEntry
        val destinationId: Int? = entry?.destination?.id
        // The call is ignored when the fragment is detached or another destination is already
        // current, so it only navigates from this screen.
        if(destinationId != R.id.fragment_three_d_secure) return
        val args = Bundle()
        args.putString("pendingText", pendingText)
        args.putBoolean("internet_issue", true)
        args.putParcelable("payment_method", paymentMethod)
        // The !! requires transactionId to be set, so this may only run after onViewCreated has
        // read the arguments.
        args.putInt("transaction_id", transactionId!!)

        navController().navigate(
            R.id.navigation_open_pending_form_three_d_secure,
            args
        )
    }
}
