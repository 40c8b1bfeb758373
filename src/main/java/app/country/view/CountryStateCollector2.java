package app.country.view;

import app.catalog.country.CountryAdapter;
import app.header.HeaderType;

import com.lcw.feature.view.header.HeaderComponentView;

import java.util.ArrayList;

import app.reflect.l_2;

import qv0.d0_2;

public final class CountryStateCollector2 extends xv0.i implements gw0.e_2 {
    public Object value;
    // 0: ui state, 1: view state, otherwise search query
    public final int kind;
    public final CountryFragment owner;

    public CountryStateCollector2(int kind, CountryFragment countryFragment, vv0.d_2 continuation) {
        this.kind = kind;
        this.owner = countryFragment;
        super(2, continuation);
    }

    @Override
    public final vv0.d_2 create(Object obj, vv0.d_2 continuation) {
        // The copy keeps kind so it runs the same branch; any kind other than 0 or 1 becomes 2.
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

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast must match kind: a value of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((CountryStateCollector2) create((CountryUiState) obj, (vv0.d_2) obj2)).invokeSuspend(d0_2.a);
                return d0_2.a;
            case 1:
                ((CountryStateCollector2) create((CountryViewState) obj, (vv0.d_2) obj2)).invokeSuspend(d0_2.a);
                return d0_2.a;
            default:
                ((CountryStateCollector2) create((String) obj, (vv0.d_2) obj2)).invokeSuspend(d0_2.a);
                return d0_2.a;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CountryUiState countryUiState = (CountryUiState) this.value;
                wv0.a coroutineSingletons = wv0.a.COROUTINE_SUSPENDED;
                tt.g_2.k(obj);
                CountryFragment countryFragment = this.owner;
                l_2[] propertyArr = CountryFragment.properties;
                CountryAdapter countryAdapter = countryFragment.getCountryAdapter();
                int countryIndex = countryUiState.countryIndex;
                boolean isEnabled = countryUiState.isEnabled;
                ArrayList countries = countryUiState.supportedCountries;
                // -1 means no country chosen; the adapter then keeps its previous selection.
                if (countryIndex != -1) {
                    int selectedPosition = countryAdapter.selectedPosition;
                    if (countryIndex != selectedPosition) {
                        countryAdapter.selectedPosition = countryIndex;
                        // Only the newly selected row is notified here; the previously selected
                        // row is not redrawn by this step.
                        countryAdapter.notifyItemChanged(countryIndex, d0_2.a);
                    }
                } else {
                    countryAdapter.getClass();
                }
                CountryAdapter countryAdapter2 = this.owner.getCountryAdapter();
                countryAdapter2.getClass();
                // The list is stored on the adapter before b receives it.
                countryAdapter2.selectedItem = countries;
                countryAdapter2.b(countries);
                // The search field is VISIBLE (0) only with more than one country, else GONE (8).
                this.owner.getBinding().searchLayout.setVisibility(countries.size() > 1 ? 0 : 8);
                this.owner.getBinding().header.setVisibility(0);
                HeaderComponentView headerComponentView = this.owner.getBinding().header;
                String title = countryUiState.countryTitle;
                // The header tap sends CountryClickEvent; the continue button sends
                // CountryBackEvent.
                HeaderComponentView.updateHeader(headerComponentView, title, new CountryClickLambda(this.owner, 0), null, false, 60);
                this.owner.getBinding().continueButton.bind(countryUiState.continueButtonTitle, new CountryClickLambda(this.owner, 1));
                this.owner.getBinding().titleText.setText(countryUiState.selectCountryText);
                this.owner.getBinding().searchInput.setHint(countryUiState.searchTextHint);
                this.owner.getBinding().continueButton.setEnabled(isEnabled);
                // Notify the old selected row first, then reset to -1; reversing the order would
                // notify position -1 instead.
                if (!isEnabled) {
                    CountryAdapter countryAdapter3 = this.owner.getCountryAdapter();
                    countryAdapter3.notifyItemChanged(countryAdapter3.selectedPosition, d0_2.a);
                    countryAdapter3.selectedPosition = -1;
                }
                return d0_2.a;
            case 1:
                CountryViewState countryViewState = (CountryViewState) this.value;
                wv0.a coroutineSingletons2 = wv0.a.COROUTINE_SUSPENDED;
                tt.g_2.k(obj);
                // False leaves the header type unchanged rather than resetting it.
                if (countryViewState.isChangeCountries) {
                    this.owner.getBinding().header.setHeaderType(HeaderType.BACK);
                }
                return d0_2.a;
            default:
                String query = (String) this.value;
                wv0.a coroutineSingletons3 = wv0.a.COROUTINE_SUSPENDED;
                tt.g_2.k(obj);
                CountryFragment countryFragment2 = this.owner;
                l_2[] propertyArr2 = CountryFragment.properties;
                // Every emitted query, including an empty one, is passed to the adapter's filter.
                countryFragment2.getCountryAdapter().filter.filter(query);
                return d0_2.a;
        }
    }
}
