package product;

import com.lcw.feature.product.domain.model.product.ProductItemUiModel;

import app.coroutines.internal.CoroutineContinuation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.checkout.remote.MultiDelegate;

/**
 * State of a suspended mapProductCards call; its fields carry that call's values across
 * suspension.
 */
public final class ProductItemContinuation extends CoroutineContinuation {
    public boolean addedAddress;
    public long addressList;
    public String config;
    public Collection list;
    public Collection list1;
    public String modelId;
    public ArrayList path;
    public ProductItemUiModel productInfo;
    public String styleList;
    public Object type;
    public int label;
    public boolean from;
    public Iterator iterator;
    public boolean pdpViewModel;
    public boolean enabled;
    public String imageURL;
    public String insetPadding;
    public int index;
    public int count;
    public String inset;
    public long sizeList;
    public float errorInfo;
    public int position;
    public int offset;
    public String widthValue;
    public String title;
    public String subtitle;
    public int total;
    public final MultiDelegate owner;

    public ProductItemContinuation(MultiDelegate owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.type = result;
        // Stores the result and sets the top bit of label to mark a resumption, then re-enters
        // mapProductCards with this object instead of new arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapProductCards(false, null, this);
    }
}
