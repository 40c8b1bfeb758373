package product;

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;

import app.coroutines.internal.CoroutineContinuation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.checkout.remote.MultiDelegate;

/**
 * State of a suspended mapProductCardsWithoutCampaignTimes call; its fields carry that call's values across
 * suspension.
 */
public final class ProductContinuation extends CoroutineContinuation {
    public int label;
    public Collection list;
    public boolean productInfo;
    public int index;
    public int count;
    public int position;
    public int offset;
    public long addedAddress;
    public int total;
    public long sizeInfo;
    public float from1;
    public long sizes1;
    public long timestamp;
    public String error;
    public String init;
    public String config;
    public Collection list1;
    public String insetInfo;
    public String title;
    public String subtitle;
    public String caption;
    public String description;
    public String category;
    public Object address;
    public Iterator iterator;
    public ProductEventInfoUiModel type;
    public ArrayList modelId;
    public final MultiDelegate owner;
    public boolean imageCache;
    public boolean visible;
    public boolean enabled;

    public ProductContinuation(MultiDelegate owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.address = result;
        // Stores the result and sets the top bit of label to mark a resumption, then re-enters
        // mapProductCardsWithoutCampaignTimes with this object instead of new arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapProductCardsWithoutCampaignTimes(false, null, this);
    }
}
