/*
 * A single Function0 type whose index picks one of thirty branches and returns what that branch
 * builds or reads. The branches produce list adapters with diff callbacks, values from
 * ByteStringConstants, or new hx0.d_2 objects built from serializer objects. No state is kept
 * besides the index, so each invoke call runs its branch again, and the adapter and hx0.d_2
 * branches create new objects every time.
 */
package favorites.ui;

import app.checkout.delivery2.DeliveryOptionDtoSerializer;
import app.config.ConfigType;
import app.di.ByteStringConstants;
import app.di3.ComparatorDispatcher;
import app.diff2.DiffCallback;
import app.precheckout.home.BannerItemPinSerializer;
import app.precheckout.home.ButtonSerializer;
import app.precheckout.home.CategorySerializer;
import app.precheckout.home.ComponentSerializer;
import app.precheckout.home.HomePageSerializer;
import app.precheckout.home.ItemSerializer;
import app.precheckout.home.SubMenuItemSerializer;
import app.ui.adapter.ProductAdapter;
import app.ui.adapter.ProductItemClickListener;
import app.ui.adapter.ProductItemComparator;
import com.lcw.feature.view.quickfilter.QuickFilterComponentView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import returnexchange.ProductReturnAdapter;
import returnexchange.ProductReturnExchangeFragment;

public final class DependencyProvider implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 28 each have a case, and 29, any larger value and any
     * negative value all reach the default branch.
     */
    public final int providerIndex;

    public DependencyProvider(int i) {
        this.providerIndex = i;
    }

    /**
     * The Object argument is not stored, so this constructor behaves the same as the one-argument
     * form for the same index.
     */
    public DependencyProvider(Object obj, int i) {
        this.providerIndex = i;
    }

    public final Object invoke() {
        int i = this.providerIndex;
        switch (i) {
            case 0: {
                KProperty[] properties = FavoritesFragment.propertyReferences;
                // Index 0 yields Unit.INSTANCE instead of a built dependency.
                return Unit.INSTANCE;
            }
            case 1: {
                KProperty[] properties = ProductReturnExchangeFragment.propertyReferences;
                // A new ProductReturnAdapter is created on every call, its DiffCallback built from
                // two ComparatorDispatcher instances made with 1 and 2.
                return new ProductReturnAdapter(new DiffCallback(new ComparatorDispatcher(1), new ComparatorDispatcher(2)));
            }
            case 2: {
                int defaultValue = QuickFilterComponentView.DEFAULT_VALUE;
                // The product adapter gets a DiffCallback of ProductItemComparator 0 and 1, and a
                // new ProductItemClickListener is attached before return, so callers receive it
                // with the listener already set.
                ProductAdapter productAdapter = new ProductAdapter(new DiffCallback(new ProductItemComparator(0), new ProductItemComparator(1)));
                productAdapter.itemClickListener = new ProductItemClickListener();
                return productAdapter;
            }
            case 3: {
                // Reading the values loads the enum class before the constant is read.
                ConfigType[] values = ConfigType.$VALUES;
                return ByteStringConstants.byteStringL.getValue();
            }
            case 4: {
                ConfigType[] values = ConfigType.$VALUES;
                return ByteStringConstants.byteStringJ.getValue();
            }
            // Indexes 5, 6, 13 and 16 return their constant without first reading
            // ConfigType.$VALUES.
            case 5:
                return ByteStringConstants.byteStringH.getValue();
            case 6:
                return ByteStringConstants.byteStringI.getValue();
            case 7: {
                ConfigType[] values = ConfigType.$VALUES;
                return ByteStringConstants.byteStringA.getValue();
            }
            case 8: {
                ConfigType[] values = ConfigType.$VALUES;
                // Index 8 is the only one that converts: the constant is cast to String and
                // parsed, so a non-String value throws ClassCastException, text that is not a
                // decimal long throws NumberFormatException, and the parsed long is returned
                // boxed.
                return Long.parseLong((String) ByteStringConstants.byteStringT.getValue());
            }
            case 9: {
                ConfigType[] values = ConfigType.$VALUES;
                return ByteStringConstants.byteStringS.getValue();
            }
            case 10: {
                ConfigType[] values = ConfigType.$VALUES;
                return ByteStringConstants.byteStringC.getValue();
            }
            case 11: {
                ConfigType[] values = ConfigType.$VALUES;
                return ByteStringConstants.byteStringU.getValue();
            }
            case 12: {
                ConfigType[] values = ConfigType.$VALUES;
                return ByteStringConstants.byteStringB.getValue();
            }
            case 13:
                return ByteStringConstants.byteStringM.getValue();
            case 14: {
                ConfigType[] values = ConfigType.$VALUES;
                return ByteStringConstants.byteStringP.getValue();
            }
            case 15: {
                ConfigType[] values = ConfigType.$VALUES;
                return ByteStringConstants.byteStringF.getValue();
            }
            case 16:
                return ByteStringConstants.byteStringD.getValue();
            case 17:
                // Indexes 17 to 24 pass a serializer object straight in with 0 as the second
                // argument; 19 to 22 and 24 all use SubMenuItemSerializer, so they build alike
                // objects.
                return new hx0.d_2(hx0.p1_2.a, 0);
            case 18:
                return new hx0.d_2(DeliveryOptionDtoSerializer.INSTANCE, 0);
            case 19:
                return new hx0.d_2(SubMenuItemSerializer.INSTANCE, 0);
            case 20:
                return new hx0.d_2(SubMenuItemSerializer.INSTANCE, 0);
            case 21:
                return new hx0.d_2(SubMenuItemSerializer.INSTANCE, 0);
            case 22:
                return new hx0.d_2(SubMenuItemSerializer.INSTANCE, 0);
            case 23:
                return new hx0.d_2(CategorySerializer.INSTANCE, 0);
            case 24:
                return new hx0.d_2(SubMenuItemSerializer.INSTANCE, 0);
            case 25:
                // From 25 onward the serializer is first passed through ux0.a.n and that result
                // goes to the same constructor with 0.
                return new hx0.d_2(ux0.a.n(ItemSerializer.INSTANCE), 0);
            case 26:
                return new hx0.d_2(ux0.a.n(ComponentSerializer.instance), 0);
            case 27:
                return new hx0.d_2(ux0.a.n(HomePageSerializer.INSTANCE), 0);
            case 28:
                return new hx0.d_2(ux0.a.n(ButtonSerializer.INSTANCE), 0);
            default:
                // Reached by index 29 and by every out-of-range index.
                return new hx0.d_2(ux0.a.n(BannerItemPinSerializer.INSTANCE), 0);
        }
    }
}
