/*
 * Continuation for ProductDetailMapper.loadModelOptions carrying a ProductDetailUiModel and a
 * ModelOptionResponseDto; invokeSuspend saves the resumed value, sets bit 31 of resultMask and
 * calls loadModelOptions(null, this).
 */
package app.product.detail;

import app.coroutines.internal.CoroutineContinuation;

import com.lcw.feature.product.domain.model.product.ProductDetailUiModel;

import product.data.dto.ModelOptionResponseDto;

public final class ProductDetailContinuation extends CoroutineContinuation {
    public ProductDetailUiModel product;
    public ModelOptionResponseDto source;
    public int resultMask;

    public ProductDetailContinuation(ProductDetailMapper mapper, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.owner = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultMask |= Integer.MIN_VALUE;
        return this.owner.loadModelOptions(null, this);
    }

    /**
     * Declared after the methods yet, like every field, in place before the constructor body runs,
     * where owner is assigned.
     */
    public Object result;
    public final ProductDetailMapper owner;
}
