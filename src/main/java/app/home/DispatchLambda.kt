/*
 * Implements many small zero-argument callbacks in one Function0 class: the branch number fixed at
 * construction selects a body, and that body casts receiver and capture to the types it needs.
 * Some branches return a view-model factory or a resolved view model. Others return a configured
 * button or the result of a key or motion handler. The rest run side effects on feed views,
 * product caches, semantics configs, lookahead placement, accessibility scroll state or action
 * performers, and return Unit. No state is shared between instances beyond the objects passed in.
 */
package app.home

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton
import app.checkout.address.ClickDispatcher
import app.collection.ObjectVector
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.ParametersDefinition
import org.koin.android.ext.android.getKoinScope
import app.dispatch7.DispatchTask
import uitree.DelegatingNode
import app.layout.FragmentHolder
import app.layout.LayoutNode
import app.layout.LayoutScope
import app.layout.LookaheadPass
import app.layout.NodeCoordinator
import app.layout.NodeStacks
import app.layout.SemanticsModifierNode
import app.layout.TailNode
import app.layout.UsageState
import nodes.ChainNode as ModifierNode
import obremex.sdk.ui.ObremexViewModel
import app.payment.jazzcash.JazzCashViewModel
import jazzcashinquiry.JazzCashInquiryViewModel
import app.platform.AccessibilityController
import app.platform.HostView
import app.platform.ScrollObservationScope
import app.scatter.NodeList
import app.semantics.SemanticsConfig
import app.semantics.SemanticsNodeHolder
import app.ui.ActionButtonHost
import app.ui.ListHostView
import app.ui.action.ActionButtonTarget
import app.ui.action.ActionPerformer
import app.ui.model.ActionItem
import app.ui.model.LinkItem
import app.util.ViewModelResolver
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView
import com.obremex.obremex_sdk.ui.ObremexSdkActivity
import com.obremex.obremex_sdk.ui.payment_methods.pk.jazzcash.JazzCashFragment
import com.obremex.obremex_sdk.ui.payment_methods.pk.jazzcash.inquiry.JazzCashInquiryFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The branch, receiver and capture must be chosen together: the casts happen only inside invoke,
 * so a mismatched combination is not rejected at construction and throws ClassCastException when
 * the callback runs.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class DispatchLambda(
    @JvmField val branch: Int,
    @JvmField val receiver: Any?,
    @JvmField val capture: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Returns the selected branch's value, which may be a ViewModelProvider.Factory, a view model,
     * a button, a handler result or Unit; any branch number outside 0 to 28 runs the else body.
     */
    override fun invoke(): Any? {
        return when (branch) {
            // Reading the Lazy forces it. If the resolved owner implements
            // HasDefaultViewModelProviderFactory, its factory is used; otherwise, including when
            // the owner is null, the receiver fragment supplies its own default factory.
            0 -> (((capture as kotlin.Lazy<*>).value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as androidx.fragment.app.Fragment).defaultViewModelProviderFactory)
            // Same owner-then-fragment fallback as branch 0, as are the other branches with this
            // body.
            1 -> (((capture as kotlin.Lazy<*>).value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as androidx.fragment.app.Fragment).defaultViewModelProviderFactory)
            2 -> {
                val feedView = receiver as STRVerticalFeedView
                // View.post queues the task on the view's message queue, so it runs after this
                // call returns. The optional callback in capture runs synchronously first and is
                // skipped when capture is null.
                feedView.post(DispatchTask(feedView, 17))
                (capture as Function0<*>?)?.invoke()
                Unit
            }
            3 -> {
                val items = receiver as List<*>
                // products grouped by their group id, in arrival order
                val groups = LinkedHashMap<String?, MutableList<STRProductItem>>()
                // Groups keep first-seen order, and items keep arrival order within each group; a
                // null productGroupId is an ordinary key. Example: ids A, B, A give {A: [first,
                // third], B: [second]}.
                for (item in items) {
                    // Any element that is not an STRProductItem throws here, before the cache is
                    // touched.
                    val product = item as STRProductItem
                    groups.getOrPut(product.productGroupId) { ArrayList() }.add(product)
                }
                val productCache = (capture as STRVerticalFeedView).reelsDataManager.productDataManager().productCache
                // The map is fully built before the lock is taken and only the reference swap
                // happens inside it, so readers that also lock productCache see either the old map
                // or the complete new one.
                synchronized(productCache) {
                    productCache.productsByGroup = groups
                }
                Unit
            }
            4 -> (((capture as kotlin.Lazy<*>).value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as androidx.fragment.app.Fragment).defaultViewModelProviderFactory)
            5 -> {
                val activity = receiver as ObremexSdkActivity
                val parameters = capture as ParametersDefinition
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val scope = activity.getKoinScope()
                // The activity's own ViewModelStore, creation extras and Koin scope are used, and
                // the parameter definition from capture is passed through to resolution.
                ViewModelResolver.resolve(ObremexViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, parameters)
            }
            6 -> (((capture as kotlin.Lazy<*>).value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as androidx.fragment.app.Fragment).defaultViewModelProviderFactory)
            7 -> (((capture as kotlin.Lazy<*>).value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as androidx.fragment.app.Fragment).defaultViewModelProviderFactory)
            8 -> {
                val nodes = (receiver as LayoutNode).nodes
                @Suppress("UNCHECKED_CAST")
                val configRef = capture as Ref.ObjectRef<SemanticsConfig>
                // walk the chain from tail to head, applying every semantics node (kind bit 8)
                if (((nodes.head as ModifierNode).aggregateChildKindSet and 8) != 0) {
                    // Starts at the tail and moves through parent links toward the head.
                    var node: ModifierNode? = nodes.tail as TailNode?
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            var current: ModifierNode? = node
                            // Allocated lazily with room for 16, and only when a delegating node
                            // has two or more matching delegates.
                            var stack: ObjectVector<ModifierNode>? = null
                            while (current != null) {
                                if (current is SemanticsModifierNode) {
                                    // Clearing replaces the shared config in configRef with a
                                    // fresh one marked as clearing. Properties applied by earlier
                                    // nodes are left behind in the old object, and every later
                                    // node writes into the new one.
                                    if (current.shouldClearDescendantSemantics()) {
                                        val config = SemanticsConfig()
                                        configRef.element = config
                                        config.isClearingSemantics = true
                                    }
                                    if (current.shouldMergeDescendantSemantics()) {
                                        // Sets the flag on whichever config configRef holds now,
                                        // which is the fresh one if it was just replaced above.
                                        configRef.element.isMergingSemanticsOfDescendants = true
                                    }
                                    // applySemantics writes into the current configRef element, so
                                    // the replacement and merge flag must be set before this call.
                                    current.applySemantics(configRef.element)
                                } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                                    // Scans the delegate chain through child links. The first
                                    // match becomes current directly; once a second match appears,
                                    // the first match and every later one go onto the stack
                                    // instead.
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = ObjectVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one matching delegate, the loop restarts on it
                                    // without touching the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // The next pending node comes from the stack; the inner loop ends
                                // when this yields null.
                                current = NodeStacks.pop(stack)
                            }
                        }
                        // Continues with the next node toward the head once this node and its
                        // delegates are exhausted.
                        node = node.parent
                    }
                }
                Unit
            }
            9 -> {
                val lookaheadPass = receiver as LookaheadPass
                val layoutDelegate = lookaheadPass.layoutDelegate
                // The counter is reset before the children are placed.
                layoutDelegate.nextChildPlaceOrder = 0
                val children = layoutDelegate.layoutNode.childVector()
                val childContent = children.content
                val childCount = children.size
                // Saves each child's previous place order and sets the current one to
                // Int.MAX_VALUE, so after placeChildren any child still at that value was not
                // placed in this pass.
                for (index in 0 until childCount) {
                    // Every child must have a lookahead pass; a null one throws here.
                    val child = (childContent[index] as LayoutNode).layoutDelegate.lookaheadPass!!
                    child.previousPlaceOrder = child.placeOrder
                    child.placeOrder = Int.MAX_VALUE
                    // An InLayoutBlock measurement flag is downgraded to NotUsed before placement.
                    if (child.measuredByParent == UsageState.InLayoutBlock) {
                        child.measuredByParent = UsageState.NotUsed
                    }
                }
                val layoutNode = layoutDelegate.layoutNode
                val secondChildren = layoutNode.childVector()
                val secondContent = secondChildren.content
                val secondCount = secondChildren.size
                for (index in 0 until secondCount) {
                    val child = (secondContent[index] as LayoutNode).layoutDelegate.lookaheadPass!!
                    // clears the use flag before placement
                    child.alignmentLines.usedDuringParentLayout = false
                }
                val lookaheadDelegate = lookaheadPass.innerCoordinator().lookaheadDelegate
                if (lookaheadDelegate != null) {
                    // The parent's isPlacingForAlignment flag is copied to each child's lookahead
                    // delegate for the duration of placeChildren and set back to false afterwards.
                    val placingForAlignment = lookaheadDelegate.isPlacingForAlignment
                    val childList = layoutNode.childList()
                    val size = childList.size
                    for (index in 0 until size) {
                        val childLookahead = (((childList as NodeList).get(index) as LayoutNode).nodes.innerCoordinator as NodeCoordinator).currentLookaheadDelegate()
                        if (childLookahead != null) {
                            childLookahead.isPlacingForAlignment = placingForAlignment
                        }
                    }
                }
                (capture as LayoutScope).measureResult().placeChildren()
                // The delegate is read again rather than reused from before placement, and
                // children are reset only when it is present.
                if (lookaheadPass.innerCoordinator().lookaheadDelegate != null) {
                    val childList = layoutNode.childList()
                    val size = childList.size
                    for (index in 0 until size) {
                        val childLookahead = (((childList as NodeList).get(index) as LayoutNode).nodes.innerCoordinator as NodeCoordinator).currentLookaheadDelegate()
                        if (childLookahead != null) {
                            childLookahead.isPlacingForAlignment = false
                        }
                    }
                }
                val placedChildren = layoutNode.childVector()
                val placedContent = placedChildren.content
                val placedCount = placedChildren.size
                for (index in 0 until placedCount) {
                    val child = (placedContent[index] as LayoutNode).layoutDelegate.lookaheadPass!!
                    val previousPlaceOrder = child.previousPlaceOrder
                    val placeOrder = child.placeOrder
                    // Example: a child with order 2 last time that is not placed now stays at
                    // Int.MAX_VALUE, and since 2 differs from that value it is marked not placed.
                    // A child that was at Int.MAX_VALUE both times is left alone.
                    if (previousPlaceOrder != placeOrder && placeOrder == Int.MAX_VALUE) {
                        child.markNotPlaced(true)
                    }
                }
                val lastChildren = layoutNode.childVector()
                val lastContent = lastChildren.content
                val lastCount = lastChildren.size
                for (index in 0 until lastCount) {
                    val child = (lastContent[index] as LayoutNode).layoutDelegate.lookaheadPass!!
                    val alignmentLines = child.alignmentLines
                    // This is cleared before placement and kept after it, so it only reflects
                    // use during this parent's layout.
                }
                Unit
            }
            10 -> (((capture as kotlin.Lazy<*>).value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as androidx.fragment.app.Fragment).defaultViewModelProviderFactory)
            11 -> (((capture as kotlin.Lazy<*>).value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as androidx.fragment.app.Fragment).defaultViewModelProviderFactory)
            12 -> (((capture as kotlin.Lazy<*>).value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as androidx.fragment.app.Fragment).defaultViewModelProviderFactory)
            13 -> {
                // The cast to List<Nothing> is unchecked, so element types are not verified before
                // setup.
                ListHostView.listView(receiver as ListHostView).setup(capture as List<Nothing>)
                Unit
            }
            14 -> {
                // Builds a centred button with no caps, whose click is routed to the host through
                // ClickDispatcher.
                val button = AppCompatButton(receiver as Context, null)
                val host = capture as ActionButtonHost
                button.setAllCaps(false)
                // Min and max lines of 1, combined with end ellipsizing, keep the label on one
                // line and truncate long text with an ellipsis.
                button.setMaxLines(1)
                button.setMinLines(1)
                button.setEllipsize(TextUtils.TruncateAt.END)
                button.setIncludeFontPadding(false)
                button.setHorizontallyScrolling(false)
                button.setGravity(Gravity.CENTER)
                button.setTextColor(-1)
                button.setTextAlignment(1)
                button.setBreakStrategy(0)
                // A null StateListAnimator removes any state-driven animation the button would
                // otherwise run on press.
                button.setStateListAnimator(null)
                button.setOnClickListener(ClickDispatcher(host, 24))
                button
            }
            15 -> {
                val fragment = receiver as JazzCashFragment
                // The ViewModelStore comes from the fragment held in capture, while the creation
                // extras and Koin scope come from the receiver. Both must be JazzCashFragment, or
                // the casts throw.
                val viewModelStore = ((capture as FragmentHolder).fragment as JazzCashFragment).viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                ViewModelResolver.resolve(JazzCashViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
            }
            16 -> {
                (receiver as Scope)._parameterStackLocal.get()?.addFirst(capture as ParametersHolder)
                Unit
            }
            // The handler's result is returned unchanged as this callback's value.
            17 -> HostView.handleKeyEvent(receiver as HostView, capture as KeyEvent)
            18 -> {
                val view = receiver as HostView
                // Unlike branch 17, the event is passed first and the view second.
                HostView.handleMotionEvent(capture as MotionEvent, view)
            }
            19 -> {
                val controller = capture as AccessibilityController
                val scope = receiver as ScrollObservationScope
                val horizontalRange = scope.horizontalScrollAxisRange
                val verticalRange = scope.verticalScrollAxisRange
                val oldXValue = scope.oldXValue
                val oldYValue = scope.oldYValue
                // Example: an old value of 100 and a current value of 140 give a delta of 40. A
                // missing range or a missing old value makes that axis 0.
                val deltaX = if (horizontalRange != null && oldXValue != null) (horizontalRange.value.invoke() as Number).toFloat() - oldXValue else 0.0f
                val deltaY = if (verticalRange != null && oldYValue != null) (verticalRange.value.invoke() as Number).toFloat() - oldYValue else 0.0f
                // When neither axis has moved, the block is skipped and only the stored old values
                // are refreshed below.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val virtualViewId = controller.toVirtualViewId(scope.semanticsNodeId)
                    val focusedNode = controller.currentSemanticsNodes().get(controller.focusedVirtualViewId) as SemanticsNodeHolder?
                    if (focusedNode != null) {
                        try {
                            // An IllegalStateException while computing bounds is swallowed, so the
                            // remaining updates still run.
                            val nodeInfo = controller.focusedNodeInfo
                            if (nodeInfo != null) {
                                val rect = controller.boundsInScreen(focusedNode)
                                nodeInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (ignored: IllegalStateException) {
                            // keep going without updating the bounds
                        }
                    }
                    val accessibilityFocusedNode = controller.currentSemanticsNodes().get(controller.accessibilityFocusedVirtualViewId) as SemanticsNodeHolder?
                    if (accessibilityFocusedNode != null) {
                        try {
                            val nodeInfo = controller.accessibilityFocusedNodeInfo
                            if (nodeInfo != null) {
                                val rect = controller.boundsInScreen(accessibilityFocusedNode)
                                nodeInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (ignored: IllegalStateException) {
                            // keep going without updating the bounds
                        }
                    }
                    // Invalidates the host view after the focus bounds are refreshed.
                    controller.view.invalidate()
                    val scrolledNode = controller.currentSemanticsNodes().get(virtualViewId) as SemanticsNodeHolder?
                    if (scrolledNode != null) {
                        val semanticsNode = scrolledNode.semanticsNode
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.layoutNode
                            if (layoutNode != null) {
                                if (horizontalRange != null) {
                                    // Keyed by virtual view id, so a newer range for the same node
                                    // replaces one that is still pending.
                                    controller.pendingHorizontalScrollEvents.set(virtualViewId, horizontalRange)
                                }
                                if (verticalRange != null) {
                                    controller.pendingVerticalScrollEvents.set(virtualViewId, verticalRange)
                                }
                                // The subtree is reported only when the scrolled node is among the
                                // current semantics nodes and has a layout node.
                                controller.notifySubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                if (horizontalRange != null) {
                    // Stored on every call so the next delta is measured from this value. This
                    // cast needs a Float, while the delta above accepts any Number.
                    scope.oldXValue = horizontalRange.value.invoke() as Float?
                }
                if (verticalRange != null) {
                    scope.oldYValue = verticalRange.value.invoke() as Float?
                }
                Unit
            }
            20 -> (((capture as kotlin.Lazy<*>).value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as androidx.fragment.app.Fragment).defaultViewModelProviderFactory)
            21 -> (((capture as kotlin.Lazy<*>).value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as androidx.fragment.app.Fragment).defaultViewModelProviderFactory)
            22 -> (((capture as kotlin.Lazy<*>).value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as androidx.fragment.app.Fragment).defaultViewModelProviderFactory)
            23 -> {
                val fragment = receiver as JazzCashInquiryFragment
                // Same split as branch 15: the ViewModelStore comes from the held fragment, and
                // the extras and scope come from the receiver.
                val viewModelStore = ((capture as FragmentHolder).fragment as JazzCashInquiryFragment).viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                ViewModelResolver.resolve(JazzCashInquiryViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
            }
            24 -> (((capture as kotlin.Lazy<*>).value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as androidx.fragment.app.Fragment).defaultViewModelProviderFactory)
            25 -> (((capture as kotlin.Lazy<*>).value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as androidx.fragment.app.Fragment).defaultViewModelProviderFactory)
            26 -> (((capture as kotlin.Lazy<*>).value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as androidx.fragment.app.Fragment).defaultViewModelProviderFactory)
            27 -> {
                // A simpler single-line button whose click goes through ClickDispatcher to the
                // target.
                val button = AppCompatButton(receiver as Context, null)
                val target = capture as ActionButtonTarget
                button.setAllCaps(false)
                button.setSingleLine(true)
                button.setTextAlignment(1)
                button.setOnClickListener(ClickDispatcher(target, 28))
                button
            }
            28 -> {
                // Branch 28 passes an ActionItem; the else branch passes a LinkItem to the same
                // performer call.
                ActionPerformer.performAction(receiver as ActionPerformer, capture as ActionItem, null, 6)
                Unit
            }
            else -> {
                // Every branch number not listed above lands here, so its receiver and capture
                // must be an ActionPerformer and a LinkItem.
                ActionPerformer.performAction(receiver as ActionPerformer, capture as LinkItem, null, 6)
                Unit
            }
        }
    }
}
