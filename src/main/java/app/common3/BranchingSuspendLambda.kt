/*
 * Runs one of many suspend blocks chosen by kind, always against the captured target, which must
 * be of the type that branch casts it to, or a ClassCastException is thrown. Kinds 3–7, 14, 17 and
 * 18 run a repository call on Dispatchers.IO and map the data of success and partial results into
 * UI models, passing error and loading results through unchanged. The other kinds send a one-off
 * event, write a state holder, show a notification or tooltip, or collect a flow. The only state
 * is the three constructor fields, so each invocation is independent and the input argument is
 * never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common3

import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.viewModelScope
import app.basket.BasketRepository
import app.basketcalls.BasketCall
import app.callbacks.ResultCallback
import app.catalog.CatalogRepository
import app.catalogcalls.CatalogCall
import app.catalogmapping.CatalogMapper
import app.contact.ContactRepository
import app.contactform.ContactFormResponse
import app.converter.CheckoutMapper
import app.customer.CustomerRepository
import app.dashboard.DashboardViewModel
import app.details.DetailsRefresh
import app.details.DetailsViewModel
import app.discounts.MyDiscountsResponse
import app.entries.EntriesResponse
import app.form.FormSubmit
import app.form.FormViewModel
import app.fragments.FragmentActions
import checkout.help.model.HelpContentsResponse
import app.items.ItemsResponse
import app.listing.ListingRefresh
import listing.ListingViewModel
import app.lists.ListRequest
import app.lists.ListResponse
import resources.LocaleHelperImpl
import app.mapper.UiMappers
import app.payment2.PaymentViewModel as MasterPassLauncher
import app.messagecenter.MessageCenterRepository
import app.misc.SharedActions
import app.money.MoneyBalanceResponse
import app.notification.NotificationType
import app.pager.PagerController
import app.paymenthome.HomeEventCollector
import app.home.callbacks.ViewModelState as HomeViewModel
import app.product.DismissNotification
import app.product.ProductDetailViewModel
import app.quantity.QuantityEvent
import app.quantity.QuantityState
import app.quantity.QuantityViewModel
import requests.RequestFlows
import app.result.ErrorResult
import app.result.LoadingResult
import app.result.NetworkResult
import app.result.PartialResult
import app.result.SuccessResult
import app.sorting.SortIndexEffect as SelectionEvent
import app.selection.SelectionViewModel
import app.shared.RepositoryCall
import app.coroutines4.ZoomNode
import app.state.StateHolder
import app.statecalls.StateHolderBlock
import recommendations.CartSuggestionsResponse
import app.summary.SummaryMapper
import app.home.HomeFragment2
import app.text2.showTooltip
import app.tooltip.TooltipDirection
import app.tooltip.TooltipMargins
import app.tooltip.TooltipStyle
import app.checkout.userinfo.UserInfoAction
import app.checkout.userinfo.invoke
import app.userinfo.UserInfoCollector
import app.checkout.userinfo.UserInfoViewModel
import app.account.AccountViewModel
import app.consent.ConsentViewModel
import com.google.android.material.tabs.TabLayout
import com.lcw.feature.checkout.domain.model.basket.CartSuggestionsUiModel
import com.lcw.feature.checkout.domain.model.contactform.ContactFormUiModel
import com.lcw.feature.checkout.domain.model.discounts.MyDiscountsUiModel
import com.lcw.feature.checkout.domain.model.help.HelpContentsUiModel
import com.lcw.feature.checkout.domain.model.brirodex.BriroDexUiModel
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import com.mirovia.turkiye.MasterPass
import com.obremex.obremex_sdk.ui.home.HomeFragment
import com.pelteno.insider.Insider
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * One suspend block per [kind]; [target] is the captured object the block works on.
 * [argument] carries the captured int for kinds 1, 12 and 19.
 */
class BranchingSuspendLambda(
    val target: Any?,
    val argument: Int,
    val kind: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves argument at 0, which matters for the kinds that read it: kind 1 sends
     * SelectionEvent(0), kind 12 picks the primary url because 0 is not 2, and kind 19 selects
     * index 0 and clears the items.
     */
    constructor(target: Any?, kind: Int) : this(target, 0, kind)

    /**
     * The form its creators build it in (ConsentViewModel's kind 23, the home screen's kind 15):
     * the target, no continuation yet, then the kind.
     */
    constructor(target: Any?, continuation: kotlin.coroutines.Continuation<*>?, kind: Int) : this(target, 0, kind)

    /**
     * The result depends on the branch: Unit for side-effect kinds, a NetworkResult for repository
     * kinds, the awaited value for kind 9, the resumed value for kind 10 and whatever collect
     * returns for kind 20; input is ignored in every branch.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // The value returned by execute is discarded, so this kind always yields Unit.
                val task = target as PendingTask
                task.execute()
                Unit
            }
            1 -> {
                val events = (target as SelectionViewModel).effectChannel
                // trySend returns without suspending and its result is not checked, so an event
                // the channel refuses is dropped silently.
                events.trySend(SelectionEvent(argument))
                Unit
            }
            2 -> {
                val node = target as ZoomNode
                // A scale below 1.0 springs back to exactly 1.0. Any other scale ends the gesture
                // in the zoom state instead (its fling). Both suspend until the started animations
                // finish.
                if (node.zoomState.scale < 1.0f) {
                    val zoomState = node.zoomState
                    val spec = spring<Float>()
                    zoomState.changeScale(1.0f, Offset.Zero, spec)
                } else {
                    val zoomState = node.zoomState
                    zoomState.endGesture()
                }
                Unit
            }
            3 -> {
                val repository = target as BasketRepository
                // The mapper is cast before the call, so a repository with a different mapper type
                // fails before any request is made.
                val mapper = repository.mapper as CheckoutMapper
                // withContext suspends the caller until the call finishes on the IO dispatcher;
                // the when below has no else, so these four result types cover every
                // NetworkResult.
                val result = withContext(Dispatchers.IO, RepositoryCall(repository, null, repository, 9)) as NetworkResult<*>
                when (result) {
                    is SuccessResult -> {
                        val model: CartSuggestionsUiModel = mapper.toCartSuggestions(result.data as CartSuggestionsResponse)
                        SuccessResult(model)
                    }
                    is PartialResult -> {
                        val model: CartSuggestionsUiModel = mapper.toCartSuggestions(result.data as CartSuggestionsResponse)
                        // The partial message is kept while only the data is mapped, e.g.
                        // PartialResult(response, m) becomes PartialResult(mapped model, m); error
                        // and loading results are returned as the same object.
                        PartialResult(model, result.message)
                    }
                    is ErrorResult, is LoadingResult -> result
                }
            }
            4 -> {
                val repository = target as CustomerRepository
                val result = withContext(Dispatchers.IO, RepositoryCall(repository, null, repository, 10)) as NetworkResult<*>
                when (result) {
                    is SuccessResult -> {
                        // Same pattern as kind 3, but the mapping goes through UiMappers rather
                        // than a mapper held by the repository.
                        val model: MyDiscountsUiModel = UiMappers.toMyDiscounts(result.data as MyDiscountsResponse)
                        SuccessResult(model)
                    }
                    is PartialResult -> {
                        val model: MyDiscountsUiModel = UiMappers.toMyDiscounts(result.data as MyDiscountsResponse)
                        PartialResult(model, result.message)
                    }
                    is ErrorResult, is LoadingResult -> result
                }
            }
            5 -> {
                val repository = target as ContactRepository
                val result = withContext(Dispatchers.IO, RepositoryCall(repository, null, repository, 12)) as NetworkResult<*>
                when (result) {
                    is SuccessResult -> {
                        val model: ContactFormUiModel = UiMappers.toContactForm(result.data as ContactFormResponse)
                        SuccessResult(model)
                    }
                    is PartialResult -> {
                        val model: ContactFormUiModel = UiMappers.toContactForm(result.data as ContactFormResponse)
                        PartialResult(model, result.message)
                    }
                    is ErrorResult, is LoadingResult -> result
                }
            }
            6 -> {
                val repository = target as CustomerRepository
                val result = withContext(Dispatchers.IO, RepositoryCall(repository, null, repository, 15)) as NetworkResult<*>
                when (result) {
                    is SuccessResult -> {
                        // Kinds 6 and 7 map through CheckoutMapper itself rather than the
                        // repository's mapper instance used in kind 3.
                        val model: HelpContentsUiModel = CheckoutMapper.toHelpContents(result.data as HelpContentsResponse)
                        SuccessResult(model)
                    }
                    is PartialResult -> {
                        val model: HelpContentsUiModel = CheckoutMapper.toHelpContents(result.data as HelpContentsResponse)
                        PartialResult(model, result.message)
                    }
                    is ErrorResult, is LoadingResult -> result
                }
            }
            7 -> {
                val repository = target as CustomerRepository
                val result = withContext(Dispatchers.IO, RepositoryCall(repository, null, repository, 16)) as NetworkResult<*>
                when (result) {
                    is SuccessResult -> {
                        val model: BriroDexUiModel = CheckoutMapper.toMoneyUiModel(result.data as MoneyBalanceResponse)
                        SuccessResult(model)
                    }
                    is PartialResult -> {
                        val model: BriroDexUiModel = CheckoutMapper.toMoneyUiModel(result.data as MoneyBalanceResponse)
                        PartialResult(model, result.message)
                    }
                    is ErrorResult, is LoadingResult -> result
                }
            }
            8 -> {
                val viewModel = target as QuantityViewModel
                val events = viewModel.events
                // The count is read from the state value at the moment this block runs, not when
                // the lambda was created.
                val count = (viewModel.state.value as QuantityState).count
                // Unlike trySend in kind 1, send suspends while the channel cannot take the event,
                // so this block may not return at once.
                events.send(QuantityEvent(count))
                Unit
            }
            9 -> {
                val deferred = target as Deferred<*>
                // await returns the deferred's value, or rethrows the exception it completed with.
                deferred.await()
            }
            10 -> {
                val repository = target as MessageCenterRepository
                // The caller stays suspended until the continuation is resumed, either through the
                // ResultCallback handed to the SDK or by the catch block below.
                suspendCoroutine<Any?> { continuation ->
                    try {
                        val insider = Insider.Instance
                        // The window runs from 14 days before now (14 × 86,400,000 = 1,209,600,000
                        // ms earlier) up to the current time.
                        val from = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(14)
                        insider.getMessageCenterData(
                            100,
                            Date(from),
                            Calendar.getInstance().time,
                            ResultCallback(continuation, 5)
                        )
                    } catch (e: Exception) {
                        // Only exceptions thrown while setting up or making the SDK call land
                        // here; the continuation is then resumed at once so the caller is not left
                        // suspended.
                        repository.failureHandler.handle()
                        val logger = repository.logger
                        val message = e.message
                        // A null exception message is logged as an empty string.
                        logger.log(message ?: "")
                        continuation.resume("")
                    }
                }
            }
            11 -> {
                val viewModel = target as ProductDetailViewModel
                viewModel.showNotification(NotificationType.BASKET_ADDED)
                // delay is cancellable, so if the coroutine is cancelled during these 3000 ms the
                // dismiss effect is never sent and the notification stays up.
                delay(3000L)
                viewModel.effects.trySend(DismissNotification)
                Unit
            }
            12 -> {
                val launcher = target as MasterPassLauncher
                val masterPassState = launcher.masterPass
                val config = launcher.config
                // clientId is held as some Number and converted to Long, so a fractional value
                // would be truncated.
                val clientId = (config.clientId.value as Number).toLong()
                val language = (launcher.localeHelper as LocaleHelperImpl).getLanguage()
                // argument 2 selects alternateUrl; any other value, including the default 0,
                // selects url.
                val url = if (argument == 2) config.alternateUrl.value as String else config.url.value as String
                val merchantName = config.merchantName.value as String
                val programName = config.programName.value as String
                val pass = MasterPass(clientId, url, language, false, merchantName, programName)
                // Assigning value publishes a new MasterPass instance to observers of
                // masterPassState each time this kind runs.
                masterPassState.value = pass
                Unit
            }
            13 -> {
                val holder = target as StateHolder
                // coroutineScope returns only after the block and every child it launched finish;
                // a failure in any child cancels the rest and is rethrown here.
                coroutineScope(StateHolderBlock(holder, null, 6))
                Unit
            }
            14 -> {
                val repository = target as BasketRepository
                val request = ListRequest(0L)
                val result = withContext(Dispatchers.IO, BasketCall(repository, null, repository, request, 16)) as NetworkResult<*>
                when (result) {
                    is SuccessResult -> {
                        val summary = SummaryMapper.toSummary(result.data as ListResponse)
                        SuccessResult(summary)
                    }
                    is PartialResult -> {
                        val summary = SummaryMapper.toSummary(result.data as ListResponse)
                        PartialResult(summary, result.message)
                    }
                    is ErrorResult, is LoadingResult -> result
                }
            }
            15 -> {
                // The home screen with its page tabs (its creator, the home's navigation effect
                // collector, is handed HomeFragment2).
                val fragment = target as HomeFragment2
                // If the coroutine is cancelled during this 250 ms wait, nothing below runs and no
                // tooltip is shown.
                delay(250L)
                val tabLayout: TabLayout = fragment.binding.tabLayout
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val tooltipText = fragment.viewModel.tooltipTexts.value.multipleHomePageTooltip
                val direction = TooltipDirection.LEFT
                val color = fragment.requireContext().getColor(R.color.lcw_99000000)
                // In left-to-right layouts the bias is 0.1 with margin_small at the start and
                // dp_100 at the end; right-to-left mirrors all three, giving 0.9 with dp_100 at
                // the start and margin_small at the end.
                val horizontalBias = if (!(fragment.tracker as LocaleHelperImpl).isRTL) 0.1f else 0.9f
                val endMargin = if (!(fragment.tracker as LocaleHelperImpl).isRTL) R.dimen.dp_100 else R.dimen.margin_small
                val startMargin = if (!(fragment.tracker as LocaleHelperImpl).isRTL) R.dimen.margin_small else R.dimen.dp_100
                val margins = TooltipMargins(startMargin, R.dimen.dp_84, right = endMargin)
                val onClick = FragmentActions(fragment, 28)
                showTooltip(
                    tabLayout,
                    viewLifecycleOwner,
                    tooltipText,
                    direction,
                    margins,
                    R.dimen.dp_1,
                    color,
                    TooltipStyle.STANDARD,
                    horizontalBias,
                    onClick
                )
                Unit
            }
            16 -> {
                val viewModel = target as UserInfoViewModel
                val destination: ScreenDestination.UserInfo = viewModel.destination
                val uiState = viewModel.uiState
                // The loaded state is computed from the current value, then update replaces the
                // whole state with it, overwriting anything written between these two steps.
                val loaded = viewModel.loadUserInfo.load(uiState.value)
                uiState.update { loaded }
                val authCode = destination.authCode
                // authCode takes priority: when it is non-empty, changeCode is never checked, even
                // if it is also set; only when both are null or empty does onCodesMissing run.
                if (authCode != null && authCode.length != 0) {
                    val codeFlow = RequestFlows.create(viewModel, null, UserInfoAction(viewModel, 1), 3)
                    // launchIn starts collection in viewModelScope and returns at once, so it
                    // outlives this block and stops only when that scope is cancelled.
                    codeFlow.onEach(UserInfoCollector(viewModel, null, 0))
                        .launchIn(viewModel.viewModelScope)
                } else {
                    val changeCode = destination.changeCode
                    if (changeCode != null && changeCode.length != 0) {
                        val codeFlow = RequestFlows.create(viewModel, null, UserInfoAction(viewModel, 2), 3)
                        codeFlow.onEach(SharedActions(viewModel, null, 29))
                            .launchIn(viewModel.viewModelScope)
                    } else {
                        viewModel.onCodesMissing()
                    }
                }
                Unit
            }
            17 -> {
                val repository = target as CatalogRepository
                // As in kind 3, the mapper cast happens before the request is sent.
                val mapper = repository.mapper as CatalogMapper
                val result = withContext(Dispatchers.IO, CatalogCall(repository, null, repository, 21)) as NetworkResult<*>
                when (result) {
                    is SuccessResult -> {
                        val list = mapper.toItems(result.data as ItemsResponse)
                        SuccessResult(list)
                    }
                    is PartialResult -> {
                        val list = mapper.toItems(result.data as ItemsResponse)
                        PartialResult(list, result.message)
                    }
                    is ErrorResult, is LoadingResult -> result
                }
            }
            18 -> {
                val repository = target as CatalogRepository
                val result = withContext(Dispatchers.IO, CatalogCall(repository, null, repository, 23)) as NetworkResult<*>
                when (result) {
                    is SuccessResult -> {
                        // Unlike kind 17, the mapping is called on CatalogMapper itself, not on
                        // the repository's mapper instance.
                        val list = CatalogMapper.toEntries(result.data as EntriesResponse)
                        SuccessResult(list)
                    }
                    is PartialResult -> {
                        val list = CatalogMapper.toEntries(result.data as EntriesResponse)
                        PartialResult(list, result.message)
                    }
                    is ErrorResult, is LoadingResult -> result
                }
            }
            19 -> {
                val controller = target as PagerController
                val selectedIndex = controller.selectedIndex
                // The index is written before the items are cleared, so observers of selectedIndex
                // can see index 0 while the old items are still present; e.g. argument 3 keeps the
                // items and argument 0 empties them.
                selectedIndex.value = argument
                if (argument == 0) {
                    controller.items = emptyList()
                }
                Unit
            }
            20 -> {
                val fragment = target as HomeFragment
                val events = (fragment.requireViewModel() as HomeViewModel).events
                val collector = HomeEventCollector(fragment, 0)
                // collect suspends for as long as the events flow keeps emitting, so this block
                // ends only when the flow completes or the coroutine is cancelled.
                events.collect(collector)
            }
            21 -> {
                val flow = target as Flow<*>
                // collect with no action runs the flow for its side effects and discards every
                // value.
                flow.collect()
                Unit
            }
            22 -> {
                val effects = (target as ListingViewModel).effects
                // As in kind 8, send may suspend until the channel accepts the event.
                effects.send(ListingRefresh)
                Unit
            }
            23 -> {
                val viewModel = target as ConsentViewModel
                // loadCookieTexts runs in the invoking coroutine's context, with no switch to
                // another dispatcher in this block.
                val loaded = viewModel.consentRepository.loadCookieTexts()
                viewModel.mutableUiState.update { loaded }
                Unit
            }
            24 -> {
                val effects = (target as DetailsViewModel).effects
                effects.send(DetailsRefresh)
                Unit
            }
            25 -> {
                val effects = (target as FormViewModel).effects
                effects.send(FormSubmit)
                Unit
            }
            else -> {
                // This branch catches every kind not listed above, including negative values and
                // values above 25, so the target must then be a DashboardViewModel.
                val viewModel = target as DashboardViewModel
                DashboardViewModel.reload(viewModel)
                Unit
            }
        }
    }
}
