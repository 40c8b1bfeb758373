/*
 * Routes one two-argument invoke to one of many unrelated targets, picked by caseIndex, which is
 * fixed when the reference is built. This lets a single class back many function values. Each
 * branch casts receiver, p0 and p1 to the types that branch expects. Most branches forward an
 * event to a screen's view model or call a SharedPreferences getter or setter. The rest run inline
 * routines: toggling focus state on a FavoriteFragmentState, deciding element nullability for a
 * serial descriptor, refreshing wishlist state on story layers, or building one view per story
 * layer. A receiver or argument of the wrong type for the chosen case fails with
 * ClassCastException.
 */
package app.functions

import adcallbacks.AdActionCallback
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.layout.PinnableContainer
import callbacks.LayerCallback
import collection.CollectionFragment
import app.collection.detail.CollectionDetailFragment
import app.collection.detail.DeleteCollectionClick
import app.collection.detail.CollectionDetailViewModel
import collectionutils.IterableSnapshot
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.config.PeltedorProductConfig
import com.lcw.feature.precheckout.domain.model.home.LiveSuperAppUiModel
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFilterItemUiModel
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import com.belrator.android.ui.MainActivity
import norbevel.AddOrRemoveFavorite
import norbevel.DeleteToNorbeVel
import norbevel.NorbeVelFragment
import norbevel.FilterClick
import delayedtasks.DelayedAdTask
import kotlinx.serialization.descriptors.SerialDescriptor
import elements.ElementMarker
import evaluation2.ProductEvaluationSuccessFragment
import favorite.FavoriteFragmentState
import app.dispatch4.SwitchInvoker
import favorites.ui.FavoritesViewModel
import favorites.ui.FavoritesFragment
import favorites.ui.DeleteFavoriteClick
import androidx.compose.foundation.interaction.FocusInteraction
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import layercallbacks.LayerLoadCallback
import layout.LayoutUtils
import app.deeplink.OnSuperAppClick
import app.cache2.PeltedorRepository
import app.ui.actions.AddOrRemoveToFavorite
import app.ui.actions.SharedFavoriteFragment
import app.product.ProductShowcaseSheet
import product.sheet.AddOrRemoveFavoriteAction
import similarproduct.SimilarProductActionListener
import product.sheet.SimilarProductFragment
import app.db.TransactionRunner
import app.peltedor.ui2.PeltedorReelsGroupView
import storylayer.ImageLayer
import storylayer.ImageLayerView
import storylayer.StoryAdLayerView
import storylayer.StoryCommentView
import storylayer.StoryImageLayerView
import storylayer.StoryLayerItemView
import storylayer.StoryLayerView
import storylayer.StoryLayerViewNew
import storylayer.StoryMediaLayerView
import storylayer.StoryProductCardView
import storylayer.PeltedorCountDownLayer
import storylayer.PeltedorCountDownLayerAlt
import storylayer.PeltedorImageQuizLayer
import storylayer.PeltedorTextSpanLayer
import storylayer.TextLayerView
import storylayer.VideoController
import app.peltedor.model.CommentLayer
import app.peltedor.model.EmojiLayer
import storymodel.ProductCardLayer
import app.peltedor.model.ProductLayerItem
import storymodel.StoryAdLayer
import app.peltedor.model.StoryGroup2
import app.peltedor.model.StoryGroupItem
import storymodel.StoryGroupLayer
import app.peltedor.model.StoryImageLayer
import storymodel.StoryImageQuizLayerAlt
import app.peltedor.model.StoryLayer
import app.peltedor.model.StoryLayerItem
import app.peltedor.model.StoryLayerVariant
import app.peltedor.model.StoryProductListLayer
import app.peltedor.model.StoryQuizLayer
import app.peltedor.model.StoryVideoLayer
import storymodel.StoryVideoLayerAlt
import storymodel.StoryWebLayer
import app.peltedor.model.PeltedorItem
import app.peltedor.model.SwipeActionLayer
import storyproduct.StorySwipeLayer
import com.fentavio.peltedor.data.managers.product.STRProductItem
import storyproduct.WishlistUpdateHandler
import storyview.ImageLayerLoadHandler
import storyview.LayerEventHandler
import storyview.LayerLoadHandler
import storyview.LayerLoadState
import storyview.MediaLayerLoadHandler
import storyview.QuizLayerLoadHandler
import storyview.SessionTimeHandler
import app.dispatch8.StoryInteractionForwarder
import storylayer.PeltedorTextLayer
import storyview.UserActionClickHandler
import storyview.UserReactionHandler
import switchstate.SwitchState
import switchstate.SwitchStateImpl
import textstyle.TextStyleUtils
import transactions.TransactionHelper

/**
 * Two-argument function reference that dispatches to one of several bound targets, selected by [caseIndex].
 */
class DispatchingFunctionReference(arity: kotlin.Int, receiver: kotlin.Any?, ownerClass_: java.lang.Class<*>, name_: kotlin.String, signatureString_: kotlin.String, flags: kotlin.Int, val caseIndex: kotlin.Int) : FunctionReferenceImpl(arity, receiver, ownerClass_, name_, signatureString_, flags), kotlin.Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?> {
	/**
	 * invoke is the only entry point. Any caseIndex not matched by an explicit branch, negative
	 * values included, takes the last branch. Numeric arguments are received as Number and
	 * narrowed with toInt or toLong, so any boxed number is accepted. The preference,
	 * element-marker and transaction branches return the called function's result, and the rest
	 * return Unit.
	 */
	@Suppress("UNCHECKED_CAST")
	override operator fun invoke(p0: kotlin.Any?, p1: kotlin.Any?): kotlin.Any? = when (caseIndex) {
		// Sends an evaluation card click with its position to the fragment's view model. Nothing
		// is sent while the held view model value is null.
		0 -> {
			((receiver as WaitingEvaluationFragment).viewModelRef.b as WaitingEvaluationViewModel?)?.onAction(WaitingForEvaluationClick(p0 as EvaluationUiModel, (p1 as kotlin.Number).toInt()))
			Unit
		}
		
		// Same route as case 0, but p0 is a whole list, sent as SimilarProductClick together with
		// the index.
		1 -> {
			((receiver as WaitingEvaluationFragment).viewModelRef.b as WaitingEvaluationViewModel?)?.onAction(SimilarProductClick(p0 as kotlin.collections.List<*>, (p1 as kotlin.Number).toInt()))
			Unit
		}
		
		// Favourite toggle for a product at a position. It is skipped while the fragment's view
		// model value is null.
		2 -> {
			((receiver as SimilarProductFragment).viewModel.b as SimilarProductActionListener?)?.onEvent(AddOrRemoveFavoriteAction(p0 as ProductItemUiModel, (p1 as kotlin.Number).toInt()))
			Unit
		}
		
		// Reacts to a switch moving from previous to current. Nothing happens while state.enabled
		// is false or when both values are equal, so repeated calls with the same value do
		// nothing. On a real change the callback gets the new value first. Then focus pinning and
		// observer updates run, layout is invalidated, and interaction events are emitted last.
		3 -> {
			val previous = p0 as SwitchState
			val current = p1 as SwitchState
			val state = receiver as FavoriteFragmentState
			if (state.enabled) {
				// Both states are cast to SwitchStateImpl to read value, so any other SwitchState
				// implementation throws here.
				val isOn: kotlin.Boolean = (current as SwitchStateImpl).value
				if (isOn != (previous as SwitchStateImpl).value) {
					// A null callback is skipped, but the rest of the change handling still runs.
					state.callback?.invoke(isOn)
					// Turning on brings the node into view asynchronously in the state's scope. It
					// pins the container and hands the layout scope to the observer.
					if (isOn) {
						// The focused node is brought into view.
						state.scope().launch { state.bringIntoViewRequester.bringIntoView() }
						// Filled in by the observer callback.
						val pinHandleRef = Ref.ObjectRef<kotlin.Any?>()
						// The observer fills pinHandleRef synchronously with the pinnable container,
						// which is pinned right after; with none the handle stays null.
						LayoutUtils.observe(state, SwitchInvoker(0, pinHandleRef, state))
						val pinnableContainer = pinHandleRef.element as PinnableContainer?
						state.pinHandle = pinnableContainer?.pin()
						val layoutScope = state.layoutScope
						// The observer receives the scope only when a scope exists and its node is
						// attached. Otherwise update is not called.
						if (layoutScope != null && layoutScope.node().isAttached) {
							state.observer()?.update(state.layoutScope)
						}
					} else {
						// Turning off reverses the on branch. The pin is released and cleared, so
						// a later off does not release the same handle again, and the observer is
						// given null.
						state.pinHandle?.release()
						state.pinHandle = null
						state.observer()?.update(null)
					}
					// Invalidation runs in both directions, after the pin and observer work.
					LayoutUtils.invalidate(state)
					// With no interaction channel, no Focus or Unfocus events are emitted, but the
					// pin, observer and invalidation steps above still happen.
					val channel = state.interactionChannel
					if (channel != null) {
						if (isOn) {
							// Any still-active interaction is ended before a new one starts, so at
							// most one focus interaction is open on the channel at a time.
							val active = state.activeInteraction
							if (active != null) {
								state.emitInteraction(channel, FocusInteraction.Unfocus(active))
								state.activeInteraction = null
							}
							val interaction = FocusInteraction.Focus()
							state.emitInteraction(channel, interaction)
							state.activeInteraction = interaction
						} else {
							// Turning off only closes an open interaction. With none active,
							// nothing is emitted.
							val active = state.activeInteraction
							if (active != null) {
								state.emitInteraction(channel, FocusInteraction.Unfocus(active))
								state.activeInteraction = null
							}
						}
					}
				}
			}
			Unit
		}
		
		// Reads a boolean preference. p1 is the default returned when the key is absent.
		4 -> {
			(receiver as SharedPreferences).getBoolean((p0 as kotlin.String), (p1 as kotlin.Boolean))
		}
		
		// Stages a boolean on the editor and returns that editor. The value is stored only once
		// apply or commit is called on it.
		5 -> {
			(receiver as SharedPreferences.Editor).putBoolean((p0 as kotlin.String), (p1 as kotlin.Boolean))
		}
		
		// Reads an int preference, with the default narrowed to Int.
		6 -> {
			(receiver as SharedPreferences).getInt((p0 as kotlin.String), (p1 as kotlin.Number).toInt())
		}
		
		// Stages an int and returns the editor for chaining.
		7 -> {
			(receiver as SharedPreferences.Editor).putInt((p0 as kotlin.String), (p1 as kotlin.Number).toInt())
		}
		
		// Reads a long preference. The default is widened or narrowed to Long, so an Int default
		// of 5 becomes 5L.
		8 -> {
			(receiver as SharedPreferences).getLong((p0 as kotlin.String), (p1 as kotlin.Number).toLong())
		}
		
		// Stages a long and returns the editor.
		9 -> {
			(receiver as SharedPreferences.Editor).putLong((p0 as kotlin.String), (p1 as kotlin.Number).toLong())
		}
		
		// The value may be null. For SharedPreferences.Editor, putString with null acts like
		// removing the key.
		10 -> {
			(receiver as SharedPreferences.Editor).putString((p0 as kotlin.String), (p1 as kotlin.String?))
		}
		
		// Decides whether element index of the descriptor is an unmarked null, then stores the
		// answer on the marker and returns it. An optional element always gives false. A required
		// element gives true only when its own descriptor is nullable. Examples: a required
		// String? element gives true, an optional String? element gives false, and a required
		// String element gives false.
		11 -> {
			val descriptor: SerialDescriptor = p0 as SerialDescriptor
			val index = (p1 as kotlin.Number).toInt()
			val marker: ElementMarker = receiver as ElementMarker
			marker.isUnmarkedNull = if (descriptor.isElementOptional(index)) {
				false
			} else {
				descriptor.getElementDescriptor(index).isNullable
			}
			// The marker keeps only the latest decision, so each call overwrites what an earlier
			// element set.
			marker.isUnmarkedNull
		}
		
		// Sends a delete click for a card at a position. It is skipped when
		// productClickListener.value is null.
		12 -> {
			((receiver as FavoritesFragment).productClickListener.value as FavoritesViewModel?)?.onEvent(DeleteFavoriteClick(p0 as ScrollableProductCardUiModel, (p1 as kotlin.Number).toInt()))
			Unit
		}
		
		13 -> {
			// p1 is a Continuation, so this call follows the suspend-function convention. The
			// returned value may be the coroutine suspension marker instead of the block's result.
			TransactionHelper.runInTransaction(receiver as TransactionRunner, p0 as (kotlin.Any?) -> kotlin.Any?, p1 as Continuation<kotlin.Any?>)
		}
		
		14 -> {
			TransactionHelper.runInTransaction(receiver as TransactionRunner, p0 as (kotlin.Any?) -> kotlin.Any?, p1 as Continuation<kotlin.Any?>)
		}
		
		// provideViewModel is called on every invoke, and the event carries the card and its
		// position.
		15 -> {
			(receiver as SharedFavoriteFragment).provideViewModel().onEvent(AddOrRemoveToFavorite(p0 as ScrollableProductCardUiModel, (p1 as kotlin.Number).toInt()))
			Unit
		}
		
		// A null model is allowed. The id argument then becomes the string "null", because
		// Kotlin's toString on a null value yields that text.
		16 -> {
			val model = p0 as LiveSuperAppUiModel?
			(receiver as MainActivity).viewModel.onEvent(OnSuperAppClick(model, (p1 as kotlin.Number).toInt(), (model?.id).toString()))
			Unit
		}
		
		// Refreshes wishlist state on each product layer of the item's group, and only when both
		// group and item are non-null. Automated groups use a product map built from the
		// configured feed. Other groups use the product manager's current map, but only if the
		// group lists at least one product. Both paths pass a snapshot of the current product list
		// as the second argument.
		17 -> {
			val group = p0 as StoryGroupItem?
			val peltedorItem = p1 as PeltedorItem?
			val repository = receiver as PeltedorRepository
			val productManager = repository.productManager()
			val productConfig: PeltedorProductConfig = repository.configSource().config.product
			val productListState = productManager.productListState
			if (peltedorItem != null && group != null) {
				// Automated telvetec groups take products from the configured feed for their
				// feedId, grouped by productGroupId. Example: feed items with group ids A, A, B
				// give a map {A: [2 items], B: [1 item]}. A missing feedId or feed entry leaves
				// the layers untouched.
				if (group.type == StoryGroupType.AUTOMATED_TELVETEC) {
					val feedId = group.feedId
					if (feedId != null) {
						val productsByGroup = productConfig.feed?.get(feedId)?.groupBy { it.productGroupId }
						if (productsByGroup != null) {
							// A missing group container leaves every layer untouched.
							val container = peltedorItem.group
							if (container != null) {
								// Layer items that are null, or that have no productLayerItem, are
								// skipped through the safe calls.
								for (layerItem in container.layerItems) {
									(layerItem as StoryLayerItem?)?.productLayerItem?.applyWishlistState(productsByGroup as kotlin.collections.Map<kotlin.String, kotlin.collections.List<STRProductItem>>, IterableSnapshot.of(productListState.current() as kotlin.collections.Iterable<*>) as kotlin.collections.List<kotlin.String>)
								}
							}
						}
					}
				} else {
					// A null or empty product list leaves the layers with their current wishlist
					// state.
					val products = group.products
					if (products != null && !products.isEmpty()) {
						val container = peltedorItem.group
						// Again, a missing container means no layer is updated.
						if (container != null) {
							for (layerItem in container.layerItems) {
								(layerItem as StoryLayerItem?)?.productLayerItem?.applyWishlistState(productManager.productMapState.current() as kotlin.collections.Map<kotlin.String, kotlin.collections.List<STRProductItem>>, IterableSnapshot.of(productListState.current() as kotlin.collections.Iterable<*>) as kotlin.collections.List<kotlin.String>)
							}
						}
					}
				}
			}
			Unit
		}
		
		18 -> {
			(receiver as PeltedorReelsGroupView).applyPlaybackTime((p0 as kotlin.Number).toLong(), (p1 as kotlin.Number).toLong())
			Unit
		}
		
		19 -> {
			(receiver as NorbeVelFragment).viewModel.onEvent(FilterClick(p0 as kotlin.collections.List<NorbeVelFilterItemUiModel?>, (p1 as kotlin.Number).toInt()))
			Unit
		}
		
		20 -> {
			(receiver as NorbeVelFragment).viewModel.onEvent(DeleteToNorbeVel(p0 as ScrollableProductCardUiModel))
			Unit
		}
		
		21 -> {
			(receiver as NorbeVelFragment).viewModel.onEvent(AddOrRemoveFavorite(p0 as ScrollableProductCardUiModel, (p1 as kotlin.Number).toInt()))
			Unit
		}
		
		// Rebuilds story layer views. It first tears down views for previousItems, optionally
		// restarts the load counters, and then creates one view per entry of layerItems in list
		// order. Each new view's callbacks are wired to the forwarder before loading begins. If
		// forwarder.state is LoadFailed when an item is reached, every registered view is reset
		// and the loop ends.
		22 -> {
			val layerItems = p0 as kotlin.collections.List<StoryLayerItem>
			val previousItems = p1 as kotlin.collections.List<StoryLayerItem>
			val forwarder: StoryInteractionForwarder = receiver as StoryInteractionForwarder
			val layerResources = forwarder.layerResources
			val config = forwarder.config
			val context = forwarder.context
			for (item in previousItems) {
				// Each old item is handed to the registry through a LayerCallback. With no
				// registry, no teardown is submitted.
				forwarder.layerViewRegistry?.submit(LayerCallback(18, item, forwarder))
			}
			if (forwarder.trackLoading) {
				// Both counters start at the number of new layers: three items give 3 and 3. New
				// AtomicInteger objects replace the old ones. When trackLoading is false, the
				// earlier counter objects and their values are kept.
				forwarder.pendingLayerCount = AtomicInteger(layerItems.size)
				forwarder.remainingLayerCount = AtomicInteger(layerItems.size)
			}
			for (item in layerItems) {
				// The state is checked before each item, so a failure recorded by the time the
				// next item is reached stops creation of the rest.
				if (forwarder.state != LayerLoadState.LoadFailed) {
					val layer = item.layer
					val rotation: kotlin.Float = item.rotation
					// The view type follows the layer's runtime type. The first matching branch
					// wins, and a layer matching no branch gets no view and no counter change
					// here.
					when (layer) {
						is StoryGroup2 -> {
							// Each branch keeps the same order: build the view, register it with
							// addLayerView, and attach callbacks. It then calls bind(item), or
							// fills the view's fields and calls onLayerLoad by hand, so handlers
							// exist before any load result is reported.
							val view = PeltedorImageQuizLayer(context, config, layerResources)
							forwarder.addLayerView(item, view)
							view.onUserActionClicked = UserActionClickHandler(forwarder, 2)
							view.onUserReaction = UserReactionHandler(forwarder, 7)
							view.onLayerLoad = LayerLoadHandler(3, forwarder, view)
							view.bind(item)
						}
						
						is StoryQuizLayer -> {
							val view = PeltedorTextLayer(context, config)
							forwarder.addLayerView(item, view)
							view.onUserActionClicked = UserActionClickHandler(forwarder, 4)
							view.onUserReaction = UserReactionHandler(forwarder, 9)
							view.onLayerLoad = LayerLoadHandler(6, forwarder, view)
							view.bind(item)
						}
						
						is StoryLayer -> {
							val view = TextLayerView(context, config)
							forwarder.addLayerView(item, view)
							view.onLayerLoad = LayerLoadHandler(4, forwarder, view)
							view.bind(item)
						}
						
						is EmojiLayer -> {
							// This view is filled field by field rather than through bind. The
							// item's rotation is copied, and the load callback is invoked once the
							// fields are set.
							val view = ImageLayer(context, config)
							forwarder.addLayerView(item, view)
							view.onLayerLoad = LayerLoadHandler(11, forwarder, view)
							view.onLayerLoadFail = LayerEventHandler(forwarder, 18)
							view.onUserReaction = UserReactionHandler(forwarder, 0)
							view.peltedorLayer = layer as? EmojiLayer ?: continue
							view.peltedorLayerItem = item
							view.rotation = rotation
							view.onLayerLoad.invoke()
						}
						
						is ProductLayerItem -> {
							// This view also takes the forwarder's storyGroup and peltedorItem. It
							// gets separate callbacks for layer load and image ready, plus a
							// failure callback.
							val view = ImageLayerView(context, config, forwarder.storyGroup, layerResources)
							forwarder.addLayerView(item, view)
							view.onLayerLoad = ImageLayerLoadHandler(forwarder, view, 0)
							view.onImageReady = ImageLayerLoadHandler(forwarder, view, 1)
							view.onLayerLoadFail = LayerEventHandler(forwarder, 3)
							view.onUserActionClicked = UserActionClickHandler(forwarder, 1)
							view.onUserReaction = UserReactionHandler(forwarder, 2)
							view.peltedorItem = forwarder.peltedorItem
							view.bind(item)
						}
						
						is StoryImageLayer -> {
							val view = StoryLayerViewNew(context, config, layerResources)
							forwarder.addLayerView(item, view)
							view.onUserReaction = UserReactionHandler(forwarder, 6)
							view.onLayerLoad = LayerLoadHandler(1, forwarder, view)
							// These sub-views are read once up front, and all styling below comes
							// from the view's StoryImageLayer.
							val viewConfig = view.config
							val firstButton = view.firstButton
							val secondButton = view.secondButton
							val titleView = view.titleView
							view.peltedorLayer = layer as? StoryImageLayer ?: continue
							view.peltedorLayerItem = item
							// Colour 0 is a fully transparent ARGB int. The overlay and both
							// buttons are cleared, so only the container shows the layer's
							// background colour.
							view.overlayView?.setBackgroundColor(0)
							view.containerView.setBackgroundColor((view.peltedorLayer as StoryImageLayer).backgroundColor().color)
							secondButton.setBackgroundColor(0)
							firstButton.setBackgroundColor(0)
							val colorLayer = (view.peltedorLayer as StoryImageLayer)
							// The title colour falls back from titleColor to textColor to
							// defaultColor. For example, with no titleColor but a textColor set,
							// the text colour is used.
							val titleColor = colorLayer.titleColor ?: colorLayer.textColor ?: colorLayer.defaultColor
							titleView.setTextColor(titleColor.color)
							titleView.text = (view.peltedorLayer as StoryImageLayer).title
							// textSizeIndex selects an entry of view.textSizes. That entry is
							// applied with unit 1, which is TypedValue's dip unit.
							titleView.setTextSize(1, (view.textSizes[(view.peltedorLayer as StoryImageLayer).textSizeIndex] as kotlin.Number).toFloat())
							// The title and both buttons share the config's interactive typeface.
							// The title uses the layer's title bold and italic flags, and both
							// buttons use its button flags.
							titleView.typeface = viewConfig.story.interactiveTypeface
							val titleStyle = (view.peltedorLayer as StoryImageLayer)
							TextStyleUtils.applyStyle(titleView, titleStyle.titleBold, titleStyle.titleItalic)
							firstButton.typeface = viewConfig.story.interactiveTypeface
							val firstButtonStyle = (view.peltedorLayer as StoryImageLayer)
							TextStyleUtils.applyStyle(firstButton, firstButtonStyle.buttonBold, firstButtonStyle.buttonItalic)
							secondButton.typeface = viewConfig.story.interactiveTypeface
							val secondButtonStyle = (view.peltedorLayer as StoryImageLayer)
							TextStyleUtils.applyStyle(secondButton, secondButtonStyle.buttonBold, secondButtonStyle.buttonItalic)
							view.rotation = rotation
							view.onLayerLoad.invoke()
						}
						
						is StoryLayerVariant -> {
							val view = StoryLayerItemView(context, config, layerResources)
							forwarder.addLayerView(item, view)
							view.onLayerLoad = LayerLoadCallback(29, forwarder, view)
							view.onUserReaction = UserReactionHandler(forwarder, 3)
							view.peltedorLayer = layer as? StoryLayerVariant ?: continue
							view.peltedorLayerItem = item
							// Only the layer's text is copied into the view before the manual load
							// call.
							view.textView.text = view.peltedorLayer.text
							view.rotation = rotation
							view.onLayerLoad.invoke()
						}
						
						is StoryProductListLayer -> {
							// Without a storyGroup this layer is skipped entirely: no view is
							// created or registered.
							val storyGroup = forwarder.storyGroup ?: continue
							val view = PeltedorCountDownLayer(
								forwarder.context,
								forwarder.peltedorItem,
								storyGroup.id,
								forwarder.config,
								forwarder.layerResources
							)
							forwarder.addLayerView(item, view)
							view.onLayerLoad = LayerLoadHandler(9, forwarder, view)
							view.onUserReaction = UserReactionHandler(forwarder, 12)
							view.bind(item)
						}
						
						is StoryGroupLayer -> {
							// Besides load and reaction, this view reports when user interaction
							// starts and ends.
							val view = StoryImageLayerView(context, config, layerResources)
							forwarder.addLayerView(item, view)
							view.onLayerLoad = LayerLoadHandler(0, forwarder, view)
							view.onUserReaction = UserReactionHandler(forwarder, 5)
							view.onUserInteractionStarted = LayerEventHandler(forwarder, 6)
							view.onUserInteractionEnded = LayerEventHandler(forwarder, 7)
							view.bind(item)
						}
						
						is ProductCardLayer -> {
							// This view gets the item's productLayerItem alongside the item. It
							// reports taps with their point as well as interaction start and end.
							val view = StoryProductCardView(context, config)
							forwarder.addLayerView(item, view)
							view.onLayerLoad = LayerLoadHandler(10, forwarder, view)
							view.onUserReaction = UserReactionHandler(forwarder, 13)
							view.onUserInteractionStarted = LayerEventHandler(forwarder, 0)
							view.onUserInteractionEnded = LayerEventHandler(forwarder, 1)
							view.onUserTapPoint = LayerEventHandler(forwarder, 2)
							view.onUserActionClicked = UserActionClickHandler(forwarder, 0)
							view.peltedorItem = forwarder.peltedorItem
							view.peltedorLayer = layer as? ProductCardLayer ?: continue
							view.peltedorLayerItem = item
							view.peltedorProductLayerItem = item.productLayerItem
							view.onLayerLoad.invoke()
						}
						
						is StoryVideoLayer -> {
							// Image-ready and layer-load come from two MediaLayerLoadHandler
							// instances that differ only in their last argument.
							val view = StoryMediaLayerView(context, config)
							forwarder.addLayerView(item, view)
							view.onLayerLoadFail = LayerEventHandler(forwarder, 8)
							view.onImageReady = MediaLayerLoadHandler(forwarder, view, 0)
							view.onUserReaction = UserReactionHandler(forwarder, 8)
							view.onUserActionClicked = UserActionClickHandler(forwarder, 5)
							view.onLayerLoad = MediaLayerLoadHandler(forwarder, view, 1)
							view.bind(item)
						}
						
						is StoryWebLayer -> {
							val view = StorySwipeLayer(context, config)
							view.verticalFeed = true
							forwarder.addLayerView(item, view)
							view.onLayerLoad = LayerLoadHandler(7, forwarder, view)
							view.onLayerLoadFail = LayerEventHandler(forwarder, 11)
							view.onUserReaction = UserReactionHandler(forwarder, 10)
							view.onUserInteractionStarted = LayerEventHandler(forwarder, 14)
							view.onUserInteractionEnded = LayerEventHandler(forwarder, 16)
							view.onUserActionClicked = UserActionClickHandler(forwarder, 6)
							// This is the only layer view here that reports wishlist updates to
							// the forwarder.
							view.onWishlistUpdate = WishlistUpdateHandler(forwarder, 4)
							view.bind(item)
						}
						
						is CommentLayer -> {
							val view = PeltedorTextSpanLayer(context, config, layerResources)
							forwarder.addLayerView(item, view)
							view.onUserReaction = UserReactionHandler(forwarder, 1)
							view.onLayerLoad = LayerLoadCallback(28, forwarder, view)
							view.bind(item)
						}
						
						is SwipeActionLayer -> {
							val view = StoryCommentView(context, config)
							forwarder.addLayerView(item, view)
							view.onUserInteractionStarted = LayerEventHandler(forwarder, 10)
							view.onUserInteractionEnded = LayerEventHandler(forwarder, 12)
							view.onUserReaction = UserReactionHandler(forwarder, 11)
							view.onLayerLoad = LayerLoadHandler(8, forwarder, view)
							// The forwarder also supplies this view's background bitmap extraction
							// callback.
							view.onExtractBackgroundBitmap = LayerEventHandler(forwarder, 17)
							view.peltedorLayer = layer as? SwipeActionLayer ?: continue
							view.peltedorLayerItem = item
							view.rotation = rotation
							view.onLayerLoad.invoke()
						}
						
						is StoryVideoLayerAlt -> {
							// As with the product list layer, a missing storyGroup skips this item
							// with no view.
							val storyGroup = forwarder.storyGroup ?: continue
							val view = VideoController(
								context,
								forwarder.peltedorItem,
								storyGroup
							)
							forwarder.addLayerView(item, view)
							view.onLayerLoad = LayerLoadHandler(5, forwarder, view)
							view.onLayerLoadFail = LayerEventHandler(forwarder, 9)
							// Besides load and failure, the controller reports video readiness,
							// buffer start and end, and session time updates.
							view.onVideoReady = LayerCallback(21, forwarder, view)
							view.onBufferEnd = LayerEventHandler(forwarder, 13)
							view.onBufferStart = LayerEventHandler(forwarder, 15)
							view.onSessionTimeUpdated = SessionTimeHandler(forwarder, 2)
							view.bind(item)
						}
						
						is StoryAdLayer -> {
							val view = StoryAdLayerView(context)
							forwarder.addLayerView(item, view)
							view.onLayerLoad = LayerLoadHandler(2, forwarder, view)
							view.onAdReady = LayerCallback(20, forwarder, view)
							view.onUserActionClicked = UserActionClickHandler(forwarder, 3)
							view.peltedorLayer = layer as? StoryAdLayer ?: continue
							view.peltedorLayerItem = item
							// The ad view comes from the layer and may be null. In that case no
							// action callback is attached, but the view still runs its load
							// callback.
							val adView = view.peltedorLayer.adView
							view.adView = adView
							adView?.onActionClicked = AdActionCallback(12, view, item)
							view.onLayerLoad.invoke()
							// The task is posted to the main looper, so it runs on the main thread
							// 200 ms later, whichever thread this loop runs on.
							Handler(Looper.getMainLooper()).postDelayed(DelayedAdTask(view, 11), 200L)
						}
						
						is StoryImageQuizLayerAlt -> {
							val view = PeltedorCountDownLayerAlt(context, config, layerResources)
							forwarder.addLayerView(item, view)
							view.onLayerLoad = QuizLayerLoadHandler(forwarder, view, 0)
							view.onImageReady = QuizLayerLoadHandler(forwarder, view, 1)
							view.onUserReaction = UserReactionHandler(forwarder, 4)
							view.onLayerLoadFail = LayerEventHandler(forwarder, 5)
							view.bind(item)
						}
						
						else -> {}
					}
					// continue only moves on to the next item. The reset-and-break path below is
					// reached only when the state check fails.
					continue
				}
				// Loading already failed: reset every registered layer view and stop.
				val registry = forwarder.layerViewRegistry
				if (registry != null) {
					// Iteration holds the views map's monitor. Every value must be a
					// StoryLayerView, or the cast throws part way through the resets.
					synchronized(registry.views as LinkedHashMap<*, *>) {
						val views = registry.views as LinkedHashMap<*, *>
						for (view in views.values) {
							(view as StoryLayerView).reset()
						}
					}
				}
				// Leaving the loop here means items after the failed check never get a view.
				break
			}
			Unit
		}
		
		23 -> {
			(receiver as CollectionDetailFragment).viewModel.onAction(DeleteCollectionClick(p0 as ScrollableProductCardUiModel, (p1 as kotlin.Number).toInt()))
			Unit
		}
		
		24 -> {
			(receiver as ProductShowcaseSheet).viewModel.onEvent(DeleteFavoriteClick(p0 as ScrollableProductCardUiModel, (p1 as kotlin.Number).toInt()))
			Unit
		}
		
		25 -> {
			(receiver as ProductEvaluationSuccessFragment).viewModel.onWaitingForEvaluationClick(p0 as EvaluationUiModel, (p1 as kotlin.Number).toInt())
			Unit
		}
		
		// Accepts both arguments, ignores them, and returns Unit.
		26 -> {
			Unit
		}
		
		27 -> {
			(receiver as CollectionFragment).openShareSheet((p0 as kotlin.String), (p1 as kotlin.String))
			Unit
		}
		
		else -> {
			(receiver as CollectionFragment).openShareSheet((p0 as kotlin.String), (p1 as kotlin.String))
			Unit
		}
	}
}
