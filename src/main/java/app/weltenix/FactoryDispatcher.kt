/*
 * Maps an integer kind to one of many small jobs, so one callable class can act as a lazy
 * initializer, a click action or a flow factory on different screens. Each FactoryDispatcher holds
 * a target and a kind. invoke switches on the kind and casts the target to the type that branch
 * needs. It then either returns a built or looked-up value, or runs a side effect and returns
 * Unit. Nothing is cached between calls, so every invoke repeats its work; WelteNixViewModel wraps
 * an instance in lazy to run it once.
 */
package app.weltenix

import android.view.View
import com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel
import androidx.compose.foundation.lazy.layout.u_2
import androidx.navigation.fragment.NavHostFragment
import app.account.AccountViewModel
import app.checkout.adapter.FunctionReferenceAdapter
import cache.CacheStore
import ui.card.CardController
import checkout.notifications.NotificationsFragment
import checkout.notifications.SearchActionHandler
import app.collection.ui.EditCollectionFragment
import app.holder.EditFavoriteAdapter
import app.contactus.ContactUsResultHandler
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import app.coroutines.channels.ChannelResults
import app.coroutines.channels.ResultChannel
import coroutines.flow.FlowBuilder as BlockFlow
import coroutines.flow.CatchingFlow
import app.coroutines.flow.ChainedFlow
import coroutines.flow.FlowKt
import app.creditcard.webview.CreditCardWebViewEvent.Close as CreditCardWebViewAction
import app.creditcard.webview.CreditCardWebViewFragment
import app.creditcard.webview.CreditCardWebViewModel
import app.descriptors.ContextDescriptor
import app.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import app.descriptorutils.DescriptorHashing
import app.encryption.EncryptionSpec
import app.fetch.FetchRequestBlock
import app.filters.SavedFiltersFetchBlock
import app.flowext.FlowExtensions
import app.home.ui.NestedListViewHolder
import app.keys.KeyProvider
import app.layoutstate.LayoutState
import app.loader.LoaderComponents
import app.flow.ErrorEmitter as LoadingCompletionBlock
import app.flow.FlowCompletionAction as LoadingErrorBlock
import app.flow.FlowStartAction as LoadingStartBlock
import app.masterpass.otp.BaseDialogFragment
import androidx.navigation.NavDeepLink
import app.orderdetail.back.OrderDetailComeBackCallBack
import app.orderreturn.continueshopping.ContinueShoppingCallBack
import app.outfit.OutfitCombinesViewModel
import app.checkout.remote.CheckoutRequest as OutfitCombinesFetchBlock
import app.outfitupdate.OutfitCombinesUpdateBlock
import app.dispatch4.LayoutModifierNode
import app.overscroll.OverscrollEffect
import app.overscroll.OverscrollFactory
import app.overscroll.OverscrollLocals
import app.product.binding.LoanBankAdapter
import lormevex.LormeVexAdapter
import lormevex.LormeVexFragment
import lormevex.LormeVexViewModel
import app.productdescription.ProductDescriptionViewModel
import app.profile.SaveProfileEvent
import app.profile.ProfileEditDialogFragment
import app.reflection.TypeArgument
import app.savedfilters.SavedFiltersViewModel
import app.flow.ErrorEmitter as SavedFiltersCompletionBlock
import app.flow.FlowCompletionAction as SavedFiltersErrorBlock
import app.flow.FlowStartAction as SavedFiltersStartBlock
import app.securityconfig.SecurityConfig
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.server.ServerContext
import app.statesource.StateSource
import app.ui.ripple.Ripple
import app.webview2.WebViewBottomSheetFragment
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.WelteNixUiModel
import com.lcw.feature.checkout.presentation.checkout.component.bankselection.BankSelectionComponentView
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCampaignUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesProductDescUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * target is untyped and must match the type the chosen branch casts it to, or invoke throws
 * ClassCastException. Kinds 0 to 28 select named branches, and any other value, negatives
 * included, falls to the WebViewBottomSheetFragment branch.
 */
class FactoryDispatcher(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    @OptIn(ExperimentalEncodingApi::class)
    override fun invoke(): Any? =
        when (kind) {
            // Reads the saved entry under CARGO_TRACKING. A null entry passes through the nullable
            // cast as null, while an entry of another type throws ClassCastException.
            0 -> (target as WelteNixViewModel).tempStore.get("CARGO_TRACKING") as WelteNixUiModel?
            1 -> {
                val serializer = target as ContactUsResultHandler
                // Builds an open polymorphic descriptor with no type-parameter descriptors, and
                // the builder block made from the handler fills its elements; the descriptor is
                // then paired with the handler's base class.
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    *arrayOf<SerialDescriptor>(),
                    builder = u_2(serializer, 18)
                )
                val baseClass = serializer.baseClass
                ContextDescriptor(descriptor, baseClass)
            }
            // Only the first element of the list is used; an empty list throws
            // IndexOutOfBoundsException before value() is reached.
            2 -> ((target as ArrayList<*>)[0] as TypeArgument).value()
            3 -> (target as AccountViewModel).navigator.getPaymentState()
            // Side-effect branches like this one return Unit, so every kind still gives invoke a
            // result.
            4 -> {
                (target as Ripple).invalidateDraw()
                Unit
            }
            5 -> {
                val view = target as BankSelectionComponentView
                // View.isShown is true only when the list and all its ancestors are visible and
                // attached, so a hidden parent also makes the content VISIBLE.
                val clBankSelectionContent = view.binding.clBankSelectionContent as LcwConstraintLayout
                // The content is shown exactly when the
                // bank list is not shown.
                clBankSelectionContent.setVisibility(if (!(view.binding.rvBankSelection as LcwRecyclerView).isShown) View.VISIBLE else View.GONE)
                Unit
            }
            6 -> {
                val fragment = target as CreditCardWebViewFragment
                // trySend returns at once instead of suspending, and its result is discarded here.
                fragment.viewModel.eventChannel.trySend(CreditCardWebViewAction)
                Unit
            }
            // The host fragment's NavController, as navigation-fragment builds it: bound to the
            // fragment's lifecycle and view model store, with its dialog and fragment navigators
            // and its saved navigation state and graph restored.
            7 -> (target as NavHostFragment).navController
            8 -> {
                (target as EditCollectionFragment).let { fragment ->
                    val onItemClick = FunctionReferenceAdapter(1, fragment, EditCollectionFragment::class.java, "onAdapterItemClick", "onAdapterItemClick(Lcom/lcw/feature/favorite/domain/model/favorite/ui/EditFavoriteItemUiModel;)V", 0, 14)
                    EditFavoriteAdapter(onItemClick as (EditFavoriteItemUiModel) -> Unit)
                }
            }
            9 -> {
                val callback = (target as NestedListViewHolder).callback
                // The safe call skips the invocation when the holder has no callback; otherwise
                // the callback gets null and true.
                callback?.invoke(null, true)
                Unit
            }
            10 -> {
                // Input is Base64 of a 16-byte IV followed by the ciphertext; the key is the SHA-256 of the provider key
                val bs = target as ByteArray
                val keyProvider = KeyProvider.getInstance()
                // The key algorithm and the cipher transformation both come from the configured
                // EncryptionSpec, so the mode and padding are set there, not in this branch.
                val encryptionSpec = SecurityConfig.encryptionSpec.value as EncryptionSpec
                val charset = Charsets.UTF_8
                val encoded = String(bs, charset)
                val key = keyProvider.config.key
                val decoded = Base64.decode(encoded)
                // If the decoded data is shorter than 16 bytes, copyOfRange throws; exactly 16
                // bytes leaves an empty ciphertext.
                val iv = decoded.copyOfRange(0, 16)
                val cipherText = decoded.copyOfRange(16, decoded.size)
                val digest = MessageDigest.getInstance("SHA-256")
                val keyBytes = key.toByteArray(charset)
                // SHA-256 always yields 32 bytes, whatever the key's length. For example, a
                // 5-character key and a 100-character key both give a 32-byte key for
                // SecretKeySpec.
                val hashedKey = digest.digest(keyBytes)
                val keySpec = SecretKeySpec(hashedKey, encryptionSpec.algorithm)
                val ivSpec = IvParameterSpec(iv)
                val cipher = Cipher.getInstance(encryptionSpec.transformation)
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
                // doFinal can throw if the key or data do not fit the transformation; on success
                // the bytes are read back as UTF-8.
                val plainText = cipher.doFinal(cipherText)
                String(plainText, charset)
            }
            11 -> {
                val node = target as LayoutModifierNode
                // currentValueOf reads the overscroll factory composition local at this node's
                // position. The factory is stored on the node next to the effect built from it,
                // and with no factory the effect is set to null.
                val factory = node.currentValueOf(OverscrollLocals.localOverscrollFactory) as OverscrollFactory?
                node.overscrollFactory = factory
                node.overscrollEffect = if (factory != null) {
                    OverscrollEffect(factory.context, factory.density, factory.glowColor, factory.drawPadding)
                } else {
                    null
                }
                Unit
            }
            12 -> {
                (target as LoanBankAdapter).bankSelectionCallBack.onBankSelected()
                Unit
            }
            13 -> {
                (target as BaseDialogFragment).dismiss()
                Unit
            }
            // Starts a load with a null argument and false, and returns whatever load returns.
            14 -> (target as StateSource).loader.load(null, false)
            15 -> {
                val s = target as String
                // The string is used as the deep link's URI pattern.
                NavDeepLink(s)
            }
            16 -> {
                val fragment = target as ProfileEditDialogFragment
                fragment.viewModel.handleIntent(SaveProfileEvent)
                Unit
            }
            17 -> {
                val fragment = target as LormeVexFragment
                // The fragment is passed both as the source of strings and as itself to the new
                // adapter.
                LormeVexAdapter(fragment.stringResourceManager, fragment)
            }
            18 -> (target as LormeVexViewModel).tempStore.get("product_campaign") as PropertiesCampaignUiModel?
            19 -> {
                // Builds the pipeline around one fetch. The fetch block becomes a flow, and a
                // start block is chained ahead of it. An error block is chained after, a catching
                // wrapper takes the completion block, and flowOn is given the repository's
                // dispatcher.
                val repository = (target as ServerContext).repository
                val fetchFlow = BlockFlow(FetchRequestBlock(repository, emptyList(), null, 5))
                val dispatcher = repository.dispatcher as Dispatcher
                val startedFlow = ChainedFlow(LoadingStartBlock(2, null, 23), fetchFlow)
                val errorHandledFlow = ChainedFlow(startedFlow, LoadingErrorBlock(3, null, 22))
                FlowKt.flowOn(CatchingFlow(errorHandledFlow, LoadingCompletionBlock(3, null, 22)), dispatcher)
            }
            20 -> {
                val descriptor = target as SerialDescriptorImpl
                DescriptorHashing.hashCodeImpl(descriptor, descriptor.typeParameterDescriptors)
            }
            21 -> {
                // Same pipeline shape as kind 19, built around the saved-filters fetch block and
                // the saved-filters start, error and completion blocks.
                val repository = (target as SavedFiltersViewModel).repository
                val fetchFlow = BlockFlow(SavedFiltersFetchBlock(repository, null, 29))
                val dispatcher = repository.dispatcher as Dispatcher
                val startedFlow = ChainedFlow(SavedFiltersStartBlock(2, null, 23), fetchFlow)
                val errorHandledFlow = ChainedFlow(startedFlow, SavedFiltersErrorBlock(3, null, 23))
                FlowKt.flowOn(CatchingFlow(errorHandledFlow, SavedFiltersCompletionBlock(3, null, 23)), dispatcher)
            }
            22 -> {
                val viewModel = target as OutfitCombinesViewModel
                val outfitRepository = viewModel.dependencies.outfitRepository
                val shopperProfileHash = viewModel.shopperProfile.shopperProfileHash
                // The fetch takes the view model's shopper profile hash and runs through flowOn
                // with the outfit repository's dispatcher; each emitted value then goes to the
                // update block, which holds the view model.
                val fetchBlock = OutfitCombinesFetchBlock(outfitRepository, shopperProfileHash, null, 20)
                val flow = FlowKt.flowOn(BlockFlow(fetchBlock), outfitRepository.dispatcher as Dispatcher)
                FlowExtensions.onEach(OutfitCombinesUpdateBlock(viewModel, null, 28), flow)
            }
            // poll takes a pending result from the channel, and getOrNull yields null when that
            // result holds no value.
            23 -> ChannelResults.getOrNull((target as ResultChannel).poll()) as LayoutState?
            24 -> (target as LoaderComponents).options.cacheLazy.value as CacheStore?
            25 -> (target as ProductDescriptionViewModel).tempStore.get("PRODUCT_DESCRIPTION") as PropertiesProductDescUiModel?
            26 -> {
                val fragment = target as NotificationsFragment
                // Each call builds a new handler and controller, so two invocations give two
                // separate CardController instances.
                val handler = SearchActionHandler(fragment, 2)
                CardController(handler)
            }
            27 -> {
                (target as OrderDetailComeBackCallBack).onBackClick()
                Unit
            }
            28 -> {
                (target as ContinueShoppingCallBack).onContinueShoppingClick()
                Unit
            }
            else -> {
                (target as WebViewBottomSheetFragment).dismissAllowingStateLoss()
                Unit
            }
        }
}
