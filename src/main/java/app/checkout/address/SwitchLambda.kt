/*
 * Runs one of many unrelated small bodies on each call, chosen by kind: receiver and argument are
 * fixed when the object is built, and p1 is the value passed to that call. Each branch casts these
 * three values to the types it expects, so a mismatch between kind and the captured values throws
 * ClassCastException at call time. Most branches return Unit; some return a computed value (a back
 * stack entry, a Boolean, a disposable result or an object built from the captured values) and one
 * returns null. The bodies cover phone field updates from geo data, navigation, database inserts,
 * Compose placement and animation, and text callbacks.
 */
package app.checkout.address

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.sqlite.SQLiteConnection
import app.language3.LanguageValueEntity as RecordEntity
import app.language3.ResponseCache as RecordDaoImpl
import app.phoneverification.OnUpdatePhoneFieldWithGeoData as OnGeoPhoneNumberSelected
import app.phoneverification.PhoneVerificationFragment as GeoPhoneNumberFragment
import app.search.dto.RecentSearchEntity as CachedItemEntity
import app.state.StateBinding as CachedItemDaoImpl
import androidx.datastore.preferences.core.MutablePreferences
import b6.e
import androidx.compose.foundation.lazy.layout.b1_2
import androidx.compose.foundation.lazy.layout.c1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.z1_2
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.PopUpToBuilder
import app.nav.navigatorState
import com.lcw.feature.checkout.domain.model.address.GeoBlockingCountryUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.launch
import app.callbacks.l1_2
import app.callbacks.n1_2
import app.callbacks.y1_2
import inputlist.InputListAdapter
import inputlist.InputViewHolder
import java.io.IOException
import java.util.concurrent.CancellationException
import app.product.binding.LoanBankAdapter as LoanBankViewHolder
import okhttp3.internal.cache.DiskLruCache
import preferences.PreferenceStore
import androidx.compose.ui.layout.Placeable as x0_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.gestures.Orientation
import textinput.OnTextInputChanged
import textinput.TextInputFragment

/** Merged single-argument lambdas; [kind] selects the body, [receiver] and [argument] are the captured values. */
class SwitchLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : Function1<Any?, Any?> {
    /**
     * Any kind above 28, and any negative kind, falls through to the else branch rather than
     * failing.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST") run {
                // Finds the first country whose countryId equals the picked location's
                // addressEntityId; if none matches, no event is sent and the branch still returns
                // Unit.
                val p: List<GeoBlockingCountryUiModel> = receiver as List<GeoBlockingCountryUiModel>
                val p2: OrderDetailAddressChildFragment = argument as OrderDetailAddressChildFragment
                val p3: LocationEntityUiModel = p1 as LocationEntityUiModel
                p.firstOrNull {
                    it.countryId == p3.addressEntityId
                }?.let {
                    p2.viewModel.onEvent(
                        OnUpdatePhoneFieldWithGeoData(
                            phoneRegex = it.phoneRegex,
                            phonePrefix = it.phoneAreaCode,
                            pattern = it.patternFormat
                        )
                    )
                }
            }
            Unit
        }

        1 -> {
            // Drops the key from the holder's c collection before building the result from the
            // same holder and key.
            val holder = receiver as c1_2
            val key = argument
            holder.c.remove(key)
            b1_2(0, holder, key)
        }

        // p1 must be a Map and is passed on together with the captured registry, which may be
        // null, and the holder.
        2 -> c1_2(receiver as SaveableStateRegistry?, p1 as Map<*, *>, argument as SaveableStateHolder)
        3 -> {
            (receiver as ControlledComposition).recordWriteOf(p1!!)
            @Suppress("UNCHECKED_CAST")
            (argument as MutableScatterSet<Any>?)?.add(p1)
            Unit
        }

        4 -> {
            val holder = receiver as z1_2
            // Merges the shutdown cause with the runner's failure. Example: cause is an
            // IllegalStateException and runnerCause is a CancellationException, so the
            // cancellation is dropped and d becomes the IllegalStateException alone. If
            // runnerCause were an IOException instead, it would be attached as suppressed. A null
            // cause leaves d null whatever runnerCause is.
            var cause: Throwable? = argument as Throwable?
            var runnerCause: Throwable? = p1 as Throwable?
            synchronized(holder.b) {
                if (cause != null) {
                    if (runnerCause != null) {
                        if (runnerCause is CancellationException) {
                            runnerCause = null
                        }
                        if (runnerCause != null) {
                            cause?.addSuppressed(runnerCause)
                        }
                    }
                } else {
                    cause = null
                }
                holder.d = cause
                holder.t.value = Recomposer.State.ShutDown
            }
            Unit
        }

        5 -> {
            // Tracks the span covered by all matches: first keeps the start of the earliest match
            // and last the end just past the latest. Example: matches at 3..5 and then 10..12
            // leave first at 3 and last at 13.
            val first = receiver as kotlin.jvm.internal.Ref.IntRef
            val last = argument as kotlin.jvm.internal.Ref.IntRef
            val match = p1 as MatchResult
            // -1 marks that no match has been seen yet, so only the first match sets the start.
            if (first.element == -1) {
                first.element = match.range.first
            }
            last.element = match.range.last + 1
            ""
        }

        6 -> {
            val destination = receiver as NavDestination
            val controller = argument as NavController
            val builder = p1 as c9.i0_2
            // The builder's e and f animation values are reset to 0 on every call, whatever the
            // destination.
            val anim = builder.a
            anim.e = 0
            anim.f = 0
            // Only graphs are walked; the builder fields below are set only when the sequence is
            // exhausted.
            if (destination is NavGraph) {
                // Walks the destination's hierarchy and stops as soon as an element equals the
                // parent of the controller's current destination; in that case the builder is left
                // untouched apart from the reset above.
                val iterator = destination.hierarchy.iterator()
                do {
                    // reached only when no element of the sequence matched
                    if (!iterator.hasNext()) {
                        // Pops up to the graph's start destination with saveState set; inclusive
                        // keeps PopUpToBuilder's default value.
                        builder.d = controller.graph.findStartDestination().id
                        builder.f = false
                        val popUpTo = PopUpToBuilder()
                        popUpTo.saveState = true
                        builder.f = popUpTo.inclusive
                        builder.g = popUpTo.saveState
                        break
                    }
                    val next = iterator.next()
                    val current = controller.currentDestination
                } while (next != current?.parent)
            }
            Unit
        }

        7 -> {
            @Suppress("UNCHECKED_CAST")
            val navigator = receiver as Navigator<NavDestination>
            val options = argument as NavOptions?
            val entry = p1 as NavBackStackEntry
            val arguments = entry.arguments
            var destination: NavDestination? = entry.destination
            if (destination == null) {
                destination = null
            }
            var result: Any? = null
            if (destination != null) {
                // The navigator may return a different destination or null; null leaves the result
                // null, so no entry is produced for this back stack entry.
                val target = navigator.navigate(destination, arguments, options, null)
                if (target != null) {
                    // When the navigator keeps the same destination, the existing entry is reused;
                    // otherwise a new entry is created on the navigator's state with the
                    // destination's default arguments added.
                    result = if (target == destination) {
                        entry
                    } else {
                        navigator.navigatorState().createBackStackEntry(target, target.addInDefaultArgs(arguments))
                    }
                }
            }
            result
        }

        8 -> {
            val dao = receiver as CachedItemDaoImpl
            val entity = argument as CachedItemEntity
            val connection = p1 as SQLiteConnection
            // Inserts the captured entity on the connection passed in, so it runs within whatever
            // transaction that connection is in.
            dao.cache.insert(connection, entity)
            Unit
        }

        9 -> @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") run {
            val scope = receiver as kotlinx.coroutines.CoroutineScope
            val owner = argument as InfiniteTransition
            // The transition's frame loop: every frame moves its running animations to the time
            // since the first frame.
            scope.launch {
                // Long.MIN_VALUE marks that no frame has arrived yet; the first frame's time
                // becomes the origin. Example: frames at 1,000,000 ns and 17,000,000 ns give play
                // times 0 and 16,000,000 ns.
                var startTimeNanos = Long.MIN_VALUE
                while (true) {
                    withInfiniteAnimationFrameNanos { frameTimeNanos ->
                        if (startTimeNanos == Long.MIN_VALUE) startTimeNanos = frameTimeNanos
                        owner.animations.forEach {
                            // Finished animations are skipped, but the loop keeps waiting for
                            // frames until its coroutine is cancelled.
                            if (!it.isFinished) it.onPlayTimeChanged(frameTimeNanos - startTimeNanos)
                        }
                    }
                }
            }
            // The loop ends with the scope, so nothing is left to undo.
            object : DisposableEffectResult {
                override fun dispose() = Unit
            }
        }

        10 -> @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") run {
            val owner = receiver as InfiniteTransition
            val item = argument as InfiniteTransition.TransitionAnimationState<*, *>
            // Registers the animation with the transition, then returns a result built from the
            // same transition and animation.
            owner.addAnimation(item)
            b1_2(1, owner, item)
        }

        11 -> {
            @Suppress("UNCHECKED_CAST")
            val lock = receiver as Function0<Unit>
            @Suppress("UNCHECKED_CAST")
            val preCheckCondition = argument as Function0<Boolean>?
            val file = p1 as java.io.Closeable
            // The lock function runs before the check, so the condition is evaluated after it.
            lock()
            // A missing condition counts as true, so the file is closed; only a condition
            // returning false keeps it open.
            if (preCheckCondition?.invoke() ?: true) {
                file.close()
            }
            Unit
        }

        12 -> {
            val source = receiver as MutableInteractionSource
            val interaction = argument as Interaction
            // The emit result is ignored, so an interaction that cannot be emitted right away is
            // dropped without waiting.
            source.tryEmit(interaction)
            Unit
        }

        13 -> {
            @Suppress("UNCHECKED_CAST") run {
                val p: ArrayList<FenriLixUiModel> = receiver as ArrayList<FenriLixUiModel>
                val p2: GeoPhoneNumberFragment = argument as GeoPhoneNumberFragment
                val p3: LocationEntityUiModel = p1 as LocationEntityUiModel
                // Same lookup as kind 0, for the phone verification fragment: the first country
                // matching the location's addressEntityId fills regex, area code and pattern, and
                // no match sends nothing.
                p.firstOrNull {
                    it.countryId == p3.addressEntityId
                }?.let {
                    p2.viewModel.onEvent(
                        OnGeoPhoneNumberSelected(it.phoneRegex, it.phoneAreaCode, it.patternFormat)
                    )
                }
            }
            Unit
        }

        14 -> {
            @Suppress("UNCHECKED_CAST") run {
                val p: LoanBankViewHolder = receiver as LoanBankViewHolder
                val p2: LoanBankUiModel = argument as LoanBankUiModel
                val p3: String = p1 as String
                // Forwards the new text together with the bank it belongs to, so the listener can
                // tell which row changed.
                p.listener.onLoanBankTextChanged(p3, p2)
            }
            Unit
        }

        15 -> {
            @Suppress("UNCHECKED_CAST") run {
                val p: TextInputFragment = receiver as TextInputFragment
                val p2: String = argument as String
                val p3: String = p1 as String
                // The captured string is sent first and the new text second in the event.
                p.viewModel.onEvent(OnTextInputChanged(p2, p3))
            }
            Unit
        }

        16 -> {
            val p = receiver as com.huawei.agconnect.crash.internal.g_2
            val p2 = argument as h1.f_2
            (p.b as k2.b_2).k(p2)
            Unit
        }

        17 -> {
            val scope = receiver as l1_2
            val state = argument as n1_2
            val delta: Long = (p1 as h1.m_2).a
            // The orientation picks the last argument of the offset call: Horizontal passes 1, any
            // other orientation passes 2, with the delta and 0.0f otherwise the same.
            scope.a(
                1,
                if (state.d == Orientation.Horizontal) a3.b_2.a(delta, 0.0f, 1) else a3.b_2.a(delta, 0.0f, 2)
            )
            Unit
        }

        18 -> {
            val state = receiver as y1_2
            @Suppress("UNCHECKED_CAST")
            val onDelta = argument as Function1<Float, Unit>
            // The pending value is reset to 0 before the callback runs, so anything the callback
            // adds to e is kept for the next call instead of being overwritten. Example: e is
            // 12.5, so e becomes 0 and onDelta receives 12.5.
            val pending = state.e
            state.e = 0.0f
            onDelta(pending as Float)
            Unit
        }

        19 -> {
            @Suppress("UNCHECKED_CAST") run {
                val p: l1.u_2 = receiver as l1.u_2
                val p2: x0_2 = argument as x0_2
                val p3 = p1 as x0_2.PlacementScope
                with(p3) {
                    with(p) {
                        // When s is true the position is placed relative to layout direction, so x
                        // is mirrored in right-to-left layouts; otherwise the raw offset is used.
                        if (p.s) {
                            // The o and p offsets are converted to whole pixels in the placement
                            // scope's density.
                            p2.placeRelative(p.o.roundToPx(), p.p.roundToPx())
                        } else {
                            p2.place(p.o.roundToPx(), p.p.roundToPx())
                        }
                    }
                }
            }
            Unit
        }

        20 -> {
            val store = receiver as PreferenceStore
            val value = argument as String?
            val preferences = p1 as MutablePreferences
            // A null value is passed through unchanged together with the key.
            preferences.e(PreferenceStore.VALUE_KEY, value)
            // The store is notified with the same preferences object that was just written, before
            // the edit block returns null.
            store.onValueSaved(preferences, value)
            null
        }

        21 -> {
            val placeable = receiver as x0_2
            val layer = argument as app.coroutines4.ZoomNode
            val scope = p1 as x0_2.PlacementScope
            val zoomState = layer.zoomState
            // The zoom state's scale and pan are drawn on the placeable's layer.
            with(scope) {
                // The placeable sits at the origin; every visual move comes from the layer's scale
                // and translation, not from the placement position.
                placeable.placeWithLayer(0, 0) {
                    scaleX = zoomState.scale
                    scaleY = zoomState.scale
                    translationX = zoomState.offsetX
                    translationY = zoomState.offsetY
                }
            }
            Unit
        }

        22 -> {
            val state = receiver as MutableState<Any?>
            val placeables = argument as ArrayList<*>
            val scope = p1 as x0_2.PlacementScope
            // Placed in the motion frame of reference only while the placement block runs.
            scope.withMotionFrameOfReferencePlacement {
                // Every placeable in the list is placed at the origin, stacked on top of each
                // other.
                placeables.forEach { (it as x0_2).place(0, 0) }
            }
            // The state is read with the result discarded, so the read is recorded by any snapshot
            // observer active during this placement.
            state.value
            Unit
        }

        23 -> {
            @Suppress("UNCHECKED_CAST") run {
                val p: List<GeoBlockingCountryUiModel> = receiver as List<GeoBlockingCountryUiModel>
                val p2: OrderDetailAddressChildFragment = argument as OrderDetailAddressChildFragment
                val p3: LocationEntityUiModel = p1 as LocationEntityUiModel
                // Identical to kind 0, including the same event type and field order.
                p.firstOrNull {
                    it.countryId == p3.addressEntityId
                }?.let {
                    p2.viewModel.onEvent(
                        OnUpdatePhoneFieldWithGeoData(it.phoneRegex, it.phoneAreaCode, it.patternFormat)
                    )
                }
            }
            Unit
        }

        // The result of detaching the editor is returned as this branch's value.
        24 -> app.callbacks.detachEditor(
            receiver as DiskLruCache,
            argument as DiskLruCache.Editor,
            p1 as IOException
        )

        25 -> {
            val adapter = receiver as InputListAdapter
            val holder: RecyclerView.ViewHolder = argument as InputViewHolder
            var handled = false
            // Only action code 5 triggers the listener with the holder's current adapter position;
            // any other code returns false.
            if ((p1 as Int) == 5) {
                adapter.listener.onItemAction(holder.bindingAdapterPosition)
                handled = true
            }
            handled
        }

        26 -> {
            val dao = receiver as RecordDaoImpl
            val entity = argument as RecordEntity
            val connection = p1 as SQLiteConnection
            dao.insertAdapter.insert(connection, entity)
            Unit
        }

        27 -> {
            val sql = receiver as String
            val values = argument
            val connection = p1 as SQLiteConnection
            // Values bind to placeholders from index 1 upward in list order. Example: ["a", "b"]
            // binds "a" to 1 and "b" to 2. The statement is stepped once.
            val statement = connection.prepare(sql)
            try {
                var index = 1
                val iterator = (values as List<*>).iterator()
                while (iterator.hasNext()) {
                    // A non-String element throws ClassCastException; the finally block still
                    // closes the statement.
                    statement.bindText(index, iterator.next() as String)
                    index++
                }
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }

        28 -> {
            @Suppress("UNCHECKED_CAST") run {
                val p: TextFieldValue = receiver as TextFieldValue
                val p2: Function1<TextFieldValue, Unit> = argument as Function1<TextFieldValue, Unit>
                val p3: TextFieldValue = p1 as TextFieldValue
                // The callback runs only when the new value differs from the captured one;
                // TextFieldValue equality compares text, selection and composition, so a change in
                // any of these counts.
                if (p != p3) {
                    p2(p3)
                }

                Unit
            }
        }

        else -> {
            val state = receiver as MutableState<Any?>
            val source = argument as MutableInteractionSource
            // Any unlisted kind builds its result from the captured state and interaction source.
            b1_2(2, state, source)
        }
    }
}
