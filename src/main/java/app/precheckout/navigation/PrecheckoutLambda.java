/*
 * Zero-argument callback for the category screen whose behaviour is fixed by a kind chosen at
 * construction. Kinds 0 and 1 hand a navigation event to the CategoryViewModel's effects through d
 * and return d0_2.a. Any other kind returns a new MenuAdapter instead, so callers must handle
 * either result type.
 */
package app.precheckout.navigation;

import analytics.AnalyticsTracker;

import app.analytics.ClickSource;
import app.analytics.ScreenInfo;
import app.catalog.menu.MenuAdapter;
import app.categories.ui.NavigateBack;
import app.categories.ui.NavigateToSearch;

import clicks.events.SearchTextClick;

import com.lcw.feature.precheckout.domain.model.CategoryComponent;

import app.reflect.l_2;

import qv0.d0_2;

import uw0.x_2;

public final class PrecheckoutLambda implements gw0.a {
    public final int kind;
    public final CategoryFragment owner;

    public PrecheckoutLambda(CategoryFragment categoryFragment, int kind) {
        this.kind = kind;
        this.owner = categoryFragment;
    }

    // 0: back click, 1: search click, otherwise builds the menu adapter
    @Override
    public final Object invoke() {
        int kind = this.kind;
        d0_2 unit = d0_2.a;
        CategoryFragment categoryFragment = this.owner;
        switch (kind) {
            case 0:
                {
                    l_2[] properties = CategoryFragment.properties;
                    // NavigateBack carries no data, so its shared INSTANCE is handed on.
                    categoryFragment.getViewModel().effects.d(NavigateBack.INSTANCE);
                    return unit;
                }
            case 1:
                {
                    l_2[] properties = CategoryFragment.properties;
                    CategoryViewModel viewModel = categoryFragment.getViewModel();
                    // Tracking happens first. The search event then takes the id and enabled flag
                    // of the view model's categoryComponent as they stand at click time.
                    AnalyticsTracker tracker = viewModel.analyticsTracker;
                    ScreenInfo screenInfo = viewModel.screenInfo;
                    ClickSource source = ClickSource.HOME_BANNER_BARCODE;
                    tracker.track(new SearchTextClick(screenInfo));
                    x_2 effects = viewModel.effects;
                    CategoryComponent component = viewModel.categoryComponent;
                    long id = component.id;
                    boolean isEnabled = component.isEnabled;
                    effects.d(new NavigateToSearch(id, isEnabled));
                    return unit;
                }
            default:
                {
                    l_2[] properties = CategoryFragment.properties;
                    // The two callbacks differ only by kind, 0 and 1, and both refer to the same
                    // fragment; each call to invoke builds a new adapter.
                    CategoryMenuCallback firstCallback = new CategoryMenuCallback(categoryFragment, 0);
                    CategoryMenuCallback secondCallback = new CategoryMenuCallback(categoryFragment, 1);
                    return new MenuAdapter(firstCallback, secondCallback);
                }
        }
    }
}
