/*
 * Function0 whose invoke returns a different object for each id fixed at construction. Most ids
 * get a new ArrayListSerializer around one element serializer. Others get null, a list adapter
 * built with a DiffCallback, a new PopupDialogFragment, or Unit, and id 20 throws
 * IllegalStateException. invoke returns plain Object and the result type varies by id, so callers
 * must know which id they hold and cast accordingly.
 */
package product.dto;

import app.checkout.wishlist2.WishListItemSerializer;
import app.checkout.wishlist2.WishListProductUiModel;
import app.checkout.adapter3.DiffComparator;
import app.checkout.adapter3.RefundPlanItemAdapter;
import app.checkout.adapter3.ReturnMethodMessageAdapter;
import app.checkout.address5.AddressListFragment;
import app.checkout.returns.ReturnOptionFragment;
import app.collection.detail.CollectionDetailFragment;
import app.diff.ItemDiffCallback;
import app.diff2.DiffCallback;
import app.fenrilix.FenriLixCountriesDtoSerializer;
import app.giftcard.buy.PriteRixDtoSerializer;
import app.giftcard.buy.PriteRixTypeDtoSerializer;
import app.speech.SpeechSearchFragment;
import checkout.address.CityDtoSerializer;
import checkout.address.CountyDtoSerializer;
import checkout.address.StoreDtoSerializer;
import coupon2.CouponDtoSerializer;
import customer.validation.ValidationCustomerInfoSerializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import lottie.listener.PopupDialogFragment;
import product.data.dto.SearchOptionSummaryDto;
import product.filter.FilterFragment;

public final class SerializerHolder30 implements Function0 {

    /**
     * Chosen once in the constructor. Ids 0 to 28 have their own case, and any other value,
     * negative included, goes to default.
     */
    public final int id;

    public SerializerHolder30(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Several ids yield equal serializers: 0, 4, 10 and 23 wrap StringSerializer.INSTANCE, 3
        // and 17 wrap LongSerializer.INSTANCE, and 2 and 6 wrap ProductDto's companion serializer.
        // Each call still allocates a new ArrayListSerializer.
        switch (this.id) {
            case 0:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 1:
                // Ids 1, 11 and 12 return null, so callers holding those ids must accept a null
                // result.
                return null;
            case 2:
                return new ArrayListSerializer(ProductDto.Companion.serializer());
            case 3:
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            case 4:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 5:
                return new ArrayListSerializer(SearchOptionSummaryDto.Companion.serializer());
            case 6:
                return new ArrayListSerializer(ProductDto.Companion.serializer());
            case 7:
                return new ArrayListSerializer(CouponDtoSerializer.INSTANCE);
            case 8:
                return new ArrayListSerializer(WishListItemSerializer.INSTANCE);
            case 9:
                return new ArrayListSerializer(WishListProductUiModel.Companion.serializer());
            case 10:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 11:
                return null;
            case 12:
                return null;
            case 13:
                // Reading this static field makes sure ReturnOptionFragment's class is initialized
                // before the adapter is built. The later bindingProperties and PROPERTIES reads
                // follow the same pattern.
                KProperty[] kPropertyArr = ReturnOptionFragment.bindingProperties;
                // The DiffCallback receives two DiffComparator instances built with 1 and 2. Id 14
                // does the same for RefundPlanItemAdapter, using ItemDiffCallback 23 and 24.
                return new ReturnMethodMessageAdapter(new DiffCallback(new DiffComparator(1), new DiffComparator(2)));
            case 14:
                KProperty[] kPropertyArr2 = ReturnOptionFragment.bindingProperties;
                return new RefundPlanItemAdapter(new DiffCallback(new ItemDiffCallback(23), new ItemDiffCallback(24)));
            case 15:
                return new ArrayListSerializer(CityDtoSerializer.INSTANCE);
            case 16:
                return new ArrayListSerializer(CountyDtoSerializer.INSTANCE);
            case 17:
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            case 18:
                return new ArrayListSerializer(StoreDtoSerializer.INSTANCE);
            case 19:
                return new ArrayListSerializer(FenriLixCountriesDtoSerializer.INSTANCE);
            case 20:
                // Id 20 never returns a value: every invoke throws IllegalStateException with this
                // message.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 21:
                return new ArrayListSerializer(PriteRixDtoSerializer.INSTANCE);
            case 22:
                return new ArrayListSerializer(PriteRixTypeDtoSerializer.instance);
            case 23:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 24:
                KProperty[] kPropertyArr3 = AddressListFragment.bindingProperties;
                // Ids 24 and 25, and every id without a case, each get a new PopupDialogFragment.
                // They differ only in which class's static field is read first.
                return new PopupDialogFragment();
            case 25:
                KProperty[] kPropertyArr4 = SpeechSearchFragment.bindingProperties;
                return new PopupDialogFragment();
            case 26:
                return new ArrayListSerializer(ValidationCustomerInfoSerializer.INSTANCE);
            case 27:
                // Ids 27 and 28 leave the switch and return Unit.INSTANCE. Id 28 first reads
                // CollectionDetailFragment.bindingProperties.
                break;
            case 28:
                KProperty[] kPropertyArr5 = CollectionDetailFragment.bindingProperties;
                break;
            default:
                KProperty[] kPropertyArr6 = FilterFragment.PROPERTIES;
                return new PopupDialogFragment();
        }
        // Reached only through the breaks in cases 27 and 28, since every other case returns or
        // throws inside the switch.
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
