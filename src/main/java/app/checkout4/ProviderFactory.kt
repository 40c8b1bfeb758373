@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout4

import app.checkout.address.ActionRunner
import android.view.View
import app.util.BundleFactory
import clarification.ui.ClarificationTextFragment
import kotlinx.coroutines.CoroutineDispatcher as TaskDispatcher
import app.country.view.CountryFragment
import app.country.view.CountrySelectViewModel
import app.catalog.country.CountryAdapter
import androidx.sqlite.SQLiteDriver
import compose.drawable.DrawablePainter
import explore.result.ExploreResultState
import explore.result.ExploreResultViewModel
import media.snapshot.SnapshotUtils
import filter.data.FilterPageRepository
import coroutines.flow.FlowBuilder as BlockFlow
import coroutines.flow.CompletionFlow
import util.Flows
import app.flow.StepFlow
import app.giftcard.GiftCardBalanceViewModel
import app.giftcard.GiftCardStatusViewModel
import app.giftcard3.GiftCardTabFragment
import app.giftcard.LoadGiftCardsEvent
import app.peltedor.model.JobCompletionMap
import app.session2.SwitchFunction
import androidx.compose.ui.layout.LayoutCoordinates as LayoutResult
import app.money.MoneyViewModel
import app.flow.ErrorEmitter as MoneyCatchStep
import app.flow.FlowCompletionAction as MoneyCompletionStep
import app.flow.FlowStartAction as MoneyStartStep
import app.deeplink.NavigationSupplier
import app.ordertracking.OrderTrackingViewModel
import app.checkout.ui2.OrderThanksCallBack
import app.db.LazyPaymentClient
import app.session4.FavoriteOptionStore
import app.session4.SessionPreferences
import app.flow.ErrorEmitter as CatchStep
import app.flow.FlowCompletionAction as CompletionStep
import app.repository.steps.LoadStep
import app.flow.FlowStartAction as StartStep
import app.resources.ClassLoaderScan
import app.resources.ZipArchives
import app.checkout.ui.CompleteReturnFragment
import completereturn.CompleteReturnAdapter
import app.scroll.ScrollAnimation
import app.scroll.ScrollState
import app.util6.SecurityUtils
import app.snapshots.ObservedScope
import app.snapshots.SnapshotGroup
import app.saveable.AnimationScope
import app.state.SavedStateHolder
import app.store2.StoreStockStatusViewModel
import app.store.load.StockLoadStep
import app.flow.ErrorEmitter as StockCatchStep
import app.flow.FlowCompletionAction as StockCompletionStep
import app.flow.FlowStartAction as StockStartStep
import app.callbacks.DispatchLambda
import app.ui.ScrollTarget
import com.lcw.feature.checkout.presentation.checkout.component.paymenttype.PaymentTypeComponentView
import com.lcw.feature.user.data.db.personalFilter.PersonalFilterDatabase_Impl
import com.lcw.widget.LcwRecyclerView
import java.io.File
import java.net.URI
import java.util.Collections
import java.util.UUID

// Produces one of several values from [target], chosen by [kind].
class ProviderFactory(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Each kind casts target to its own type, and a mismatch throws ClassCastException. Kinds
     * above 28 or below 0 use the final branch.
     */
    override fun invoke(): Any? = when (kind) {
        // Kind 0 returns the target unchanged. TaskRunner relies on this to pass a layout through.
        0 -> target as LayoutResult
        1 -> {
            (target as ActionRunner).invoke()
            // Returning Unit discards the call's own result.
            Unit
        }
        2 -> {
            (target as GiftCardTabFragment).viewModel.onEvent(LoadGiftCardsEvent)
            Unit
        }
        3 -> {
            val repository = (target as GiftCardBalanceViewModel).repository
            // Each flow is built inside out: the load source, then the start step, then the catch
            // step, then the completion step, run on the repository's dispatcher.
            val source = BlockFlow(LoadStep(repository, null, 20))
            val dispatcher = repository.dispatcher as TaskDispatcher
            val started = StepFlow(StartStep(2, null, 29), source)
            val caught = StepFlow(started, CatchStep(3, null, 28))
            Flows.runOn(CompletionFlow(caught, CompletionStep(3, null, 28)), dispatcher)
        }
        4 -> {
            val repository = (target as GiftCardStatusViewModel).repository
            val source = BlockFlow(LoadStep(repository, null, 18))
            val dispatcher = repository.dispatcher as TaskDispatcher
            val started = StepFlow(StartStep(2, null, 27), source)
            val caught = StepFlow(started, CatchStep(3, null, 26))
            Flows.runOn(CompletionFlow(caught, CompletionStep(3, null, 26)), dispatcher)
        }
        5 -> {
            val fragment = target as CompleteReturnFragment
            CompleteReturnAdapter(fragment, fragment, fragment, DispatchLambda(fragment, 24))
        }
        6 -> (target as SQLiteDriver).open(":memory:")
        7 -> {
            val client = target as LazyPaymentClient
            client.driver.open(client.fileName)
        }
        8 -> androidx.vectordrawable.graphics.drawable.d_2(target as DrawablePainter, 1)
        9 -> {
            target as JobCompletionMap
            // The target is only cast. Every call returns a new random UUID string.
            UUID.randomUUID().toString()
        }
        10 -> {
            (target as NavigationSupplier).invoke()
            Unit
        }
        11 -> {
            (target as OrderThanksCallBack).onContinueShoppingClick()
            Unit
        }
        12 -> {
            val fragment = target as CountryFragment
            CountryAdapter(DispatchLambda(fragment, 29))
        }
        13 -> (target as CountrySelectViewModel).appState.get()
        14 -> {
            val viewModel = target as ExploreResultViewModel
            val repository = viewModel.repository
            val selectedProductId = (viewModel.uiState.flow.value as ExploreResultState).selectedProductId
            val productModel = viewModel.productModel
            repository.loadDetails(selectedProductId, productModel.modelId, productModel.optionId)
        }
        15 -> {
            val productRepository = (target as StoreStockStatusViewModel).productRepository
            val source = BlockFlow(StockLoadStep(productRepository, null, 25))
            val dispatcher = productRepository.dispatcher as TaskDispatcher
            val started = StepFlow(StockStartStep(2, null, 7), source)
            val caught = StepFlow(started, StockCatchStep(3, null, 6))
            Flows.runOn(CompletionFlow(caught, StockCompletionStep(3, null, 6)), dispatcher)
        }
        16 -> SecurityUtils.getEncryptedPreferences((target as SessionPreferences).appContext, "auth_shared_pref")
        17 -> SecurityUtils.getEncryptedPreferences((target as FavoriteOptionStore).appContext, "customer_cluster_shared_pref")
        18 -> (target as OrderTrackingViewModel).configProvider.get()
        19 -> {
            val scope = target as AnimationScope
            val handler = scope.handler
            // Throws IllegalArgumentException when the scope's value is still null.
            val value = scope.value ?: throw IllegalArgumentException("Value should be initialized")
            handler.handle(scope, value)
        }
        20 -> {
            val holder = target as SavedStateHolder
            val bundle = BundleFactory.create()
            holder.provider.saveTo(bundle)
            // An empty bundle is returned as null, so callers see "nothing saved" rather than an
            // empty bundle.
            if (!bundle.isEmpty) bundle else null
        }
        21 -> {
            val view = target as PaymentTypeComponentView
            val content = view.binding.clPaymentTypeContent
            // The content is shown only while the payment-type list is not on screen.
            content.visibility = if (!(view.binding.rvPaymentType as LcwRecyclerView).isShown) View.VISIBLE else View.GONE
            Unit
        }
        22 -> {
            (target as ClarificationTextFragment).dismiss()
            Unit
        }
        23 -> FilterPageRepository(target as PersonalFilterDatabase_Impl)
        24 -> (target as Array<Any?>).iterator()
        25 -> {
            // Collects classpath roots: plain directories and jar files.
            val scan = target as ClassLoaderScan
            val classLoader = scan.classLoader
            val fileSystem = scan.fileSystem
            val directoryRoots = ArrayList<Pair<Any?, Any?>>()
            for (url in Collections.list(classLoader.getResources(""))) {
                // URLs with a protocol other than "file" are skipped.
                val root = if (url.protocol != "file") {
                    null
                } else {
                    Pair<Any?, Any?>(fileSystem, SnapshotUtils.fileToSource(File(url.toURI())))
                }
                if (root != null) {
                    directoryRoots.add(root)
                }
            }
            val jarRoots = ArrayList<Pair<Any?, Any?>>()
            for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                val text = url.toString()
                // A jar URL looks like "jar:file:/a/b.jar!/META-INF/MANIFEST.MF". The "!" marks
                // the end of the jar path.
                val separatorIndex = if (text.startsWith("jar:file:")) text.indexOf("!") else -1
                val root = if (separatorIndex != -1) {
                    // Dropping the first 4 characters ("jar:") leaves "file:/a/b.jar", which
                    // URI.create can parse.
                    val jarFile = SnapshotUtils.fileToSource(File(URI.create(text.substring(4, separatorIndex))))
                    Pair<Any?, Any?>(ZipArchives.open(jarFile, fileSystem, SwitchFunction(15)), ClassLoaderScan.rootPath)
                } else {
                    null
                }
                if (root != null) {
                    jarRoots.add(root)
                }
            }
            // Jar roots come first in the result, ahead of directory roots.
            jarRoots + directoryRoots
        }
        26 -> ScrollAnimation(target as ScrollTarget, 0.0f)
        27 -> (target as ScrollState).compute()
        28 -> {
            val group = target as SnapshotGroup
            // The loop repeats until no changes are pending, so changes made during a send go out
            // in a later pass.
            do {
                synchronized(group.lock) {
                    // isSending guards against re-entrant sends. The finally resets it even if a
                    // callback throws.
                    if (!group.isSending) {
                        group.isSending = true
                        try {
                            val scopes = group.scopes
                            val items = scopes.content
                            val count = scopes.size
                            for (index in 0 until count) {
                                val scope = items[index] as ObservedScope
                                val changedValues = scope.changedValues
                                val onChanged = scope.onChanged
                                val elements = changedValues.elements
                                val metadata = changedValues.metadata
                                // The last metadata word is left out, so only words 0 through
                                // lastGroup are scanned.
                                val lastGroup = metadata.size - 2
                                // Walks the occupied slots of the changed-value set, eight per metadata word.
                                if (lastGroup >= 0) {
                                    var groupIndex = 0
                                    while (true) {
                                        var word = metadata[groupIndex]
                                        // A byte below 128 marks an occupied slot. Words whose
                                        // eight bytes are all free or deleted are skipped.
                                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // The result is 8 for every word before lastGroup and
                                            // 7 for the last word. For example, groupIndex 0 with
                                            // lastGroup 0 gives 8 - 1 = 7.
                                            val slotCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slotCount) {
                                                if ((word and 0xffL) < 128L) {
                                                    // The element index is groupIndex * 8 + slot. For
                                                    // example, word 2, slot 3 gives 19.
                                                    onChanged(elements[(groupIndex shl 3) + slot])
                                                }
                                                word = word shr 8
                                            }
                                            if (slotCount != 8) {
                                                break
                                            }
                                        }
                                        if (groupIndex == lastGroup) {
                                            break
                                        }
                                        groupIndex++
                                    }
                                }
                                // Changes are cleared after delivery so the next pass does not
                                // send them again.
                                changedValues.clear()
                            }
                        } finally {
                            group.isSending = false
                        }
                    }
                }
            } while (group.hasPendingChanges())
            Unit
        }
        else -> {
            val dataSource = (target as MoneyViewModel).dataSource
            val source = BlockFlow(LoadStep(dataSource, null, 28))
            val dispatcher = dataSource.dispatcher as TaskDispatcher
            val started = StepFlow(MoneyStartStep(2, null, 4), source)
            val caught = StepFlow(started, MoneyCatchStep(3, null, 3))
            Flows.runOn(CompletionFlow(caught, MoneyCompletionStep(3, null, 3)), dispatcher)
        }
    }
}
