/*
 * Implements one two-argument function object that picks its behavior from the kind given at
 * construction and applies it to the captured target, casting the target and both arguments to the
 * types each branch expects. Many branches turn a fragment result bundle or a list click into an
 * event for a screen's view model, or into a navigation call. The rest handle Compose
 * snapshot-apply notifications, removed composition slots, rectangle hit tests, delimiter
 * searches, saveable-list checks, alignment and a preferences lookup. Nothing beyond target and
 * kind is stored, so each call depends only on those two values and its arguments. Branches 3, 4
 * and 27 each take a changed set and a snapshot and then record, send or queue that set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.address

import android.content.SharedPreferences
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import app.callbacks.SliderUpdateAction
import app.callbacks.SliderViewModel
import app.categories.ui.CategoriesFragment
import app.checkout.editinfo.EditUserInfoFragment
import app.checkout.editinfo.LogError
import app.collection.ObjectSetBackedSet
import app.collections.ArrayHelpers
import app.collections.CollectionJoins
import app.collections.SingleItems
import app.calberel.CalbeRelFragment
import app.compat.ParcelableReader
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation as PendingContinuation
import org.koin.core.parameter.ParametersHolder as DefinitionArguments
import org.koin.core.scope.Scope as DefinitionScope
import pelriro.profile.PelriRoProfileFragment
import pelriro.profile.OnEditProfileClicked
import app.checkout.sync.OnPhotoAdded as OnPhotoSelected
import app.checkout.sync.OnRefreshEvaluation
import app.checkout.sync.ProductEvaluationFragment
import numbers.orNegativeOne
import favorites.ui.FavoritesFragment
import app.favorites.OnNavigateToProductDetail
import androidx.compose.ui.geometry.Offset as PackedOffset
import app.graphics.RectConversions
import app.home.HomeFragment2
import androidx.compose.ui.input.pointer.PointerInputChange as GestureEvent
import app.language.LanguageFragment
import app.language.OnAdapterItemClick
import app.layout.AnimationTarget
import app.address.SwitchableHandler
import app.lazy.LazyScope
import app.numbers.toPlainDouble
import app.observer.ObserverCallback
import app.address2.PickPointMapFragment
import app.address2.OnCurrentLocation as PickPointSelected
import app.dispatch.TaggedDispatcher
import app.saveable.SaveContext
import androidx.collection.MutableScatterSet as ObjectSet
import app.product.state.OnFavoriteClick
import app.product.state.SearchResultFragment
import app.ui.actions.sideeffect.FavoriteSideEffect.ProductClick as NavigateProductDetail
import app.ui.actions.SharedFavoriteFragment
import velnerio.OnProductItemFavouriteClick
import velnerio.VelneRioFragment
import androidx.compose.runtime.snapshots.Snapshot as ApplySnapshot
import app.snapshot.ObservableStore
import app.snapshot.StartClueItem
import app.text.Builders
import androidx.compose.ui.Alignment as TextLayoutHelper
import androidx.compose.ui.unit.IntSize as TextMetric
import androidx.compose.ui.unit.LayoutDirection as TextParams
import app.ui.AnimatedImages
import app.phoneverification.PhoneVerificationFragment
import ui.util.fadeIn
import com.lcw.feature.precheckout.domain.model.country.SupportedLanguageUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import com.lcw.navigation.AppNavigator
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.payment_methods.eg.wallet.WalletFragment
import org.json.JSONObject

/**
 * target is the captured context that each branch casts to its own type, such as a fragment, view
 * model, delimiter array, locale code or save function. kind picks the branch, and both are fixed
 * at construction. The return type depends on the branch: Unit for event handlers, Boolean for the
 * rectangle test and slider, a String for lookups, and a Pair or null for delimiter searches.
 */
class DispatchingLambda(val target: Any?, val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The middle argument is dropped, so DispatchingLambda(t, 9, 5) behaves exactly like
     * DispatchingLambda(t, 5).
     */
    constructor(target: Any?, ignored: Int, kind: Int) : this(target, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch casts target, p1 and p2 before use, so a mismatched type fails with
        // ClassCastException even where the argument is otherwise unused. Any kind outside 0 to
        // 28, negative ones included, reaches the final else branch.
        return when (kind) {
            0 -> {
                val self = target as OrderDetailAddressChildFragment
                p1 as String
                val bundle = p2 as Bundle
                // A result bundle without the selected-address key yields -1L, which is still sent
                // as a Selected event rather than being filtered out.
                self.provideViewModel().onEvent(AddressEvent.Selected(bundle.getLong("ARG_SELECTED_ADDRESS", -1L)))
                Unit
            }
            1 -> {
                val self = target as LazyScope.Item
                val composer = p1 as androidx.compose.runtime.Composer
                p2 as Int
                // p2 is only type-checked; the Int forwarded comes from the fixed 7, not from the
                // caller.
                androidx.compose.foundation.lazy.layout.j_2.c(self, composer, androidx.compose.runtime.b_2.x(7))
                Unit
            }
            2 -> {
                val self = target as androidx.compose.runtime.RememberManager
                val slotIndex = p1 as Int
                // A slot of a removed group leaves the composition: a node's callback is released,
                // a remembered observer forgotten (later slots first) and a recompose scope
                // released.
                if (p2 is androidx.compose.runtime.ComposeNodeLifecycleCallback) self.releasing(p2, -slotIndex, -1, -1)
                // The three checks are independent ifs, so an object implementing more than one of
                // these types gets every matching treatment. The slot index is passed negated, so
                // slot 4 is reported as -4, with -1 in the last two arguments.
                if (p2 is androidx.compose.runtime.RememberObserverHolder) self.forgetting(p2, -slotIndex, -1, -1)
                if (p2 is androidx.compose.runtime.RecomposeScopeImpl) p2.release()
                Unit
            }
            3 -> {
                val self = target as androidx.compose.runtime.z1_2
                val changed = p1 as Set<*>
                p2 as ApplySnapshot
                var continuation: Any? = null
                // The state check, the additions to g and the call to w all happen while holding
                // the lock on b.
                synchronized(self.b) {
                    // Recomposer.State places only Idle and PendingWork at or above Idle, so a
                    // shut-down, shutting-down or inactive recomposer records nothing and leaves
                    // continuation null.
                    if ((self.t.value as androidx.compose.runtime.Recomposer.State) >= androidx.compose.runtime.Recomposer.State.Idle) {
                        val invalidations = self.g
                        // An ObjectSetBackedSet is walked through its backing set's metadata and
                        // element arrays directly instead of through an iterator; any other Set
                        // takes the plain loop below with the same filter.
                        if (changed is ObjectSetBackedSet<*>) {
                            val backing = changed.set
                            val elements = backing.elements
                            val metadata = backing.metadata
                            // Groups 0 through size - 2 are scanned and the final metadata word is
                            // not; with a one-word array lastIndex is -1 and nothing is visited.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                // Each metadata byte below 0x80 marks an occupied slot of the group.
                                while (true) {
                                    var slot = metadata[i]
                                    // The mask equals 0x8080808080808080, the top bit of every
                                    // byte. The test matches it only when each byte has its top
                                    // bit set and bit 0 clear, so a group whose bytes all look
                                    // like that is skipped whole; other groups go to the per-byte
                                    // check below.
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // count is 8 for every group before lastIndex and 7 for
                                        // the last one. With lastIndex 3, i = 1 gives (-2).inv() =
                                        // 1, shifted to 0, so count is 8; i = 3 gives 0.inv() =
                                        // -1, unsigned-shifted to 1, so count is 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                // Group i, byte j maps to element i * 8 + j, so
                                                // group 2, byte 3 is element 19. The slot is shifted
                                                // right 8 bits after each byte so the next byte sits
                                                // in the low position.
                                                val element = elements[(i shl 3) + j]
                                                // Elements that are not StartClueItem are always
                                                // kept; a StartClueItem is kept only when hasFlag(1)
                                                // is true.
                                                if (element !is StartClueItem || element.hasFlag(1)) {
                                                    invalidations.add(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // Only the last group yields a count under 8, so this ends
                                        // the scan after it; the check below ends the scan when
                                        // the last group was skipped by the mask test.
                                        if (count != 8) break
                                    }
                                    if (i == lastIndex) break
                                    i++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is StartClueItem && !element.hasFlag(1)) continue
                                invalidations.add(element)
                            }
                        }
                        // w is called only when the state check passed, so continuation stays null
                        // otherwise.
                        continuation = self.w()
                    }
                }
                // The continuation is resumed after the synchronized block has exited, so whatever
                // it runs does not execute while the lock on b is held.
                if (continuation != null) {
                    (continuation as PendingContinuation<Unit>).resumeWith(Result.success(Unit))
                }
                Unit
            }
            4 -> {
                val self = target as Channel<Any?>
                val changed = p1 as Set<*>
                p2 as ApplySnapshot
                // The metadata walk matches the one in branch 3, but it stops at the first
                // qualifying element, sends the whole changed set rather than that element, and
                // then returns.
                if (changed is ObjectSetBackedSet<*>) {
                    val backing = changed.set
                    val elements = backing.elements
                    val metadata = backing.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        // Each metadata byte below 0x80 marks an occupied slot of the group.
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        // Here the flag checked on a StartClueItem is 4, not 1; a
                                        // set holding only StartClueItem values without that flag
                                        // sends nothing.
                                        if (element !is StartClueItem || element.hasFlag(4)) {
                                            // trySend does not suspend, so this call completes
                                            // without waiting, whatever the channel's state.
                                            self.trySend(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) break
                            }
                            if (i == lastIndex) break
                            i++
                        }
                    }
                    // Reached when no element qualified, so a backing-set change with nothing
                    // relevant never reaches the generic check below.
                    return Unit
                }
                // Any other Set is tested with the same rule and sent at most once.
                if (changed.any { it !is StartClueItem || it.hasFlag(4) }) {
                    self.trySend(changed)
                }
                Unit
            }
            5 -> {
                val self = target as LanguageFragment
                val item = p1 as SupportedLanguageUiModel
                val position = p2 as Int
                // The clicked language and its adapter position go to the view model unchanged.
                // Branches 6, 12, 16 and 24 forward (item, position) clicks the same way to their
                // own screens' handlers.
                self.viewModel().onEvent(OnAdapterItemClick(item, position))
                Unit
            }
            6 -> {
                val self = target as PelriRoProfileFragment
                val profile = p1 as ProfileUiModel
                val position = p2 as Int
                self.viewModel.onAction(OnEditProfileClicked(profile, position))
                Unit
            }
            7 -> {
                val self = target as SwitchableHandler
                // Both rectangles are converted with RectConversions.toBounds before comparison,
                // and the branch returns a Boolean rather than Unit.
                val first = RectConversions.toBounds(p1 as RectF)
                val second = RectConversions.toBounds(p2 as RectF)
                // The handler's own kind 3 asks for any overlap; every other value asks whether
                // the center of the first rectangle lies inside the second.
                when (self.kind) {
                    3 -> first.overlaps(second)
                    else -> {
                        val center = first.center()
                        // center() packs the point into a Long, with x's float bits in the high 32
                        // bits and y's in the low 32; these two lines unpack them.
                        val x = Float.fromBits((center shr 32).toInt())
                        // Left and top edges are inclusive, right and bottom exclusive. A first
                        // box of (0, 0, 10, 10) has center (5, 5), which is inside (5, 0, 8, 8)
                        // but not inside (0, 0, 5, 8).
                        val y = Float.fromBits((center and 0xffffffffL).toInt())
                        (x >= second.left) and (x < second.right) and (y >= second.top) and (y < second.bottom)
                    }
                }
            }
            8 -> {
                val self = target as PickPointMapFragment
                val latitude = p1 as Double
                val longitude = p2 as Double
                val adapter = self.viewModel2
                // The list is redrawn only when an item was selected, so a map tap with no
                // selection triggers no adapter refresh.
                if (adapter.getSelectedItem() != null) {
                    adapter.selectedId = null
                    adapter.notifyDataSetChanged()
                }
                // The info panel is hidden before the tapped coordinates are sent, whether or not
                // a selection existed.
                self.binding.infoPanel.visibility = View.GONE
                self.sharedViewModel().onEvent(PickPointSelected(latitude, longitude))
                Unit
            }
            9 -> {
                val self = target as PhoneVerificationFragment
                p1 as String
                val enabled = p2 as Boolean
                // The confirm button follows the Boolean argument on every call, enabling and
                // disabling as it changes; the String argument is ignored.
                self.binding.btnConfirm.isEnabled = enabled
                Unit
            }
            10 -> {
                // Here target is the locale code itself, and the scope and parameters are only
                // type-checked.
                val localeCode = target as String
                p1 as DefinitionScope
                p2 as DefinitionArguments
                val builder = StringBuilder()
                // substringAfter takes the text after the first underscore, or the whole string
                // when there is none. So en_sau gives sau, a_b_pak gives b_pak and therefore the
                // default base, and a bare pak still matches its entry. Unknown suffixes share the
                // egy base.
                val baseUrl = when (localeCode.substringAfter("_")) {
                    "are" -> "https://uae.obremex.com/"
                    "egy" -> "https://accept.obremex.com/"
                    "omn" -> "https://oman.obremex.com/"
                    "pak" -> "https://accept-alpha.obremex.com/"
                    "sau" -> "https://ksa.obremex.com/"
                    else -> "https://accept.obremex.com/"
                }
                // The chosen base and the acceptance path go to Builders.concat with a fresh
                // builder, and that call's result is this branch's value.
                Builders.concat(builder, baseUrl, "api/acceptance/")
            }
            11 -> {
                val self = target as SliderViewModel
                val x = p1 as Float
                val y = p2 as Float
                // The update is launched and true is returned at once, before SliderUpdateAction
                // has run.
                self.coroutineScope().launch(block = SliderUpdateAction(self, x, y, null))
                true
            }
            12 -> {
                val self = target as SearchResultFragment
                val item = p1 as ProductBoxUiModel
                val position = p2 as Int
                self.viewModel.handleAction(OnFavoriteClick(item, position))
                Unit
            }
            13 -> {
                val self = target as TaggedDispatcher
                val key = p1 as String
                // A missing key returns defaultValue. SharedPreferences throws ClassCastException
                // when the stored value is not a String, and a lookup that is not
                // SharedPreferences fails the cast before that.
                val defaultValue = p2 as String
                (self.lookup as SharedPreferences).getString(key, defaultValue) as String
            }
            14 -> {
                val self = target as FavoritesFragment
                p1 as String
                val bundle = p2 as Bundle
                // API 33 and later read through ParcelableReader. Earlier versions use the
                // key-based getParcelable and a safe cast, so a value of another type becomes
                // null.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                    ParcelableReader.read(bundle) as Parcelable?
                } else {
                    bundle.getParcelable<Parcelable>("PRODUCT_ITEM_UI_MODEL") as? ProductItemUiModel
                }
                val model = parcelable as ProductItemUiModel?
                val viewModel = self.viewModel
                // A missing model still produces a navigation event, with both ids taken through
                // orNegativeOne.
                val modelId = (model?.modelId).orNegativeOne()
                val optionId = model?.optionId.orNegativeOne()
                viewModel.onEvent(
                    OnNavigateToProductDetail(
                        ScrollableProductCardUiModel(
                            modelId = modelId,
                            optionId = optionId
                        )
                    )
                )
                Unit
            }
            15 -> {
                val self = target as TextLayoutHelper
                val metric = p1 as TextMetric
                val params = p2 as TextParams
                // Aligning a zero size within the given size and layout direction yields the
                // alignment's anchor point: for a centered alignment and a 100 by 40 size, (50,
                // 20).
                self.align(TextMetric.Zero, metric, params)
            }
            16 -> {
                val self = target as CalbeRelFragment
                val item = p1 as ProductBoxUiModel
                val position = p2 as Int
                // The fully qualified OnFavoriteClick keeps this screen's event distinct from the
                // one imported for search results.
                self.viewModel.onAction(app.calberel.OnFavoriteClick(item, position))
                Unit
            }
            17 -> {
                val self = target as CategoriesFragment
                p1 as String
                val bundle = p2 as Bundle
                // getBoolean returns false when the key is absent, so only an explicit true
                // navigates to the profile route.
                if (bundle.getBoolean("KEY_SIGN_IN_ELSIVA")) {
                    val navigator = self.navigator
                    val navController = self.findNavController()
                    val route = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.PelriRoProfile)
                    (navigator as AppNavigator).navigateToRoute(navController, route)
                }
                Unit
            }
            18 -> {
                val self = target as SharedFavoriteFragment
                p1 as String
                val bundle = p2 as Bundle
                // Same read as branch 14, but the event is this screen's NavigateProductDetail
                // side effect; a null model still yields an event.
                val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                    ParcelableReader.read(bundle) as Parcelable?
                } else {
                    bundle.getParcelable<Parcelable>("PRODUCT_ITEM_UI_MODEL") as? ProductItemUiModel
                }
                val model = parcelable as ProductItemUiModel?
                val viewModel = self.viewModel
                val modelId = (model?.modelId).orNegativeOne()
                val optionId = model?.optionId.orNegativeOne()
                viewModel.onEvent(
                    NavigateProductDetail(
                        ScrollableProductCardUiModel(
                            modelId = modelId,
                            optionId = optionId
                        )
                    )
                )
                Unit
            }
            19 -> {
                val self = target as WalletFragment
                p1 as String
                val bundle = p2 as Bundle
                // A result without urlKey does nothing. The string must be valid JSON, because the
                // JSONObject constructor throws JSONException otherwise.
                bundle.getString("urlKey")?.let {
                    JSONObject(it).run {
                        // success is compared by its string form, so both a JSON true and the
                        // string true count. get throws JSONException when success is missing.
                        if (get("success").toString() == "true") {
                            // amount_cents from the payload is used when present; otherwise the
                            // shared view model's amount is used.
                            val paidAmount = if (has("amount_cents")) getInt("amount_cents") else self.sharedViewModel().amount
                            val navController = self.M1()
                            navController.navigate(R.id.navigation_open_success_from_wallet, Bundle().apply {
                                putInt("paidAmount", paidAmount)
                                // The raw JSON text is forwarded as payResponse alongside the
                                // amount.
                                putString("payResponse", it)
                            })
                        } else {
                            val args = Bundle().apply {
                                // getString reads a top-level key whose name is data.message, not
                                // a nested path, and throws JSONException when that key is absent.
                                putString("errorText", getString("data.message"))
                            }
                            self.M1().navigate(R.id.navigation_open_fail_from_wallet, args)
                        }
                    }
                }
                Unit
            }
            20 -> {
                val self = target as EditUserInfoFragment
                p1 as String
                val isValid = p2 as Boolean
                // Only an invalid phone is logged, with the field name and the phone input's
                // current error value; a valid one does nothing.
                if (!isValid) self.viewModel.handleUserEvent(LogError("Telefon", self.binding.etPhone.getErrorValue()))
                Unit
            }
            21 -> {
                val delimiters = target as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Case is matched exactly. Delimiters ',' and ';' on a;b,c from 0 give Pair(1, 1);
                // the length is always 1, and no match returns null.
                val index = sequence.indexOfAny(delimiters, startIndex, false)
                if (index >= 0) Pair(index, 1) else null
            }
            22 -> {
                val delimiters = target as List<*>
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                var found: Pair<Int, String>? = null
                // A single delimiter uses indexOf directly; a list of several is scanned position
                // by position.
                if (delimiters.size == 1) {
                    val delimiter = delimiters.single() as String
                    val index = sequence.indexOf(delimiter, startIndex, false)
                    found = if (index >= 0) Pair(index, delimiter) else null
                } else {
                    // A negative start is clamped to 0, and the range runs to sequence.length
                    // inclusive; a start past the length gives an empty range and a null result.
                    val range = (if (startIndex >= 0) startIndex else 0)..sequence.length
                    val step = range.step
                    val last = range.last
                    var index = range.first
                    if (step > 0 && index <= last || step < 0 && last <= index) {
                        while (true) {
                            var match: String? = null
                            // Delimiters are tried in list order at each position, and the first
                            // that matches wins. With a and ab at a position holding ab, a is
                            // chosen and the length is 1. An empty delimiter matches at the first
                            // position scanned.
                            for (item in delimiters) {
                                val candidate = item as String
                                val matches = if (sequence is String) {
                                    candidate.regionMatches(0, sequence, index, candidate.length, false)
                                } else {
                                    candidate.regionMatches(0, sequence, index, candidate.length, false)
                                }
                                if (matches) {
                                    match = candidate
                                    break
                                }
                            }
                            if (match != null) {
                                found = Pair(index, match)
                                break
                            }
                            if (index == last) break
                            index += step
                        }
                    }
                }
                // The matched string is reduced to its length, so callers get (index, length) as
                // in branch 21.
                found?.let { Pair(it.first, it.second.length) }
            }
            23 -> {
                val save = target as (Any?, Any?) -> Any?
                val scope = p1 as SaveContext
                // The wrapped save function produces the list. Each non-null item must pass
                // registry.canSave when a registry exists, and the first failure throws with its
                // index; null items, and every item when there is no registry, skip the check.
                val list = save(scope, p2) as List<Any?>
                for (i in 0 until list.size) {
                    val item = list[i]
                    if (item != null) {
                        val registry = scope.registry
                        if (registry != null && !registry.canSave(item)) {
                            throw IllegalArgumentException("item at index $i can't be saved: $item")
                        }
                    }
                }
                // An empty list saves as null; any other list is copied into a new ArrayList.
                if (list.isNotEmpty()) ArrayList(list) else null
            }
            24 -> {
                val self = target as VelneRioFragment
                val item = p1 as ProductBoxUiModel
                val position = p2 as Int
                self.viewModel.handleAction(OnProductItemFavouriteClick(item, position))
                Unit
            }
            25 -> {
                val self = target as AnimationTarget<*>
                val composer = p1 as androidx.compose.runtime.Composer
                p2 as Int
                // As in branch 1, p2 is only type-checked, and the forwarded Int comes from the
                // fixed 1.
                AnimatedImages.draw(self, composer, androidx.compose.runtime.b_2.x(1))
                Unit
            }
            26 -> {
                val self = target as androidx.compose.foundation.text.TextDragObserver
                p1 as GestureEvent
                // Only the drag offset is forwarded; the pointer change is type-checked and
                // dropped.
                self.onDrag(p2 as PackedOffset)
                Unit
            }
            27 -> {
                val self = target as ObservableStore
                val changed = p1 as Set<*>
                p2 as ApplySnapshot
                val pending = self.pending
                while (true) {
                    val old = pending.get()
                    // A first change set is stored as is. A second is combined with the stored set
                    // through ArrayHelpers.fromArray, and later ones are joined with the stored
                    // list through CollectionJoins.combine. Any other stored value goes to v_2.d
                    // with the message Unexpected notification.
                    val next: Collection<*> = when (old) {
                        null -> changed
                        is Set<*> -> ArrayHelpers.fromArray(arrayOf<Set<*>>(old, changed)) as Collection<*>
                        is List<*> -> CollectionJoins.combine(SingleItems.wrap(changed) as Iterable<*>, old as Collection<*>) as Collection<*>
                        else -> androidx.compose.runtime.v_2.d("Unexpected notification")
                    }
                    do {
                        // compareAndSet succeeds only if pending still holds old, and the attempt
                        // repeats while it does. Once another thread has replaced the value, the
                        // outer loop rebuilds next from the new value, so the new set is merged
                        // with the latest contents.
                        if (pending.compareAndSet(old, next)) {
                            // The callback is built and passed to callbackInvoker only when
                            // shouldNotify is true; the merged value stays in pending either way.
                            if (self.shouldNotify()) self.callbackInvoker.invoke(ObserverCallback(self, 28))
                            return Unit
                        }
                    } while (pending.get() === old)
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            28 -> {
                val self = target as HomeFragment2
                p1 as String
                val bundle = p2 as Bundle
                val signedIn = bundle.getBoolean("KEY_SIGN_IN_SUCCESS")
                val isRegister = bundle.getBoolean("KEY_IS_REGISTER")
                if (signedIn) {
                    // Text is set only on a successful sign-in: a new registration shows the
                    // welcome text and a returning user sees welcomeBack. Both keys default to
                    // false when absent.
                    self.binding.tvWelcomeBack.text = if (isRegister) {
                        self.viewModel.tooltipTexts.value.welcome
                    } else {
                        self.viewModel.tooltipTexts.value.welcomeBack
                    }
                    self.binding.clWelcomeBack.fadeIn(500)
                }
                Unit
            }
            else -> {
                val self = target as ProductEvaluationFragment
                p1 as String
                p2 as Bundle
                // Kinds not matched above, including negative ones, land here; the bundle is only
                // type-checked.
                val photoSize = self.tempStore.values["PHOTO_SIZE"]
                // A stored size above 5.0 sends OnRefreshEvaluation; a size of exactly 5.0 or
                // below sends OnPhotoSelected.
                if ((photoSize as Double?).toPlainDouble() > 5.0) {
                    self.viewModel.onEvent(OnRefreshEvaluation)
                } else {
                    self.viewModel.onEvent(OnPhotoSelected)
                }
                Unit
            }
        }
    }
}
