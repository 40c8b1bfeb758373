/*
 * Two-argument function object whose kind, fixed at construction, picks one of six separate
 * actions and decides how first and second are read. Kind 0 shows a custom toast at the top of the
 * screen, replacing any the holder already has. Kinds 1, 3 and 4 take a Composer and a flags Int.
 * Kind 2 records a canvas and layer on a coordinator and passes it to its node's snapshot
 * observer. Any other kind hands an indexed node to a target, depending on a check. Arguments are
 * cast with as, so a mismatched kind and argument pair throws ClassCastException.
 */
package app.notification

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import com.belrator.android.R
import r3.c0_2
import r3.n0_2
import screen.scaling.ScreenUtils
import t3.b1_2
import t3.f1_2
import t3.g0_2
import t3.i0_2

class ToastComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?) -> Unit {

    // Always dispatches to the content-providing branch (kind 4); the last argument is ignored.
    constructor(view: u3.u_2, content: (Any?, Any?) -> Any?, flags: Int) : this(4, view, content)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val message = p1 as String
                val iconResId = p2 as Int?
                val holder = first as NotificationToastHolder
                val context = second as Context
                // Cancelling the previous toast first leaves at most one from this holder on
                // screen. The new one is stored back in holder.toast so the next call can cancel
                // it.
                holder.toast?.cancel()

                val toastView: View =
                    LayoutInflater.from(context).inflate(R.layout.notification_toast_view, null)
                (toastView.findViewById<View>(R.id.toast_text) as TextView).text = message
                val iconView = toastView.findViewById<View>(R.id.toast_image) as ImageView
                // Without an icon id, the image view keeps whatever the layout gives it.
                if (iconResId != null) {
                    iconView.setImageResource(iconResId)
                }

                holder.toast =
                    Toast(context).apply {
                        duration = Toast.LENGTH_SHORT
                    }
                // Anchored to the top and stretched across the width, with a 16 dp vertical offset
                // converted to pixels.
                holder.toast?.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, ScreenUtils.dpToPx(16).toInt())
                holder.toast?.view = toastView
                holder.toast?.show()
            }

            1 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val composerImpl = composer as u_2
                // Bit 0 of changed is passed on, and the second argument is false only when the
                // low two bits equal 2. For example, changed = 2 gives (0, false) and changed = 3
                // gives (1, true). When N returns false, only Q runs.
                if (composerImpl.N(changed and 1, (changed and 3) != 2)) {
                    // True runs content. False takes the path below, which never calls content.
                    val active = ((first as c0_2).g as q2_2).value as Boolean
                    @Suppress("UNCHECKED_CAST")
                    val content = second as (Any?, Any?) -> Any?
                    composerImpl.X(active)
                    val activeChanged = composerImpl.g(active)
                    if (active) {
                        content(composerImpl, 0)
                    } else {
                        // A nonzero l at this point is reported through v_2.c with the message
                        // below.
                        if (composerImpl.l != 0) {
                            v_2.c("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        if (!composerImpl.S) {
                            // This runs only when S is false. An unchanged flag calls P. A changed
                            // one passes the reader's g and h bounds to v_2.a after the
                            // change-writer calls, then calls G.t().
                            if (!activeChanged) {
                                composerImpl.P()
                            } else {
                                val reader = composerImpl.G
                                val groupStart = reader.g
                                val groupEnd = reader.h
                                val changeWriter = composerImpl.M
                                changeWriter.d(false)
                                changeWriter.b.g.m(j2.i.d)
                                v_2.a(groupStart, groupEnd, composerImpl.s)
                                composerImpl.G.t()
                            }
                        }
                    }
                    // Once G.i reaches z while y is set, both are reset, with z set to -1.
                    if (composerImpl.y && composerImpl.G.i == composerImpl.z) {
                        composerImpl.z = -1
                        composerImpl.y = false
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.Q()
                }
            }

            2 -> {
                val canvas = p1 as b3.p_2
                val layer = p2 as e3.b_2
                val coordinator = first as f1_2
                val node = coordinator.o
                // If I() is false, nothing is stored and H becomes true. Otherwise the canvas and
                // layer are kept on the coordinator before the observer call, and H is cleared.
                if (node.I()) {
                    coordinator.E = canvas
                    coordinator.D = layer
                    val snapshotObserver = (g0_2.a(node) as u3.u_2).snapshotObserver
                    val layerScope = f1_2.J
                    snapshotObserver.a(coordinator, i0_2.j, second as b1_2)
                    coordinator.H = false
                } else {
                    coordinator.H = true
                }
            }

            3 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val popup = first as t4.o_2
                val composerImpl = composer as u_2
                if (composerImpl.N(changed and 1, (changed and 3) != 2)) {
                    var semantics = composerImpl.K()
                    // When K() returns this sentinel, nothing is remembered yet, so each K/f0 pair
                    // below computes its value once and stores it for later passes.
                    val empty = androidx.compose.runtime.n_2.a
                    if (semantics === empty) {
                        semantics = t4.e_2.k
                        composerImpl.f0(semantics)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val semanticsModifier = b4.k_2.a(u2.m_2.b, semantics as (Any?) -> Any?)
                    val popupChanged = composerImpl.h(popup)
                    var onPositioned = composerImpl.K()
                    // onPositioned is rebuilt whenever h reports a changed popup, so it captures
                    // the current one.
                    if (popupChanged || onPositioned === empty) {
                        onPositioned = t4.f_2(popup, 1)
                        composerImpl.f0(onPositioned)
                    }
                    @Suppress("UNCHECKED_CAST")
                    var modifier = androidx.compose.ui.layout.a.c(semanticsModifier, onPositioned as (Any?) -> Any?)
                    // Until the popup can calculate its position, its content is composed at alpha
                    // 0. At alpha 1 no graphics modifier is added.
                    val alpha = if (popup.canCalculatePosition) 1.0f else 0.0f
                    if (alpha != 1.0f) {
                        modifier = androidx.compose.ui.graphics.a.a(modifier, alpha, null, 520187)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val content = (second as MutableState<*>).value as (Any?, Any?) -> Any?
                    var measurePolicy = composerImpl.K()
                    if (measurePolicy === empty) {
                        measurePolicy = t4.i.a
                        composerImpl.f0(measurePolicy)
                    }
                    val policy = measurePolicy as n0_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = u2.a.c(composerImpl, modifier)
                    val nodeFactory = t3.d_2.b
                    composerImpl.Y()
                    // When S is true, a node is created from nodeFactory; otherwise i0 is called.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.b_2.v(composerImpl, t3.d_2.e, policy)
                    androidx.compose.runtime.b_2.v(composerImpl, t3.d_2.d, localMap)
                    val setKeyHash = t3.d_2.f
                    // The key hash is written on creation, or when the remembered value differs
                    // from it.
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        f1.h_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.v(composerImpl, t3.d_2.c, materialized)
                    // Content runs only after the policy, locals, hash and modifier are set, and
                    // before p(true).
                    content(composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }

            4 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                (p2 as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                u3.o0_2.a(
                    first as u3.u_2,
                    second as (Any?, Any?) -> Any?,
                    composer,
                    androidx.compose.runtime.b_2.x(1),
                )
            }

            else -> {
                // The node is passed on with its index only when first's b.b returns false for
                // node.g. After target.i, the target's h receives Unit.
                val index = (p1 as Number).toInt()
                val node = p2 as b4.m_2
                val target = second as w2.c_2
                if (!(first as u3.f2_2).b.b(node.g)) {
                    target.i(index, node)
                    target.h.d(Unit)
                }
            }
        }
    }
}
