/*
 * Volley error listener that passes each failed request on to coroutine code instead of handling
 * it inline. In onErrorResponse it builds a CoroutineScope from the ProductFetcher's dispatcher
 * and hands a0_2.y an ActionSuspendLambda that carries the ConstraintTracker, the VolleyError and
 * the fetcher.
 */
package app.datasource;

import app.checkout.address.ActionSuspendLambda;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import constraint.tracker.ConstraintTracker;

import sw0.a0_2;

public final class ActionDispatcher implements Response.ErrorListener {
    public final ConstraintTracker dispatcher;
    public final ProductFetcher viewModel;

    public ActionDispatcher(ProductFetcher productFetcher, ConstraintTracker constraintTracker) {
        this.viewModel = productFetcher;
        this.dispatcher = constraintTracker;
    }

    @Override
    public void onErrorResponse(VolleyError action) {
        ProductFetcher productFetcher = this.viewModel;
        a0_2.y(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(productFetcher.dispatcher), null, new ActionSuspendLambda(this.dispatcher, action, productFetcher, null, 28), 3);
    }
}
