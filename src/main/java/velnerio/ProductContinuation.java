/*
 * Continuation state for VelneRioViewModel.fetchProducts. It holds a product, the value the
 * continuation is resumed with, and a label.
 */
package velnerio;

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductContinuation extends ContinuationImpl {
    public ProductBoxUiModel product;
    public Object result;
    public int label;
    public final VelneRioViewModel viewModel;

    public ProductContinuation(VelneRioViewModel velneRioViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = velneRioViewModel;
    }

    /**
     * On resume, stores the incoming value and sets the top bit of label. It then re-enters
     * fetchProducts with null for the second argument and this object as the continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VelneRioViewModel.fetchProducts(this.viewModel, null, this);
    }
}
