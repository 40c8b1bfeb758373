/*
 * Runs one of four deferred jobs, chosen by taskType, on the payload it was built with. Each
 * branch casts the payload to the type that job expects, so a mismatched pair throws
 * ClassCastException. Type 0 shuts down a LogUtil and clears its persist flag. Type 1 collects the
 * current activity's name, a screenshot and its view tree as JSON and submits that to an executor.
 * Type 2 checks a Souhoola down payment against the order total, and any other value recomputes
 * the Valu remaining amount and picks a validation error. View work is posted to the UI thread
 * through runOnUiThread or a Handler, while the checks themselves run inside run().
 */
package app.ui.tasks

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineRunner
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashReporter
import app.dispatch3.SwitchRunnable
import app.indexing.IndexingSettings
import app.indexing.ViewHierarchyIndexer
import app.parcel.creators.AppContextHolder
import app.payment.souhoola.OptionsRunnable
import app.payment.souhoola.SouhoolaOptionsViewModel
import app.runnables.IndexedRunnable
import app.ui.binding.SouhoolaOptionsBinding
import app.ui.binding.ValuOptionsBinding
import app.valu.options.ValuOptionsRunnable
import app.valu.options.ValuOptionsViewModel
import com.facebook.appevents.codeless.internal.ViewHierarchy as ViewSerializer
import com.facebook.appevents.internal.AppEventUtility as ViewUtils
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3UpdateDownPaymentRequest
import com.obremex.obremex_sdk.data.model.request.valu.ValuTenureInquiryRequest
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.options.SouhoolaOptionsFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.options.ValuOptionsFragment
import java.lang.ref.Reference
import java.util.TimerTask
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * payload and taskType are fixed at construction, and taskType must match the payload's class as
 * listed in the when below, because run() casts without checking first.
 */
class DeferredTask(val payload: Any, val taskType: Int) : TimerTask() {
    override fun run() {
        when(taskType) {
            0 -> {
                with(payload as LogUtil) {
                    exitManager()
                    // persist is set back to false only if it still reads true, and only after
                    // exitManager() has returned.
                    persist.compareAndSet(true, false)
                } }
            1 -> {
                with(payload as ViewHierarchyIndexer) {
                    try {
                        var screenshot = ""
                        // Each access is guarded by the crash reporter, which disables crashing classes
                        val reference: Reference<*>? = if (!CrashReporter.isObjectCrashing(ViewHierarchyIndexer::class.java)) {
                            try {
                                activityRef
                            } catch (t: Throwable) {
                                CrashReporter.handleThrowable(t, ViewHierarchyIndexer::class.java)
                                null
                            }
                        } else {
                            null
                        }
                        val activityReference = reference!!.get() as Activity?
                        val rootView = ViewUtils.getRootView(activityReference)
                        // Stops without output when the activity has been collected or has no root
                        // view.
                        if (activityReference == null || rootView == null) {
                            return
                        }
                        // The activity's runtime class simple name becomes the screen name in the
                        // JSON.
                        val currentActivityName = activityReference.javaClass.simpleName
                        var indexingEnabled = false
                        if (!CrashReporter.isObjectCrashing(IndexingSettings::class.java)) {
                            try {
                                indexingEnabled = IndexingSettings.isIndexingEnabled.get()
                            } catch (t: Throwable) {
                                CrashReporter.handleThrowable(t, IndexingSettings::class.java)
                            }
                        }
                        // Indexing is also skipped when IndexingSettings is flagged as crashing,
                        // because indexingEnabled starts as false and is then never read from the
                        // setting.
                        if (!indexingEnabled) {
                            return
                        }
                        // The capture is wrapped in a FutureTask so this thread can post it to the
                        // UI thread and then block on its result.
                        val screenshotHandler = FutureTask(com.huawei.location.router.dispatch.a(rootView))
                        var handler: Handler? = null
                        if (!CrashReporter.isObjectCrashing(ViewHierarchyIndexer::class.java)) {
                            try {
                                handler = uiThreadHandler
                            } catch (t: Throwable) {
                                CrashReporter.handleThrowable(t, ViewHierarchyIndexer::class.java)
                            }
                        }
                        // Because the task is posted to this handler and then awaited, calling
                        // run() on the handler's own thread would block that thread until the
                        // one-second timeout.
                        handler!!.post(screenshotHandler)
                        try {
                            // Waits at most one second; on timeout, interruption or a failing
                            // capture the error is logged, screenshot keeps its initial value, and
                            // the JSON is still built.
                            screenshot = screenshotHandler[1, TimeUnit.SECONDS]
                        } catch (e: Exception) {
                            Log.e(ViewHierarchyIndexer.getTag(), "Failed to take screenshot.", e)
                        }
                        // The tree holds screenname, screenshot and a one-element view array
                        // holding the serialized root view; if a put fails, the fields added
                        // before it remain and the object is still sent.
                        val viewTree = JSONObject()
                        try {
                            viewTree.put("screenname", currentActivityName)
                            viewTree.put("screenshot", screenshot)
                            val hierarchy = JSONArray()
                            hierarchy.put(ViewSerializer.getDictionaryOfView(rootView))
                            viewTree.put("view", hierarchy)
                        } catch (e: JSONException) {
                            Log.e(ViewHierarchyIndexer.getTag(), "Failed to create JSONObject")
                        }
                        val viewTreeJson = viewTree.toString()
                        // Both the class and this instance are checked, so nothing is submitted if
                        // either has been flagged by the crash reporter.
                        if (CrashReporter.isObjectCrashing(ViewHierarchyIndexer::class.java)) {
                            return
                        }
                        try {
                            if (CrashReporter.isObjectCrashing(this)) {
                                return
                            }
                            try {
                                // Only the submission to the shared executor is guarded by this
                                // catch; the JSON string and this indexer travel together in the
                                // SwitchRunnable.
                                AppContextHolder.getExecutor().execute(
                                    SwitchRunnable(
                                        17,
                                        viewTreeJson, this
                                    )
                                )
                            } catch (t: Throwable) {
                                CrashReporter.handleThrowable(t, this)
                            }
                        } catch (t: Throwable) {
                            CrashReporter.handleThrowable(t, ViewHierarchyIndexer::class.java)
                        }
                    } catch (e: Exception) {
                        // Any Exception not caught earlier in this branch is logged here, so it
                        // does not leave run().
                        Log.e(ViewHierarchyIndexer.getTag(), "UI Component tree indexing failure!", e)
                    } } }
            2 -> {
                with(payload as SouhoolaOptionsFragment) {
                    val binding = L1() as SouhoolaOptionsBinding
                    var enteredText: String? = binding.inputField.editText.text.toString()
                    // Empty or blank input counts as "0".
                    if (!(enteredText != null && enteredText.isNotBlank())) {
                        enteredText = null
                    }
                    if (enteredText == null) {
                        enteredText = "0"
                    }
                    // A down payment equal to or above the total is never sent; with a total of
                    // 1000, typing 1000 or 1200 takes this branch.
                    if (enteredText.toDouble() >= (O1() as SouhoolaOptionsViewModel).totalAmount()) {
                        val activity = activity
                        if (activity != null) {
                            activity.runOnUiThread(OptionsRunnable(this,0))
                        }
                    } else {
                        val viewModel = O1() as SouhoolaOptionsViewModel
                        // The amount is truncated to an Int, so "250.75" is sent as 250.
                        val enteredAmount = enteredText.toDouble().toInt()
                        val paymentMethodKey = paymentMethod.key
                        // The view model shows loading while it asks for the plans of the down payment.
                        viewModel.updateDownPayment(paymentMethodKey, enteredAmount)
                        val activity02 = activity
                        if (activity02 != null) {
                            activity02.runOnUiThread(OptionsRunnable(this,1))
                        }
                    } } }
            else -> {
                with(payload as ValuOptionsFragment) {
                    fun CharSequence.toDoubleSafe(): Double {
                        // An empty or blank field counts as 0.0.
                        val normalized = ifBlank { "0.0" }
                        return normalized.toString().toDouble()
                    }

                    // errorMessage is a mutable holder, so the runnable posted at the end reads
                    // the last message chosen; null means every check passed.
                    val errorMessage = Ref.ObjectRef<String?>()
                    // The first run only marks the view model as initialized
                    if (!(O1() as ValuOptionsViewModel).initialized) {
                        (O1() as ValuOptionsViewModel).initialized = true
                    } else {
                        val downPayment = (O1() as ValuOptionsViewModel).downPaymentText.value.toDoubleSafe()
                        val cashback = (O1() as ValuOptionsViewModel).cashBackText.value.toDoubleSafe()
                        val giftCard = (O1() as ValuOptionsViewModel).giftCardText.value.toDoubleSafe()
                        val totalAmount = (O1() as ValuOptionsViewModel).totalAmount()

                        val remainingCash = (O1() as ValuOptionsViewModel).remainingAmount
                        // With a total of 1000, a down payment of 200, cash back of 50 and a gift
                        // card of 100, the remaining amount becomes 650; it goes negative when the
                        // three add up to more than the total.
                        val updatedRemaining = totalAmount - (downPayment + cashback + giftCard)
                        remainingCash.value = updatedRemaining

                        val activity01 = activity
                        if (activity01 != null) {
                            activity01.runOnUiThread(ValuOptionsRunnable(this,0))
                        }
                        val binder = L1() as ValuOptionsBinding
                        // A down payment above 80% of the total is reported as too high and turns
                        // the second label red: with a total of 1000, 801 fails while 800 keeps
                        // the info color.
                        if (downPayment > (O1() as ValuOptionsViewModel).totalAmount() * 0.8) {
                            errorMessage.element = getString(R.string.obremex_sdk_error_high_down_payment)
                            activity?.runOnUiThread { binder.labelTwo.setTextColor(Color.RED) }
                        } else {
                            val context = requireContext()
                            val normalColor = context.getColor(R.color.obremex_sdk_color_info)
                            activity?.runOnUiThread { binder.labelTwo.setTextColor(normalColor) }
                        }

                        // These checks run in order and each overwrites errorMessage, so when
                        // several fail the last one wins; a down payment at or above the total
                        // reports that error even if the gift card or cash back also fail.
                        if (giftCard >= (O1() as ValuOptionsViewModel).totalAmount()) {
                            errorMessage.element = getString(R.string.obremex_sdk_error_high_gift_card)
                        }

                        if (cashback >= (O1() as ValuOptionsViewModel).totalAmount()) {
                            errorMessage.element = getString(R.string.obremex_sdk_error_high_cash_back)
                        }

                        if (downPayment >= (O1() as ValuOptionsViewModel).totalAmount()) {
                            errorMessage.element = getString(R.string.obremex_sdk_error_high_down_payment)
                        }
                        val activity1 = activity
                        if (activity1 != null) {
                            activity1.runOnUiThread(ValuOptionsRunnable(this,1))
                        }
                        // Tenures are requested only when no check failed; otherwise the error
                        // holder is posted to the UI thread and no request is made.
                        if (errorMessage.element != null) {
                            val activity2 = activity
                            if (activity2 != null) {
                                activity2.runOnUiThread(IndexedRunnable(4, this, errorMessage))
                            }
                        } else {
                            val viewModel = O1() as ValuOptionsViewModel
                            // The view model asks for the tenures of the customer's number (from
                            // the fragment's "mobileNumber" argument) with the amounts typed.
                            viewModel.getTenors(paymentMethod.key)
                        }
                    }
                }
            }
        }
    }
}
