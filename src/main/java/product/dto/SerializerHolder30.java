package product.dto;

import app.checkout.wishlist2.WishListItemSerializer;
import app.checkout.wishlist2.WishListProductUiModelSerializer;
import app.checkout.adapter3.DiffComparator;
import app.checkout.adapter3.RefundPlanItemAdapter;
import app.checkout.adapter3.ReturnOptionMessageAdapter;
import app.checkout.address5.AddressListFragment;
import app.checkout.returns.ReturnOptionFragment;
import app.collection.detail.CollectionDetailFragment;
import app.diff.ItemDiffCallback;
import app.diff2.DiffCallback;
import app.fenrilix.FenriLixCountriesDtoSerializer;
import app.giftcard.buy.PriteRixDtoSerializer;
import app.giftcard.buy.PriteRixTypeDtoSerializer;
import app.speech.SpeechSearchFragment;
import app.store.address.CityDtoSerializer;
import app.store.address.CountyDtoSerializer;
import app.store.address.StoreDtoSerializer;
import coupon2.CouponDtoSerializer;
import customer.validation.ValidationCustomerInfoSerializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import lottie.listener.PopupDialogFragment;
import product.data.dto.SearchOptionSummaryDto;
import product.filter.FilterFragment;

/**
 * Function0 whose id selects what invoke produces: a new wrapper, an adapter, a dialog fragment,
 * null, Unit or a thrown error.
 */
public final class SerializerHolder30 implements Function0 {

    public final int id;

    public SerializerHolder30(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Ids 0, 4, 10 and 23 build the same value, as do the pairs 2/6 and 3/17.
        switch (this.id) {
            case 0:
                return new hx0.d_2(hx0.p1_2.a, 0);
            case 1:
                // Ids 1, 11 and 12 return null, so callers must accept a null result.
                androidx.compose.runtime.w2_2 w2Var = s1.j_2.a;
                return null;
            case 2:
                return new hx0.d_2(ProductDto.Companion.serializer(), 0);
            case 3:
                return new hx0.d_2(hx0.p0_2.a, 0);
            case 4:
                return new hx0.d_2(hx0.p1_2.a, 0);
            case 5:
                return new hx0.d_2(SearchOptionSummaryDto.Companion.serializer(), 0);
            case 6:
                return new hx0.d_2(ProductDto.Companion.serializer(), 0);
            case 7:
                return new hx0.d_2(CouponDtoSerializer.INSTANCE, 0);
            case 8:
                return new hx0.d_2(WishListItemSerializer.instance, 0);
            case 9:
                return new hx0.d_2(WishListProductUiModelSerializer.INSTANCE, 0);
            case 10:
                return new hx0.d_2(hx0.p1_2.a, 0);
            case 11:
                androidx.compose.runtime.w2_2 w2Var2 = t2.c_2.a;
                return null;
            case 12:
                androidx.compose.runtime.w2_2 w2Var3 = t2.e_2.a;
                return null;
            case 13:
                KProperty[] kPropertyArr = ReturnOptionFragment.bindingProperties;
                // Ids 13 and 14 each build a fresh adapter whose DiffCallback is made from two
                // comparators.
                return new ReturnOptionMessageAdapter(new DiffCallback(new DiffComparator(1), new DiffComparator(2)));
            case 14:
                KProperty[] kPropertyArr2 = ReturnOptionFragment.bindingProperties;
                return new RefundPlanItemAdapter(new DiffCallback(new ItemDiffCallback(23), new ItemDiffCallback(24)));
            case 15:
                return new hx0.d_2(CityDtoSerializer.instance, 0);
            case 16:
                return new hx0.d_2(CountyDtoSerializer.instance, 0);
            case 17:
                return new hx0.d_2(hx0.p0_2.a, 0);
            case 18:
                return new hx0.d_2(StoreDtoSerializer.INSTANCE, 0);
            case 19:
                return new hx0.d_2(FenriLixCountriesDtoSerializer.INSTANCE, 0);
            case 20:
                // Id 20 never returns; invoking it always throws IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 21:
                return new hx0.d_2(PriteRixDtoSerializer.INSTANCE, 0);
            case 22:
                return new hx0.d_2(PriteRixTypeDtoSerializer.instance, 0);
            case 23:
                return new hx0.d_2(hx0.p1_2.a, 0);
            case 24:
                KProperty[] kPropertyArr3 = AddressListFragment.bindingProperties;
                return new PopupDialogFragment();
            case 25:
                KProperty[] kPropertyArr4 = SpeechSearchFragment.bindingProperties;
                return new PopupDialogFragment();
            case 26:
                return new hx0.d_2(ValidationCustomerInfoSerializer.INSTANCE, 0);
            case 27:
                // Ids 27 and 28 break out of the switch and return Unit.INSTANCE.
                break;
            case 28:
                KProperty[] kPropertyArr5 = CollectionDetailFragment.bindingProperties;
                break;
            default:
                KProperty[] kPropertyArr6 = FilterFragment.PROPERTIES;
                // Negative ids and ids above 28 end here, as do ids 24 and 25. Each call returns a
                // new PopupDialogFragment.
                return new PopupDialogFragment();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
