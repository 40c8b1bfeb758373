/*
 * Wraps a target object and an integer kind as a Runnable whose run casts the target to the type
 * that kind expects and performs one short action on it, such as closing a camera, releasing a
 * video surface, scrolling a list or collapsing a bottom sheet. The task holds only those two
 * values, so running it again repeats the action on the same target. Any kind outside 0 to 28 is
 * treated as a SuccessBottomSheet.
 */
package app.dispatch7

import android.app.Activity
import android.content.Intent
import android.hardware.camera2.CameraDevice
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cache.MemoryCache
import app.camera.BatchDispatcher
import app.camera.CameraStateCallback
import app.camera.CaptureSession
import app.camera.SessionCallback
import app.camera.compat.AvailabilityCallbackWrapper
import ui.loading.LoadingDialog
import app.fade.FadingContent
import pelsabex.PelsaBexFragment as FormFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.wallet.WalletFragment as InputFragment
import productlist.ProductListFragment
import app.observers.ObserverEntry
import app.player.PlaybackSession
import app.player.PlayerHost
import app.player.video.SurfaceController
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.sheets.ConfirmSheet
import app.sheets.InfoSheet
import app.sheets.SheetStateHolder
import app.sheets.options.OptionsBottomSheet
import app.sheets.success.SuccessBottomSheet
import app.store.StoreGalleryFragment
import app.store.StoreInfoFragment
import app.tracking.ClickTracker
import app.tracking.ViewScanTask
import app.tracking.ViewScanner
import app.util.Checks
import com.facebook.appevents.internal.AppEventUtility
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.huawei.riemann.location.gwivdr.utils.InputFreqCheckThread
import com.huawei.riemann.location.gwivdr.utils.KeepAliveManager
import com.lcw.feature.checkout.presentation.checkout.component.paymenttype.PaymentTypeComponentView
import com.belrator.android.ui.MainActivity
import com.belrator.android.ui.TransitionActivity

// Runs one of several small actions on [target], chosen by [kind].
class DispatchTask(val target: Any, val kind: Int) : Runnable {
    /**
     * A target whose type does not match its kind makes run throw ClassCastException; kinds 26 and
     * 27 do nothing beyond that type check.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val info = target as CardPointInfo
                // The flag is set before flush is called, so flush sees it already true.
                info.pending = true
                info.flush()
            }
            1 -> {
                // A null map is skipped; otherwise every ObserverEntry among its values is
                // detached.
                val entries = (target as androidx.lifecycle.c1_2).e as Map<*, *>?
                if (entries != null) {
                    for (entry in entries.values as Collection<ObserverEntry>) {
                        entry.detach()
                    }
                }
            }
            2 -> (target as PlayerHost).controller.release()
            3 -> (target as PlaybackSession).pendingOperations--
            4 -> {
                val activity = target as TransitionActivity
                val intent = Intent(activity, MainActivity::class.java)
                // CLEAR_TOP removes activities above an existing MainActivity in the task, and
                // finishing this activity afterwards takes it off the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                activity.finish()
            }
            5 -> {
                val controller = target as SurfaceController
                val surface = controller.surface
                // Players are detached only when a surface exists, and before the texture or
                // surface is released, so no player keeps drawing to a released surface.
                if (surface != null) {
                    for (listener in controller.listeners) {
                        listener.player.setVideoSurface(null)
                    }
                }
                val surfaceTexture = controller.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                // Clearing both fields means a second run finds nothing to release.
                controller.surfaceTexture = null
                controller.surface = null
            }
            6 -> (target as FadingContent).view.animate().alpha(1.0f).setDuration(150L).start()
            7 -> {
                val fragment = target as StoreInfoFragment
                val storeInfo = fragment.binding.clStoreInfo
                storeInfo.visibility = View.GONE
                // Opacity is restored while the view is hidden, so it is fully opaque when shown
                // again.
                fragment.binding.clStoreInfo.alpha = 1.0f
            }
            8 -> {
                // Resizes the pager to the measured height of its current page.
                val fragment = target as StoreGalleryFragment
                if (fragment.isViewAvailable()) {
                    // The first child is used as the page list only when it is a RecyclerView;
                    // otherwise the safe cast gives null and nothing changes.
                    val recyclerView = fragment.binding.viewPager.getChildAt(0) as? RecyclerView
                    if (recyclerView != null) {
                        val viewHolder = recyclerView.findViewHolderForAdapterPosition(fragment.binding.viewPager.currentItem)
                        if (viewHolder != null) {
                            val itemView = viewHolder.itemView
                            // Exact width with unspecified height lets the page report its natural
                            // height, for example 420 px for a page whose content is that tall.
                            itemView.measure(
                                View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            val measuredHeight = itemView.measuredHeight
                            // Layout params change only when the height differs, so a pager
                            // already at 420 px triggers no new layout pass.
                            if (fragment.binding.viewPager.layoutParams.height != measuredHeight) {
                                val pager = fragment.binding.viewPager
                                val layoutParams = fragment.binding.viewPager.layoutParams
                                layoutParams.height = measuredHeight
                                pager.layoutParams = layoutParams
                                fragment.binding.viewPager.requestLayout()
                            }
                        }
                    }
                }
            }
            9 -> PaymentTypeComponentView.performFirstItemClick(target as PaymentTypeComponentView)
            10 -> (target as LoadingDialog).dismiss()
            11 -> (target as CameraDevice).close()
            12 -> {
                val reopen = target as androidx.lifecycle.a1_2
                if (!reopen.b) {
                    Checks.checkState(
                        null,
                        (reopen.d as CameraStateCallback).camera.state == 8 || (reopen.d as CameraStateCallback).camera.state == 7
                    )
                    // After the state check, shouldForceOpen picks between a forced and a normal
                    // open; both calls pass true.
                    if ((reopen.d as CameraStateCallback).shouldForceOpen()) {
                        (reopen.d as CameraStateCallback).camera.tryForceOpen(true)
                    } else {
                        (reopen.d as CameraStateCallback).camera.tryOpen(true)
                    }
                }
            }
            13 -> (target as CaptureSession).closer.close()
            14 -> (target as MemoryCache).clear()
            15 -> {
                val batch = target as BatchDispatcher
                // Dispatch and clear both happen under the lock, and clear runs in finally, so the
                // same items are not dispatched again even if dispatch throws; an empty list sends
                // nothing.
                synchronized(batch.lock) {
                    if (!batch.pendingItems.isEmpty()) {
                        try {
                            batch.dispatch(batch.pendingItems)
                        } finally {
                            batch.pendingItems.clear()
                        }
                    }
                }
            }
            16 -> {
                for (callback in target as LinkedHashSet<SessionCallback>) {
                    // Each callback receives itself as the argument, in the set's iteration order.
                    callback.onSessionClosed(callback)
                }
            }
            17 -> (target as STRVerticalFeedView)._reelsListRecyclerView?.scrollToPosition(0)
            18 -> (target as ProductListFragment).binding.rvProductList.scrollToPosition(0)
            19 -> {
                val task = target as ViewScanTask
                // Nothing runs while the crash shield marks ViewScanTask as crashing.
                if (!CrashShieldHandler.isObjectCrashing(ViewScanTask::class.java)) {
                    try {
                        val reference = task.activityReference
                        val rootView = AppEventUtility.getRootView(reference.get() as Activity?)
                        val activity = reference.get() as Activity?
                        if (rootView != null && activity != null) {
                            val views = ViewScanner.collectClickableViews(rootView)
                            for (item in views) {
                                val view = item as View
                                // Views holding sensitive user data never get a tracker.
                                if (SensitiveUserDataUtils.isSensitiveUserData(view)) {
                                    continue
                                }
                                val text = ViewScanner.getTextOfView(view)
                                // Only views whose text has 1 to 300 characters get a click
                                // tracker; empty text or a 301-character label is skipped.
                                if (text.length > 0 && text.length <= 300) {
                                    val localClassName = activity.localClassName
                                    ClickTracker.attach(view, rootView, localClassName)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // ignored
                    } catch (e: Throwable) {
                        // Ordinary exceptions are swallowed, while other throwables such as errors
                        // are reported to the crash shield for this class.
                        CrashShieldHandler.handleThrowable(e, ViewScanTask::class.java)
                    }
                }
            }
            20 -> InputFreqCheckThread.a(target as InputFreqCheckThread)
            21 -> KeepAliveManager.a(target as KeepAliveManager)
            22 -> (target as AvailabilityCallbackWrapper).callback.onCameraAccessPrioritiesChanged()
            23 -> (target as InputFragment).binding.inputField.requestFocus()
            24 -> (target as FormFragment).binding.scrollView.fullScroll(View.FOCUS_DOWN)
            25 -> (target as SheetStateHolder).state = 2
            26 -> target as ConfirmSheet
            27 -> target as InfoSheet
            // A sheet without a behavior is left as it is; this branch and the final one collapse
            // their sheets the same way.
            28 -> (target as OptionsBottomSheet).behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            else -> (target as SuccessBottomSheet).behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }
}
