/*
 * Shows the payment success screen in the credit card flow; in any other flow it hands the payment
 * response to the SDK listener at once and closes the host activity. Navigation arguments are read
 * lazily from resultArgs, and a SuccessFragmentVM is bound into the layout along with the fragment
 * itself. notifyResultAndFinish parses the JSON payResponse argument into a map before finishing
 * the activity.
 */
package com.obremex.obremex_sdk.ui.result.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.navArgs
import app.success.SuccessFragmentArgs
import app.success.SuccessFragmentVM
import app.ui.binding.SuccessFragmentBinding
import ui.header.BaseSdkFragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obremex.obremex_sdk.ui.ObremexSdkActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuccessFragment : BaseSdkFragment<SuccessFragmentVM, SuccessFragmentBinding>() {

    private val resultArgs by navArgs<SuccessFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        val successViewModel: SuccessFragmentVM by viewModel()
        // Set before super.onCreate so the view model already exists when the base class's
        // onCreate runs.
        viewModel = successViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        if (sharedViewModel().isCreditCard) {
            binding = SuccessFragmentBinding.inflate(inflater, container, false)
            binding.lifecycleOwner = viewLifecycleOwner
            binding.fragment = this
            binding.model = viewModel

            // A value of 0 or less leaves the view model's own cardPointInfo untouched.
            if(resultArgs.cardPointInfo > 0){
                viewModel.cardPointInfo = resultArgs.cardPointInfo
            }

            return binding.root
        } else {
            // No success screen here: report the result right away behind an empty view
            val view = View(requireContext())
            view.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            notifyResultAndFinish()
            return view
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Glide.with(view) ties image requests to the lifecycle of the fragment or activity that
        // holds this view.
        requestManager = Glide.with(view)
    }

    fun notifyResultAndFinish() {
        val jsonResult = resultArgs.payResponse
        // Malformed JSON yields null here, so the listener then receives an empty map instead of
        // an exception.
        val map: HashMap<String, Any>? = try {
            Gson().fromJson(jsonResult, object : TypeToken<HashMap<String, Any>>() {}.type)
            } catch (e: Exception) {
             null
        }
        // The host must be ObremexSdkActivity; any other activity makes this cast throw.
        val activity = requireActivity() as ObremexSdkActivity
        ObremexSdkActivity.obremexSdkListener.onSdkResult(map ?: HashMap())
        activity.finish()
    }
}
