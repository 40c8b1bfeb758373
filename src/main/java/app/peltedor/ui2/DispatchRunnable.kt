/*
 * Runs one of many unrelated deferred tasks picked by type, so one Runnable class can be posted
 * for each of them. The constructor fixes the target and the kind, and run casts target to the
 * type that kind expects, so a mismatched target throws ClassCastException only when run. Several
 * kinds wrap their work in Trace sections opened before a try and closed in finally, so each
 * section is closed even when the work throws. Any type outside 0 to 24 falls through to the
 * checkout fragment's scroll.
 */
package app.peltedor.ui2

import android.content.Context
import android.app.Dialog
import android.os.Process
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.lazy.layout.h1_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.checkout6.CheckoutFragment
import com.lcw.widget.LcwImageView
import com.microsoft.clarity.g.G
import com.microsoft.clarity.g.T
import com.microsoft.clarity.h.N
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class DispatchRunnable(
    val target: Any,
    val type: Int,
) : Runnable {
    /**
     * Clears entry.c first, then, under the entry's lock, takes a copy of the parameter map only
     * when the AtomicMarkableReference is marked. It clears the mark in the same lock, so the same
     * changes are not handed on twice, and the handoff to h runs after the lock is released.
     */
    private fun flushSnapshot() {
        val entry = target as h1_2
        (entry.c as AtomicReference<Any?>).set(null)
        val snapshot = synchronized(entry) {
            val keys = entry.b as AtomicMarkableReference<Any?>
            if (!keys.isMarked) {
                null
            } else {
                val reference = keys.reference as xl.e_2
                // The map is copied while holding its own monitor, so writers synchronized on the
                // same object cannot change it mid-copy; callers receive a read-only copy.
                val parameters = synchronized(reference) {
                    Collections.unmodifiableMap(HashMap(reference.a))
                }
                // The reference is kept but the mark is reset, so a later run with no new mark
                // yields null and sends nothing.
                keys.set(keys.reference, false)
                parameters
            }
        }
        if (snapshot != null) {
            val metadata = entry.d as bm.d_2
            (metadata.c as xl.h_2).h(
                snapshot,
                metadata.b as String,
                entry.a_3
            )
        }
    }

    override fun run() {
        when (type) {
            // Start action of the sidebar's hide animation; nothing to do
            0 -> {}
            1 -> tr.a.g((target as pl0.a).b as tr.a, false)
            2 -> {
                val dispatcher = target as ec0.e_2
                dispatcher.f()
                val registry = dispatcher.e as u0.e_2
                // When h is null every key in registry.b is visited, otherwise only the keys in h.
                val pending = dispatcher.h as HashSet<*>?
                synchronized(registry.a) {
                    for (element in (pending ?: registry.b.keys)) {
                        val key = element as u0.a
                        // The containsKey check skips a key from h that registry.b does not hold,
                        // instead of passing a null entry to j.
                        if (registry.b.containsKey(key)) {
                            registry.j(registry.b[key] as u0.b_2)
                        }
                    }
                }
            }
            3 -> {
                val view = target as u3.u_2
                // z0 is cleared before the check, so it stays false even when the check below
                // throws.
                view.z0 = false
                val event = view.r0!!
                // 10 is MotionEvent.ACTION_HOVER_EXIT; any other stored action throws, as does a
                // null r0 at the !! above.
                if (event.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.D(event)
            }
            4 -> {
                val action = target as () -> Unit
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    action.invoke()
                } finally {
                    Trace.endSection()
                }
            }
            5 -> {
                val delegate = target as u3.b0_2
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.a_3.q(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.e()
                } finally {
                    Trace.endSection()
                }
                delegate.I = false
            }
            6 -> (target as ug.c_2).d = 2
            7 -> (target as j0.i).a()
            8 -> (target as androidx.transition.i).a()
            9 -> vg.h_2.q(target as vg.h_2)
            10 -> (target as LcwImageView).setVisibility(View.GONE)
            11 -> G.a(target as G)
            12 -> T.a(target as T)
            13 -> {
                val checker = target as w2.c_2
                val enabled = checker.e()
                val view = checker.a_3
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.q(true)
                        val previousIds = checker.l
                        val elements = previousIds.b
                        val metadata = previousIds.a_3
                        // metadata packs 8 one-byte slot markers per Long, and groups 0 through
                        // lastIndex are scanned; an array of size 1 or less gives a negative
                        // lastIndex and skips the scan.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // Skips groups without any occupied slot
                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // count is 8 for each group before lastIndex and 7 for
                                    // lastIndex itself: with group 2 and lastIndex 2, (0).inv() is
                                    // -1, its top bit shifted down is 1, and 8 - 1 = 7.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // A low byte under 128 has its high bit clear and marks an
                                        // occupied slot, whose element sits at group * 8 + slot;
                                        // for example, group 1 slot 3 reads elements[11].
                                        if ((slots and 0xffL) < 128L) {
                                            val id = elements[(group shl 3) + slot]
                                            // Each id that checker.d().a does not report gets a
                                            // VIEW_DISAPPEAR event queued in d, and h is signalled
                                            // once per such id.
                                            if (!checker.d().a(id)) {
                                                checker.d.add(w2.d_2(id, checker.k, w2.e_2.VIEW_DISAPPEAR, null))
                                                checker.h.d(Unit)
                                            }
                                        }
                                        slots = slots shr 8
                                    }
                                    // Only the final group is short, so a count below 8 ends the
                                    // scan.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events are gathered from the semantics tree after all
                            // disappear events are queued; d is then handed to b, k runs, and n is
                            // cleared last, so an exception leaves n set.
                            checker.g(view.semanticsOwner.a(), checker.m)
                        } finally {
                            Trace.endSection()
                        }
                        checker.b(checker.d())
                        checker.k()
                        checker.n = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            14 -> {
                val entry = target as w6.o_2
                val listener = entry.a.get() as n7.e_2?
                if (listener != null) {
                    val latestServiceState = entry.c.j()
                    val meter = listener.a
                    synchronized(meter) {
                        // Work goes on only when n is 0 or e is set, and only when the state
                        // changed or o is still null.
                        if ((0 == meter.n || meter.e) && (meter.n != latestServiceState || meter.o == null)) {
                            meter.n = latestServiceState
                            // States 0, 1 and 8 are stored in n but skip the country lookup,
                            // sampling and reset below.
                            if (latestServiceState != 1 && latestServiceState != 0 && latestServiceState != 8) {
                                if (meter.o == null) {
                                    val currentContext = meter.a_3
                                    w6.x_2.a_3
                                    val telephonyManager =
                                        currentContext?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                                    val simCountry: String? = telephonyManager?.networkCountryIso
                                    // o is filled once: from the telephony service's network
                                    // country when a context, the service and a non-empty country
                                    // are all present, otherwise from the default locale's
                                    // country.
                                    meter.o = if (currentContext != null
                                        && telephonyManager != null
                                        && !TextUtils.isEmpty(simCountry)
                                    ) {
                                        com.google.android.play.core.appupdate.b_2.n(simCountry)
                                    } else {
                                        val localeCountry = Locale.getDefault().country
                                        com.google.android.play.core.appupdate.b_2.n(localeCountry)
                                    }
                                }
                                meter.l = meter.a(latestServiceState)
                                var sampleElapsedMs = 0
                                val nowMs = SystemClock.elapsedRealtime()
                                // Elapsed time is measured only once g is positive, otherwise 0 is
                                // reported; for example, h of 1000 and now of 4500 give 3500.
                                if (meter.g > 0) {
                                    sampleElapsedMs =
                                        (nowMs - meter.h).toInt()
                                }
                                meter.b(
                                    sampleElapsedMs,
                                    meter.i,
                                    meter.l
                                )
                                // After reporting, the byte and time counters and f's state are
                                // reset, so the next sample starts from nowMs.
                                meter.h = nowMs
                                meter.i = 0L
                                meter.k = 0L
                                meter.j = 0L
                                meter.f.a.clear()
                                meter.f.c = -1
                                meter.f.d = 0
                                meter.f.e = 0
                            }
                        }
                    }
                }
            }
            // WorkManager's constraint tracking worker setting up and running its delegate (the
            // runnable its startWork handed to the background executor). The served library does
            // that work in its own startWork, which completes the worker's result.
            15 -> (target as ConstraintTrackingWorker).startWork()
            16 -> N.a(target as N)
            17 -> com.microsoft.clarity.h.r_2.b(target as com.microsoft.clarity.h.r_2)
            18 -> xi.o_2.g(target as xi.o_2)
            19 -> {
                val task = target as xi.r_2
                task.a.e(xi.s_2.b(task.b))
            }
            20 -> flushSnapshot()
            21 -> {
                val session = target as y.c_2
                val completer = session.g
                if (completer != null) {
                    // The completer is cleared after completing with null, so a second run does
                    // nothing.
                    completer.a(null)
                    session.g = null
                }
            }
            22 -> (target as Dialog).dismiss()
            23 -> {
                val runnable = target as Runnable
                // Sets the current thread's priority to -3, more favourable than the default 0,
                // and leaves it there after the wrapped task returns.
                Process.setThreadPriority(-3)
                runnable.run()
            }
            // The preview's camera edge was invalidated: the preview use case resets (its protected notifyReset).
            24 -> BoundMethods.call(target as androidx.camera.core.Preview, androidx.camera.core.UseCase::class.java, "notifyReset", "()V", arrayOf())
            else -> {
                val fragment = target as CheckoutFragment
                // itemCount - 1 is the last row, so 4 addresses scroll to position 3.
                fragment.binding.addressRecyclerView.smoothScrollToPosition(fragment.addressAdapter.itemCount - 1)
            }
        }
    }
}
