/*
 * One Function0 class that serves three suppliers for CommentSummaryViewModel, chosen by
 * $r8$classId. Id 0 reads the saved optionId and defaults to 0. Id 1 calls observeOption with the
 * product id as a string and an initial value of 0. Every other id builds the product's reviews
 * flow from the review repository, wrapped in a catching flow.
 */
package app.comments;

import app.checkout.coroutines.ProductDetailRepository;
import app.productdetail3.SecurityResourcesReaderKt;
import app.coroutines.flow.ChainedFlow;
import coroutines.flow.FlowBuilder;
import coroutines.flow.FlowKt;
import coroutines.flow.CatchingFlow;
import kotlinx.coroutines.CoroutineDispatcher;
import app.flow.ErrorEmitter;
import app.flow.FlowLambda;
import app.flow.CollectorSuspendLambda;
import reviewflow.LoadReviewsBlock;
import reviews.ReviewRepository;

public final class ProductDetailSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction; selects the branch that invoke runs.
     */
    public final int $r8$classId;
    public final CommentSummaryViewModel this$0;

    public ProductDetailSupplier(CommentSummaryViewModel commentSummaryViewModel, int i) {
        this.$r8$classId = i;
        this.this$0 = commentSummaryViewModel;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.$r8$classId) {
            case 0:
                Long optionId = (Long) this.this$0.savedStateHandle.get("optionId");
                // When optionId is absent from the saved state, the result is 0L, boxed as Long.
                result = optionId != null ? optionId : 0L;
                break;
            case 1:
                CommentSummaryViewModel viewModel = this.this$0;
                ProductDetailRepository productDetailRepository = viewModel.eventLogger;
                Integer initialValue = 0;
                // Uses the view model's eventLogger repository; the product id is passed as its
                // string form.
                result = SecurityResourcesReaderKt.observeOption(productDetailRepository, String.valueOf(viewModel.getProductId()), initialValue);
                break;
            default:
                CommentSummaryViewModel summaryViewModel = this.this$0;
                ReviewRepository repository = summaryViewModel.navigationHelper;
                // The same product id goes unchanged into the reviews block.
                Long productId = summaryViewModel.getProductId();
                // The reviews block for the current product is wrapped in a flow. CollectorSuspendLambda and
                // FlowLambda are chained around it, and ErrorEmitter guards the whole chain.
                LoadReviewsBlock block = new LoadReviewsBlock(repository, productId, null);
                FlowBuilder flowBuilder = new FlowBuilder(block);
                CoroutineDispatcher dispatcher = repository.dispatcher;
                CollectorSuspendLambda startAction = new CollectorSuspendLambda(2, null, 5);
                ChainedFlow startFlow = new ChainedFlow(startAction, flowBuilder);
                FlowLambda followUpAction = new FlowLambda(3, null, 4);
                ChainedFlow chainedFlow = new ChainedFlow(startFlow, followUpAction);
                ErrorEmitter catchAction = new ErrorEmitter(3, null, 4);
                // The assembled flow runs on the repository's dispatcher.
                result = FlowKt.flowOn(new CatchingFlow(chainedFlow, catchAction), dispatcher);
                break;
        }
        // The result type depends on the id: a Long for 0, otherwise whatever observeOption or
        // flowOn returns, so callers must cast according to the id they chose.
        return result;
    }
}
