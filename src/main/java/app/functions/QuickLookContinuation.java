package app.functions;

import com.lcw.feature.product.domain.model.product.QuickLookUiModel;
import com.belrator.android.R;
import similarproducts.ProductPayload;

/**
 * caseIndex 0 handles quick-look models and any other value handles similar-product payloads; each
 * sends exactly one event.
 */
public final class QuickLookContinuation extends xv0.i implements gw0.e_2 {
	public final WaitingEvaluationViewModel viewModel;
	public Object item;
	public final int caseIndex;

	public QuickLookContinuation(WaitingEvaluationViewModel viewModel, vv0.d_2 completion, int caseIndex) {
		super(2, completion);
		this.caseIndex = caseIndex;
		this.viewModel = viewModel;
	}

	@Override
	public final vv0.d_2 create(Object value, vv0.d_2 completion) {
		switch (this.caseIndex) {
			default: {
				// Any nonzero caseIndex becomes 1 in the copy, so only 0 and 1 reach invokeSuspend
				// from create.
				QuickLookContinuation similarLambda = new QuickLookContinuation(this.viewModel, completion, 1);
				similarLambda.item = value;
				return similarLambda;
			}
			case 0: {
				QuickLookContinuation quickLookLambda = new QuickLookContinuation(this.viewModel, completion, 0);
				quickLookLambda.item = value;
				return quickLookLambda;
			}
		}
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		switch (this.caseIndex) {
			case 0: {
				QuickLookContinuation lambda = (QuickLookContinuation) create((QuickLookUiModel) value, (vv0.d_2) completion);
				qv0.d0_2 unit = qv0.d0_2.a;
				// Returns unit directly and ignores the value that invokeSuspend returns.
				lambda.invokeSuspend(unit);
				return unit;
			}
			default: {
				QuickLookContinuation lambda = (QuickLookContinuation) create((ProductPayload) value, (vv0.d_2) completion);
				qv0.d0_2 unit = qv0.d0_2.a;
				lambda.invokeSuspend(unit);
				return unit;
			}
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		qv0.d0_2 unit = qv0.d0_2.a;
		ProductPayload similarRelatedProduct;
		QuickLookUiModel it;
        WaitingEvaluationViewModel  there = this.viewModel;
		switch (this.caseIndex) {
			case 0: {
				it = (QuickLookUiModel)this.item;
				wv0.a suspended = wv0.a.COROUTINE_SUSPENDED;
				tt.g_2.k(result);
				// The header title is resolved from R.string.quickLook each time the event is
				// built.
				there.events.send(new OpenQuickLookAction(it, there.stringResourceManager.getString(R.string.quickLook)));
				return unit;
			}
			default: {
				similarRelatedProduct = (ProductPayload)this.item;
				wv0.a suspended = wv0.a.COROUTINE_SUSPENDED;
				tt.g_2.k(result);
				// Only the similar-product list is forwarded, not the whole payload.
				there.events.send(new OpenSimilarProductsAction(similarRelatedProduct.similarProducts.productList));
				return unit;
			}
		}
	}
}
