/*
 * Runs one of thirty zero-argument bodies chosen by caseIndex, with target as the receiver and
 * payload as the argument. Indices 0 to 11 add the payload as a layer to a StoryLayerView and
 * return Unit. The other indices return a ViewModelProvider factory, resolve a view model through
 * ViewModelResolver, run a buy-now step on a ProductLayerView, or build a new VisibleGroupLoader
 * or TextView. Every branch casts target and payload without checking, so each index must be
 * created with matching types, or invoke throws ClassCastException. No state is kept between calls
 * beyond the three constructor fields.
 */
package app.dispatch8

import accessibility.AccessibilityAction
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.consent.ui.WebViewModel
import app.collection.detail.CollectionDetailFragment
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.obremex.obremex_sdk.ui.home.HomeFragment
import com.obremex.obremex_sdk.ui.payment_methods.common.card.PayCardFragment
import com.obremex.obremex_sdk.ui.payment_methods.pk.nift.NiftFragment
import com.obremex.obremex_sdk.ui.payment_methods.pk.nift.details.NiftDetailsFragment
import app.consent.AppConsentBottomSheetFragment
import app.consent.AppConsentWebViewFragment
import compose.graphics.CallbackDispatcher
import product.filter.FilterFragment
import app.home.callbacks.HomeFragmentProvider
import app.home.callbacks.ViewModelState
import org.koin.android.ext.android.getKoinScope
import app.util.ViewModelResolver
import kotlin.jvm.internal.Lambda
import app.peltedor.ui.PollItemViews
import layers.StoryLayerButton
import layers.StoryLayerContent
import layers.StoryLayerFavorites
import layers.StoryLayerGroup
import app.peltedor.model.StoryLayerItem
import layers.StoryLayerMedia
import layers.StoryLayerSettings
import layers.StoryLayerText
import layers.StoryLayerVideo
import app.store.map.StoreMapFragment as MapFragment
import app.placeholder2.PlaceholderViewModel
import app.base.BaseViewModel
import app.nostock.NoStockFragment
import app.nostock.NoStockResultFragment
import notification.NotificationAction
import notification.NotificationItem
import orderconfirmation.OrderConfirmationFragment
import com.google.android.exoplayer2.ExoPlayer
import app.ui2.CartResultHandler
import app.ui2.LoaderVisibilityAction
import app.ui2.ProductLayerView
import app.ui2.ProductView
import app.product.ProductShowcaseSheet
import app.qrcode.ShareQrCodeFragment
import app.speech.ProviderLambda
import app.speech.SpeechSearchFragment
import storygroup.StoryGroupContainer
import app.reels.StoryGroupRecyclerView
import app.peltedor.video.VideoSizeListener
import app.peltedor.video.VisibleGroupLoader

// Several lambdas merged into one class; caseIndex selects which body runs.
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class DispatchLambda(
    val caseIndex: Int,
    val target: Any,
    val payload: Any,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Each branch returns from inside the when, so there is no fall-through. Any index not listed,
     * including a negative one, reaches the final else branch.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            // Cases 0 to 11 differ only in the payload type they cast to, which picks the addLayer
            // overload at compile time. A payload of the wrong type fails at the cast and never
            // reaches another overload.
            0 -> {
                (target as StoryLayerView).addLayer(payload as StoryLayerItem)
                return Unit
            }

            1 -> {
                (target as StoryLayerView).addLayer(payload as PollItemViews)
                return Unit
            }

            // Cases 2 and 5 pass false as a second addLayer argument; the other layer cases call
            // one-argument overloads.
            2 -> {
                (target as StoryLayerView).addLayer(payload as StoryLayerSettings, false)
                return Unit
            }

            3 -> {
                (target as StoryLayerView).addLayer(payload as StoryLayerGroup)
                return Unit
            }

            4 -> {
                (target as StoryLayerView).addLayer(payload as StoryLayerText)
                return Unit
            }

            5 -> {
                (target as StoryLayerView).addLayer(payload as StoryLayerVideo, false)
                return Unit
            }

            6 -> {
                (target as StoryLayerView).addLayer(payload as AddressListEvent)
                return Unit
            }

            7 -> {
                (target as StoryLayerView).addLayer(payload as NotificationItem)
                return Unit
            }

            8 -> {
                (target as StoryLayerView).addLayer(payload as StoryLayerMedia)
                return Unit
            }

            9 -> {
                (target as StoryLayerView).addLayer(payload as StoryLayerButton)
                return Unit
            }

            10 -> {
                (target as StoryLayerView).addLayer(payload as StoryLayerContent)
                return Unit
            }

            11 -> {
                (target as StoryLayerView).addLayer(payload as StoryLayerFavorites)
                return Unit
            }

            // Reading value forces the lazy owner to initialise. If that owner has a default
            // factory, it is returned; otherwise the target fragment's own default factory is
            // used. For example, an owner that is only a ViewModelStoreOwner falls through to
            // SpeechSearchFragment's factory. Cases 15 to 18, 20, 23 to 25, 28 and else repeat
            // this with other fragment types.
            12 -> {
                return (((payload as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as SpeechSearchFragment).defaultViewModelProviderFactory)
            }

            13 -> {
                val fragmentF = target as HomeFragment
                // The store comes from the fragment held by the payload, while the creation extras
                // and the Koin scope come from the target fragment, so these can belong to
                // different fragments. Cases 14, 26 and 27 follow the same pattern, taking the
                // store from a ProviderLambda's captured value.
                val viewModelStore: ViewModelStore =
                    (payload as HomeFragmentProvider).fragment.viewModelStore
                val creationExtras = fragmentF.defaultViewModelCreationExtras
                return ViewModelResolver.resolveViewModel(
                    ViewModelState::class,
                    viewModelStore,
                    creationExtras,
                    null,
                    fragmentF.getKoinScope(),
                    null
                )
            }

            14 -> {
                val fragmentF = target as NiftFragment
                val viewModelStore: ViewModelStore =
                    ((payload as ProviderLambda).captured as NiftFragment).viewModelStore
                val creationExtras = fragmentF.defaultViewModelCreationExtras
                return ViewModelResolver.resolveViewModel(
                    PlaceholderViewModel::class,
                    viewModelStore,
                    creationExtras,
                    null,
                    fragmentF.getKoinScope(),
                    null
                )
            }

            15 -> {
                return (((payload as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as MapFragment).defaultViewModelProviderFactory)
            }

            16 -> {
                return (((payload as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as OrderConfirmationFragment).defaultViewModelProviderFactory)
            }

            17 -> {
                return (((payload as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as ShareQrCodeFragment).defaultViewModelProviderFactory)
            }

            18 -> {
                return (((payload as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as CollectionDetailFragment).defaultViewModelProviderFactory)
            }

            19 -> {
                val product: ProductLayerView = target as ProductLayerView
                val productView: ProductView = payload as ProductView
                // The buy-now button is deselected before the cart request, even when no product
                // is set.
                product.getBuyNowButton().setSelectionState(false)
                // Two handlers over the same view pair, differing only in their last argument, are
                // passed to handle as its third and fourth arguments.
                val onPurchaseListener: CartResultHandler =
                    CartResultHandler(productView, product, 1)
                val onFailureListener: CartResultHandler =
                    CartResultHandler(productView, product, 0)
                val m: STRProductItem? = product.product
                // With no product, handle is skipped and only the button reset and the loader
                // check take effect. The quantity is read from the counter at the moment this
                // runs.
                if (m != null) {
                    product.onBuyNowClick.handle(
                        m,
                        product.getQuantityCounter().quantity,
                        onPurchaseListener,
                        onFailureListener
                    )
                }
                // The loader is hidden only if it is visible when handle returns, using a
                // LoaderVisibilityAction bound to the same product view.
                if (product.getLoadingView().visibility == View.VISIBLE) {
                    product.hideLoader(LoaderVisibilityAction(product, 0))
                }
                return Unit
            }

            20 -> {
                return (((payload as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as ProductShowcaseSheet).defaultViewModelProviderFactory)
            }

            21 -> {
                val context = target as Context
                val visibleGroupLoader = VisibleGroupLoader()
                val storyGroupView: StoryGroupRecyclerView = payload as StoryGroupRecyclerView
                // Each invocation builds a new ExoPlayer from the target context, and the returned
                // loader holds the only reference to it made here.
                val player: ExoPlayer = ExoPlayer.Builder(context).build()
                visibleGroupLoader.player = player
                // The size listener is attached first; the timer and both callbacks are then each
                // built over the payload's storyGroupView.
                player.addListener(VideoSizeListener(visibleGroupLoader))
                visibleGroupLoader.timer = CallbackDispatcher(24, storyGroupView, visibleGroupLoader)
                visibleGroupLoader.onGroupChanged = NotificationAction(storyGroupView, 11)
                visibleGroupLoader.groupRepository = AccessibilityAction(storyGroupView, 12)
                return visibleGroupLoader
            }

            22 -> {
                val context: Context = target as Context
                // The result is a new one-line TextView that is centred and cut with a trailing
                // ellipsis when the text overflows.
                val textView = TextView(context)
                val groupContainer: StoryGroupContainer = payload as StoryGroupContainer
                textView.setGravity(Gravity.CENTER)
                textView.setTextAlignment(4)
                textView.setMinLines(1)
                textView.setMaxLines(1)
                textView.setSingleLine(true)
                // This changes the payload container, not the returned view, so this case has a
                // side effect on groupContainer even though only the TextView is returned.
                groupContainer.setClipToPadding(false)
                textView.setEllipsize(TextUtils.TruncateAt.END)
                return textView
            }

            23 -> {
                return (((payload as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as FilterFragment).defaultViewModelProviderFactory)
            }

            24 -> {
                return (((payload as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as NoStockFragment).defaultViewModelProviderFactory)
            }

            25 -> {
                return (((payload as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as NoStockResultFragment).defaultViewModelProviderFactory)
            }

            26 -> {
                // Same resolution as case 13, here for WebViewModel, with the store of the
                // PayCardFragment captured in the ProviderLambda.
                val fragmentF = target as PayCardFragment
                val viewModelStore: ViewModelStore =
                    ((payload as ProviderLambda).captured as PayCardFragment).viewModelStore
                val creationExtras = fragmentF.defaultViewModelCreationExtras
                return ViewModelResolver.resolveViewModel(
                    WebViewModel::class,
                    viewModelStore,
                    creationExtras,
                    null,
                    fragmentF.getKoinScope(),
                    null
                )
            }

            27 -> {
                // Resolves BaseViewModel the same way; the captured value must be a
                // NiftDetailsFragment or the cast throws.
                val fragmentF = target as NiftDetailsFragment
                val viewModelStore: ViewModelStore =
                    ((payload as ProviderLambda).captured as NiftDetailsFragment).viewModelStore
                val creationExtras = fragmentF.defaultViewModelCreationExtras
                return ViewModelResolver.resolveViewModel(
                    BaseViewModel::class,
                    viewModelStore,
                    creationExtras,
                    null,
                    fragmentF.getKoinScope(),
                    null
                )
            }

            28 -> {
                return (((payload as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as AppConsentBottomSheetFragment).defaultViewModelProviderFactory)
            }

            else -> {
                // Reached for index 29 and for every unlisted index. It falls back to
                // AppConsentWebViewFragment's factory when the lazy owner has none.
                return (((payload as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as AppConsentWebViewFragment).defaultViewModelProviderFactory)
            }
        }
    }
}
