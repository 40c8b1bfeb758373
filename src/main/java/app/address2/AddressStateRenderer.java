/*
 * Applies each collected ViewState to the fragment's views: header title and its action, button
 * labels, search hint, and the two map and list tabs. create makes a new instance holding the
 * state, invoke runs create and then invokeSuspend, and invokeSuspend finishes without suspending.
 */
package app.address2;

import app.checkout.address.ActionRunner;

import com.google.android.material.tabs.TabLayout;
import com.lcw.feature.view.header.HeaderComponentView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AddressStateRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PickPointMapFragment fragment;
    /**
     * The state to render in this run; create sets it.
     */
    public Object viewState;

    public AddressStateRenderer(PickPointMapFragment fragment, Continuation drawMapMarkers) {
        super(2, drawMapMarkers);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object viewState, Continuation drawMapMarkers) {
        AddressStateRenderer addressStateRenderer = new AddressStateRenderer(fragment, drawMapMarkers);
        addressStateRenderer.viewState = viewState;
        return addressStateRenderer;
    }

    @Override
    public final Object invoke(Object viewState, Object addMapMarker) {
        return ((AddressStateRenderer) create((ViewState) viewState, (Continuation) addMapMarker)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ViewState boundary = (ViewState) this.viewState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        PickPointMapFragment pickPointMapFragment = fragment;
        HeaderComponentView header = pickPointMapFragment.getBinding22().header;
        // The header gets the state's title and an ActionRunner bound to this fragment with index
        // 5 as its action.
        HeaderComponentView.updateHeader$default(header, boundary.headerTitle, null, new ActionRunner(fragment, 5), false, 58);
        pickPointMapFragment.getBinding22().saveButton.setText(boundary.saveText);
        pickPointMapFragment.getBinding22().findNearestStoreButton.setText(boundary.findNearestStoreText);
        pickPointMapFragment.getBinding22().searchEditText.setHint(boundary.searchHintText);
        TabLayout tabLayout = pickPointMapFragment.getBinding22().tabLayout;
        // Tabs are added only while the layout is empty, so later states update the other texts
        // but never the tab titles. Passing false adds each tab without selecting it.
        if (tabLayout.getTabCount() == 0) {
            TabLayout.Tab tab = tabLayout.newTab().setText(boundary.mapTitle);
            tabLayout.addTab(tab, false);
            tab = tabLayout.newTab().setText(boundary.listTitle);
            tabLayout.addTab(tab, false);
        }
        return Unit.INSTANCE;
    }

}
