/*
 * Bundles six fragment-bound actions into one Function0, and index picks which one invoke runs.
 * Indexes 0 and 1 build and return adapters wired to VelneRioCallback instances for the same
 * fragment: a PreviewAdapter and a ProductBoxAdapter. Indexes 2 and 3 post close and share events,
 * 4 posts a previous-page event, and every higher index posts a next-page event with the pager's
 * current item. The posting branches return Unit.
 */
package velnerio;

import com.belrator.android.R;

import app.checkout.address.DispatchingLambda;
import app.session2.SwitchFunction;
import app.shop.preview.PreviewAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import productbox.ProductBoxAdapter;

public final class ProductLambda implements Function0 {
    public final VelneRioFragment fragment;
    /**
     * Set once at construction. Values outside 0 to 4 fall through to the next-button branch.
     */
    public final int index;

    public ProductLambda(VelneRioFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.index;
        Unit unit = Unit.INSTANCE;
        VelneRioFragment velneRioFragment = this.fragment;
        switch (caseIndex) {
            case 0:
                KProperty[] kPropertyArr = VelneRioFragment.bindingProperties;
                // Each call builds a new PreviewAdapter whose callback is the VelneRioCallback
                // with selector 3.
                return new PreviewAdapter(new VelneRioCallback(velneRioFragment, 3));
            case 1:
                KProperty[] kPropertyArr2 = VelneRioFragment.bindingProperties;
                // The DispatchingLambda with selector 24 becomes the adapter's Function2 handler.
                // The other handlers are cast to Function1 when passed in, so one that does not
                // implement that interface throws ClassCastException.
                DispatchingLambda dispatchingLambda = new DispatchingLambda(velneRioFragment, 24);
                VelneRioCallback callback0 = new VelneRioCallback(velneRioFragment, 0);
                SwitchFunction switchFunction = new SwitchFunction(14);
                VelneRioCallback callback1 = new VelneRioCallback(velneRioFragment, 1);
                VelneRioCallback callback2 = new VelneRioCallback(velneRioFragment, 2);
                kotlin.collections.builders.MapBuilder stringsBuilder = new kotlin.collections.builders.MapBuilder();
                // Each entry maps a string resource id to its text, resolved through the
                // fragment's resources at the moment the adapter is built. The adapter therefore
                // receives ready text for these nine ids.
                stringsBuilder.put(R.string.addToCart, velneRioFragment.getStringResources().getString(R.string.addToCart));
                stringsBuilder.put(R.string.plusFormat, velneRioFragment.getStringResources().getString(R.string.plusFormat));
                stringsBuilder.put(R.string.plusColor, velneRioFragment.getStringResources().getString(R.string.plusColor));
                stringsBuilder.put(R.string.wordInParentheses, velneRioFragment.getStringResources().getString(R.string.wordInParentheses));
                stringsBuilder.put(R.string.productCountFormat, velneRioFragment.getStringResources().getString(R.string.productCountFormat));
                stringsBuilder.put(R.string.getCombine, velneRioFragment.getStringResources().getString(R.string.getCombine));
                stringsBuilder.put(R.string.accessibilityFavoriteSelected, velneRioFragment.getStringResources().getString(R.string.accessibilityFavoriteSelected));
                stringsBuilder.put(R.string.accessibilityFavoriteNotSelected, velneRioFragment.getStringResources().getString(R.string.accessibilityFavoriteNotSelected));
                stringsBuilder.put(R.string.quickLook, velneRioFragment.getStringResources().getString(R.string.quickLook));
                // The finished map is passed as the sixth adapter argument, and 64 as the last
                // argument is passed unchanged.
                java.util.Map strings = stringsBuilder.build();
                // Three VelneRioCallback instances are passed, each built with its own selector,
                // 0 to 2.
                return new ProductBoxAdapter((kotlin.jvm.functions.Function2) dispatchingLambda, (kotlin.jvm.functions.Function1) callback0, (kotlin.jvm.functions.Function1) switchFunction, (kotlin.jvm.functions.Function1) callback1, (kotlin.jvm.functions.Function1) callback2, strings, 64);
            case 2:
                KProperty[] kPropertyArr3 = VelneRioFragment.bindingProperties;
                // Close and share carry no data, so the single shared event instance is posted.
                velneRioFragment.getViewModel().post(OnCloseClick.INSTANCE);
                return unit;
            case 3:
                KProperty[] kPropertyArr4 = VelneRioFragment.bindingProperties;
                velneRioFragment.getViewModel().post(OnShareClick.INSTANCE);
                return unit;
            case 4:
                KProperty[] kPropertyArr5 = VelneRioFragment.bindingProperties;
                // The page shown by the product preview pager at the moment of the click goes into
                // the event, before any page change.
                velneRioFragment.getViewModel().post(new OnPreviewPrevButtonClick(velneRioFragment.getBinding().getCvProductPreview().getCurrentItem()));
                return unit;
            default:
                KProperty[] kPropertyArr6 = VelneRioFragment.bindingProperties;
                // Same as the previous-button branch, but wraps the current page in a next-button
                // event.
                velneRioFragment.getViewModel().post(new OnPreviewNextButtonClick(velneRioFragment.getBinding().getCvProductPreview().getCurrentItem()));
                return unit;
        }
    }
}
