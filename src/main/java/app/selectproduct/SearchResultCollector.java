/*
 * Coroutine body that receives an image search result and forwards it to the view model. Index 0
 * tags the result as a combine search, and any other index tags it as a similar search. invoke
 * builds a fresh copy with create, which stores the incoming model in searchResult, and then runs
 * invokeSuspend on that copy with Unit. Each emitted result is therefore handled by its own
 * instance, not by the one the caller built.
 */
package app.selectproduct;

import com.lcw.feature.precheckout.domain.model.search.SearchProductByImageUiModel;

import app.coroutines.internal.LambdaBase;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import search.SearchSource;

public final class SearchResultCollector extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Model stored by create and read back by invokeSuspend. It stays null on an instance built
     * directly through the constructor.
     */
    public Object searchResult;
    public final int index;
    public final SelectProductViewModel owner;

    public SearchResultCollector(SelectProductViewModel selectProductViewModel, Continuation continuation, int index) {
        // Arity 2 matches Function2: the emitted value plus the continuation.
        super(2, continuation);
        this.index = index;
        this.owner = selectProductViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.index) {
            case 0:
                {
                    SearchResultCollector collector = new SearchResultCollector(this.owner, continuation, 0);
                    collector.searchResult = obj;
                    return collector;
                }
            default:
                {
                    SearchResultCollector collector = new SearchResultCollector(this.owner, continuation, 1);
                    collector.searchResult = obj;
                    return collector;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        // A value of any other type throws ClassCastException here, before create runs.
        SearchProductByImageUiModel model = (SearchProductByImageUiModel) obj;
        Continuation continuation = (Continuation) obj2;
        switch (index) {
            case 0:
                {
                    SearchResultCollector collector = (SearchResultCollector) create(model, continuation);
                    Unit unit = Unit.INSTANCE;
                    collector.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    SearchResultCollector collector = (SearchResultCollector) create(model, continuation);
                    Unit unit = Unit.INSTANCE;
                    collector.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        SelectProductViewModel selectProductViewModel = this.owner;
        switch (index) {
            case 0:
                {
                    SearchProductByImageUiModel model = (SearchProductByImageUiModel) this.searchResult;
                    // Rethrows only if the resume value is a failed Result, which the Unit passed
                    // by invoke never is. The item count and product list then go to
                    // postSearchResults under the combine source.
                    ResultKt.throwOnFailure(obj);
                    SelectProductViewModel.postSearchResults(selectProductViewModel, SearchSource.COMBINE_SEARCH, model.itemCount, model.productList);
                    return unit;
                }
            default:
                {
                    SearchProductByImageUiModel model = (SearchProductByImageUiModel) this.searchResult;
                    ResultKt.throwOnFailure(obj);
                    SelectProductViewModel.postSearchResults(selectProductViewModel, SearchSource.SIMILAR_SEARCH, model.itemCount, model.productList);
                    return unit;
                }
        }
    }
}
