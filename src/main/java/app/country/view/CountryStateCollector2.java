/*
 * Coroutine lambda that applies three kinds of flow values to the country screen: full UI state,
 * view state and the search query. The kind chosen at construction decides everything. create
 * clones the collector with that kind and stores the value, invoke casts the value to the kind's
 * type and runs invokeSuspend on the clone, and invokeSuspend renders it. All kinds share the
 * fragment, its binding and its CountryAdapter, so the UI state branch and the query branch act on
 * the same adapter's list, selection and filter.
 */
package app.country.view;

import android.view.View;

import app.catalog.country.CountryAdapter;
import header.HeaderType;

import com.lcw.feature.view.header.HeaderComponentView;

import java.util.ArrayList;

import app.coroutines.internal.LambdaBase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CountryStateCollector2 extends LambdaBase implements Function2<Object, Object, Object> {
    public Object value;
    // 0: ui state, 1: view state, otherwise search query
    public final int kind;
    public final CountryFragment owner;

    public CountryStateCollector2(int kind, CountryFragment countryFragment, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.owner = countryFragment;
    }

    /**
     * Each branch keeps the current kind, except that a collector built with any kind above 1 is
     * recreated as kind 2.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                CountryStateCollector2 collector2 = new CountryStateCollector2(0, this.owner, continuation);
                collector2.value = obj;
                return collector2;
            case 1:
                CountryStateCollector2 collector22 = new CountryStateCollector2(1, this.owner, continuation);
                collector22.value = obj;
                return collector22;
            default:
                CountryStateCollector2 collector23 = new CountryStateCollector2(2, this.owner, continuation);
                collector23.value = obj;
                return collector23;
        }
    }

    /**
     * A value of the wrong type for the kind fails the cast with ClassCastException before any
     * view changes; the result of invokeSuspend is discarded and Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((CountryStateCollector2) create((CountryUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((CountryStateCollector2) create((CountryViewState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((CountryStateCollector2) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CountryUiState countryUiState = (CountryUiState) this.value;
                ResultKt.throwOnFailure(obj);
                CountryFragment countryFragment = this.owner;
                CountryAdapter countryAdapter = countryFragment.getCountryAdapter();
                // A countryIndex of -1 means the state selects nothing, and the adapter's current
                // selection is then left as it is.
                int countryIndex = countryUiState.getCountryIndex();
                boolean isEnabled = countryUiState.isEnabled();
                ArrayList countries = countryUiState.getSupportedCountries();
                if (countryIndex != -1) {
                    int selectedPosition = countryAdapter.selectedPosition;
                    // Only a changed index triggers redraws. For example, selectedPosition 2 and
                    // countryIndex 5 set the selection to 5 and notify rows 2 and 5 with a Unit
                    // payload; an equal index notifies nothing.
                    if (countryIndex != selectedPosition) {
                        countryAdapter.selectedPosition = countryIndex;
                        // Both the previously selected row and the newly selected row are notified here.
                        if (selectedPosition != -1) {
                            countryAdapter.notifyItemChanged(selectedPosition, Unit.INSTANCE);
                        }
                        countryAdapter.notifyItemChanged(countryIndex, Unit.INSTANCE);
                    }
                } else {
                    countryAdapter.getClass();
                }
                CountryAdapter countryAdapter2 = this.owner.getCountryAdapter();
                countryAdapter2.getClass();
                // The list is stored on the adapter before submitList receives it.
                countryAdapter2.selectedItem = countries;
                countryAdapter2.submitList(countries);
                // The search field is VISIBLE only with more than one country, else GONE.
                this.owner.getBinding().getSearchLayout().setVisibility(countries.size() > 1 ? View.VISIBLE : View.GONE);
                // The header is made visible for every UI state, and then its title and callbacks
                // are reset.
                this.owner.getBinding().getHeader().setVisibility(View.VISIBLE);
                HeaderComponentView headerComponentView = this.owner.getBinding().getHeader();
                String title = countryUiState.getCountryTitle();
                // The header gets a kind 0 click lambda, which sends CountryClickEvent, plus a
                // second callback that does nothing and returns Unit.
                headerComponentView.setHeaderContent(title, new CountryClickLambda(this.owner, 0), () -> Unit.INSTANCE, true, null, null);
                // The continue button gets a kind 1 lambda, which sends CountryBackEvent when
                // clicked.
                this.owner.getBinding().getContinueButton().setTextAndClick(countryUiState.getContinueButtonTitle(), new CountryClickLambda(this.owner, 1));
                this.owner.getBinding().getTitleText().setText(countryUiState.getSelectCountryText());
                this.owner.getBinding().getSearchInput().setHint(countryUiState.getSearchTextHint());
                this.owner.getBinding().getContinueButton().setEnabled(isEnabled);
                // When the button is disabled, the row at the old selection is notified while
                // selectedPosition still holds it, and only then is the selection reset to -1. As
                // a result, the next state with a real index counts as a change and notifies only
                // the new row.
                if (!isEnabled) {
                    CountryAdapter countryAdapter3 = this.owner.getCountryAdapter();
                    countryAdapter3.notifyItemChanged(countryAdapter3.selectedPosition, Unit.INSTANCE);
                    countryAdapter3.selectedPosition = -1;
                }
                return Unit.INSTANCE;
            case 1:
                CountryViewState countryViewState = (CountryViewState) this.value;
                ResultKt.throwOnFailure(obj);
                // A false flag leaves the header type unchanged, so it is never switched back from
                // BACK here.
                if (countryViewState.isChangeCountries) {
                    this.owner.getBinding().getHeader().setHeaderType(HeaderType.BACK);
                }
                return Unit.INSTANCE;
            default:
                String query = (String) this.value;
                ResultKt.throwOnFailure(obj);
                CountryFragment countryFragment2 = this.owner;
                // Each emitted query string goes straight to the adapter's Filter, which under the
                // Android Filter contract filters on a worker thread and publishes its results
                // later.
                countryFragment2.getCountryAdapter().getFilter().filter(query);
                return Unit.INSTANCE;
        }
    }
}
