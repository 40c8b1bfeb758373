package app.product;

import app.core2.CommonHelper;
import app.navigation2.AppNavigator;
import app.quicklook.QuickLookFragment;

import com.lcw.navigation.ScreenDestination;

import favorites.ui.NavigationAction;
import favorites.ui.OpenProductDetailAction;
import favorites.ui.OpenQuickLookFragment;

import qv0.d0_2;

/**
 * Coroutine body that reacts to one NavigationAction from the product showcase sheet. Action types
 * other than the two handled here are ignored.
 */
public final class QuickLookEffectHandler extends xv0.i implements gw0.e_2 {
    public Object input;
    public final ProductShowcaseSheet fragment;

    public QuickLookEffectHandler(ProductShowcaseSheet fragment, vv0.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final vv0.d_2 create(Object input, vv0.d_2 continuation) {
        // A new handler is built for each collected value, so every action has its own input
        // field.
        QuickLookEffectHandler handler = new QuickLookEffectHandler(this.fragment, continuation);
        handler.input = input;
        return handler;
    }

    @Override
    public final Object invoke(Object action, Object continuation) {
        QuickLookEffectHandler handler = (QuickLookEffectHandler) create((NavigationAction) action, (vv0.d_2) continuation);
        d0_2 unit = d0_2.a;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        NavigationAction navigationAction = (NavigationAction) this.input;
        tt.g_2.k(result);
        if (navigationAction instanceof OpenQuickLookFragment) {
            OpenQuickLookFragment openQuickLook = (OpenQuickLookFragment) navigationAction;
            // Shown with the child fragment manager so the dialog lives and is dismissed with this
            // sheet. The tag lets it be looked up again.
            CommonHelper.newQuickLookFragmentWithDefaults(QuickLookFragment.listSpacing, openQuickLook.quickLookProduct, openQuickLook.headerTitle, null, null, 28)
                    .show(this.fragment.getChildFragmentManager(), "QuickLookFragment");
        } else if (navigationAction instanceof OpenProductDetailAction) {
            OpenProductDetailAction openProductDetail = (OpenProductDetailAction) navigationAction;
            // Opens product detail for the chosen model and option ids.
            AppNavigator.navigateTo(this.fragment.getNavigator(), this.fragment.getNavController(), new ScreenDestination.ProductDetail(openProductDetail.modelId, openProductDetail.optionId, false, null, null, 24, null));
        }
        return d0_2.a;
    }
}
