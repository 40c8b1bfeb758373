/*
 * Runs one of six suspendable tasks picked by the constructor's last argument, each resumed
 * through a two-state label. Branch 3 runs branch 4 on the builder's dispatcher. Branch 4 runs
 * branch 1 on the repository's dispatcher, and branch 1 fetches trend searches and maps them into
 * an ApiResult. Branch 4 turns that result into an LcwComponent, and branch 3 stores it in the
 * dependencies' component map. Branch 5 removes one bank account from the return-option state and
 * then emits UI events, while branches 0 and 2 each make one suspending call and return the unit
 * value.
 */
package androidx.compose.foundation.lazy.layout

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel
import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.precheckout.domain.model.LcwText
import com.lcw.feature.precheckout.domain.model.search.TrendSearchUiModel
import com.lcw.feature.precheckout.domain.model.search.TrendSearchesUiModel
import com.belrator.android.R
import app.search.dto.TrendSearchesResponse
import app.file.IllegalBranchException
import app.mapper2.ModelMapper
import app.coroutines2.PrecheckoutDependencies
import precheckout.TrendSearchComponentBuilder
import app.checkout.coroutines.ProductDetailRepository
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import app.checkout.returns.ReturnOptionUiState
import app.checkout.returns.ReturnOptionViewModel
import app.checkout.returns.ReturnPopupEvent
import app.checkout.returns.UpdateButtonProgress
import app.search.SuspendTask
import app.util11.CommonUtils

// Several coroutine bodies share this class; [d] selects which one runs and [e] is the resume label.
class z0_2(
    val g: Any?,
    val f: Int,
    completion: vv0.d_2<*>?,
    val d: Int
) : xv0.i(2, completion as vv0.d_2<Any?>?),
    (Any?, Any?) -> Any? {

    /**
     * Starts at 0 and is set to 1 just before each suspending call, so a resume skips the call and
     * only reads result; any other value throws.
     */
    var e: Int = 0

    /**
     * The value argument is ignored and only the completion changes; g, f and d are copied, and
     * any d above 4 maps to 5, so d = 9 rebuilds as branch 5.
     */
    override fun create(value: Any?, completion: vv0.d_2<*>): vv0.d_2<qv0.d0_2> {
        return when (d) {
            0 -> z0_2(g, f, completion, 0)
            1 -> z0_2(g, f, completion, 1)
            2 -> z0_2(g, f, completion, 2)
            3 -> z0_2(g, f, completion, 3)
            4 -> z0_2(g, f, completion, 4)
            else -> z0_2(g, f, completion, 5)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The second argument must be a continuation; a fresh copy is started with the unit value
        // as its first result, so every invoke begins at label 0.
        return (this.create(p1, p2 as vv0.d_2<*>) as z0_2).invokeSuspend(qv0.d0_2.a)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = qv0.d0_2.a
        // A callee returning this marker has suspended; it is passed straight up so the caller
        // suspends too, and a later resume enters label 1.
        val suspended = wv0.a.COROUTINE_SUSPENDED
        when (d) {
            0 -> {
                when (e) {
                    0 -> {
                        tt.g_2.k(result)
                        val target = (g as a1_2).p
                        // The label is set before the call so that a resume after suspension does
                        // not repeat the call.
                        e = 1

                        if (target.f(f, this) == suspended) {
                            return suspended
                        }
                    }

                    // On resume the call has already finished and its result is not used; only
                    // unit is returned.
                    1 -> tt.g_2.k(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return unit
            }

            1 -> {
                val productDetailRepositoryImpl = g as ProductDetailRepository

                val value = when (e) {
                    0 -> {
                        tt.g_2.k(result)
                        e = 1

                        // If the call finishes without suspending, its value is used at once,
                        // exactly as the resumed result would be under label 1.
                        val response = sw0.a0_2.I(zw0.d_2.c, SuspendTask(productDetailRepositoryImpl, null, productDetailRepositoryImpl, f), this)
                        if (response == suspended) {
                            return suspended
                        }
                        response
                    }

                    1 -> {
                        tt.g_2.k(result)
                        result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                val apiResult = value as ApiResult<*>

                // Success and RetryResult have their data mapped through
                // ModelMapper.mapTrendSearches, with null data passed as null, and RetryResult
                // keeps its error; Failure and ApiFailure pass through unchanged; any other
                // subtype throws IllegalBranchException(0).
                when (apiResult) {
                    is Success<*> -> {
                        return Success(ModelMapper.mapTrendSearches((apiResult.data as TrendSearchesResponse?)))
                    }

                    is RetryResult<*> -> {
                        return RetryResult(ModelMapper.mapTrendSearches((apiResult.data as TrendSearchesResponse?)), apiResult.error)
                    }

                    is Failure, is ApiFailure -> {
                        return apiResult
                    }

                    else -> {
                        throw IllegalBranchException(0)
                    }
                }
            }

            2 -> {
                when (e) {
                    0 -> {
                        tt.g_2.k(result)
                        val state = g as n1.t_2
                        e = 1

                        if (state.e(f1.h0_2.Default, SuspendTask(state, f, null), this) == suspended) {
                            return suspended
                        }
                    }

                    1 -> tt.g_2.k(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                return unit
            }

            3 -> {
                val precheckoutDependencies = g as PrecheckoutDependencies

                val value = when (e) {
                    0 -> {
                        tt.g_2.k(result)
                        val componentBuilder = precheckoutDependencies.componentBuilder as TrendSearchComponentBuilder
                        e = 1

                        // A child instance with d = 4 and no completion does the building on the
                        // builder's dispatcher, and its LcwComponent comes back as the value.
                        val built = sw0.a0_2.I(componentBuilder.dispatcher, z0_2(componentBuilder, f, null, 4), this)
                        if (built == suspended) {
                            return suspended
                        }
                        built
                    }

                    1 -> {
                        tt.g_2.k(result)
                        result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                val component = value as LcwComponent

                // A component with no items counts as absent; a failed fetch in branch 4 yields
                // empty items, so key 2 of components is left untouched and null is returned
                // instead of unit.
                val finalComponent = if (component.items.isEmpty()) null else component

                // Stored under key 2, replacing any component already at that key.
                if (finalComponent != null) {
                    (precheckoutDependencies.components as HashMap<Int, LcwComponent>)[2] = finalComponent
                    return unit
                }

                return null
            }

            4 -> {
                val componentBuilder = g as TrendSearchComponentBuilder
                val stringProvider = componentBuilder.stringProvider

                val value = when (e) {
                    0 -> {
                        tt.g_2.k(result)
                        val searchRepositoryImpl = componentBuilder.repository
                        e = 1

                        // Branch 1 runs as a child on the repository's dispatcher, so this
                        // receives the mapped ApiResult.
                        val response = sw0.a0_2.I(searchRepositoryImpl.dispatcher, z0_2(searchRepositoryImpl, f, null, 1), this)
                        if (response == suspended) {
                            return suspended
                        }
                        response
                    }

                    1 -> {
                        tt.g_2.k(result)
                        result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                val apiResult = value as ApiResult<*>

                // Only Success produces items; RetryResult, Failure and ApiFailure all give the
                // same id and title with an empty list, and any RetryResult data is dropped.
                return if (apiResult is Success<*>) {
                    val trendSearches = (apiResult.data as TrendSearchesUiModel).trendSearches

                    val list = ArrayList<LcwComponentItem>(rv0.m_2.j(trendSearches, 10))

                    // Each keyword becomes one item with id 2007, in the original order, so three
                    // trend searches give three items.
                    for (item in trendSearches) {
                        list.add(
                            LcwComponentItem(
                                titleText = LcwText(
                                    text = (item as TrendSearchUiModel).keyword
                                ),
                                id = 2007L
                            )
                        )
                    }

                    LcwComponent(
                        id = 1014,
                        title = LcwText(
                            text = stringProvider.getString(R.string.trendSearched)
                        ),
                        items = CommonUtils.toArrayList(list)
                    )
                } else {
                    LcwComponent(
                        id = 1014,
                        title = LcwText(
                            text = stringProvider.getString(R.string.trendSearched)
                        ),
                        items = ArrayList<LcwComponentItem>()
                    )
                }
            }

            else -> {
                val returnOptionViewModel = g as ReturnOptionViewModel
                val uiEventChannelManager = returnOptionViewModel.uiEventChannel
                val stateFlowUC = returnOptionViewModel.uiState

                when (e) {
                    0 -> {
                        tt.g_2.k(result)

                        // This state object is both the source of the copy and the one whose
                        // bankAccounts is replaced below.
                        val returnOptionUiState = stateFlowUC.a_3.value as ReturnOptionUiState

                        val copy = ArrayList<BankAccountListUiModel>(returnOptionUiState.bankAccounts)

                        var obj2: BankAccountListUiModel? = null

                        // The search stops at the first account whose id equals f.
                        val listIterator = (stateFlowUC.a_3.value as ReturnOptionUiState).bankAccounts.listIterator()

                        while (listIterator.hasNext()) {
                            val next = listIterator.next() as BankAccountListUiModel
                            if (next.id == f) {
                                obj2 = next
                                break
                            }
                        }

                        // If no account has id f, obj2 stays null and the copy keeps every
                        // account.
                        copy.remove(obj2)

                        returnOptionUiState.bankAccounts = copy

                        // The accounts are read back from the current value to test whether any
                        // remaining one is selected.
                        val list = (stateFlowUC.a_3.value as ReturnOptionUiState).bankAccounts

                        // Only restore the continue button when no remaining account is selected.
                        if (!list.any { (it as BankAccountListUiModel).isSelected }) {
                            val continueText = returnOptionViewModel.stringProvider.getString(R.string.continueText)
                            e = 1

                            // The button update carries full progress and the continue text; if c
                            // suspends, label 1 later resumes straight to the popup event.
                            if (uiEventChannelManager.c(
                                    UpdateButtonProgress(
                                        progressPercentage = 1.0f,
                                        text = continueText
                                    ),
                                    this
                                ) == suspended
                            ) {
                                return suspended
                            }
                        }
                    }

                    // After a resume, the code goes straight on to the popup event.
                    1 -> tt.g_2.k(result)

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // ReturnPopupEvent goes to d on every path, whether or not the button update was
                // sent.
                uiEventChannelManager.d(ReturnPopupEvent)
                return unit
            }
        }
    }
}
