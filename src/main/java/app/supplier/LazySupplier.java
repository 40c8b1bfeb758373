/*
 * Hands out one of the four objects held by a ServiceHolder, and the index fixed at construction
 * chooses which one. The field is read again and cast on every get(), so nothing is cached, and a
 * later change to the holder shows up on the next call.
 */
package app.supplier;

import app.diff.DiffItemCallback;

import app.basket.BasketArgs;

import app.cardpoint.CardPointInfoSerializer;

import app.inject.Supplier;

import app.core.ServiceHolder;

import app.util9.AppUtils;

public final class LazySupplier implements Supplier {
    public final int index;
    public final ServiceHolder source;

    public LazySupplier(ServiceHolder serviceHolder, int i) {
        this.index = i;
        this.source = serviceHolder;
    }

    @Override // app.inject.Supplier
    public final Object get() {
        // Index 0 maps to primary, 1 to secondary and 2 to tertiary.
        switch (this.index) {
            case 0:
                // The cast throws ClassCastException if the field holds an object of another type.
                DiffItemCallback serviceApiFactory = (DiffItemCallback) this.source.primary;
                AppUtils.requireNonNull(serviceApiFactory);
                return serviceApiFactory;
            case 1:
                CardPointInfoSerializer retrofit = (CardPointInfoSerializer) this.source.secondary;
                AppUtils.requireNonNull(retrofit);
                return retrofit;
            case 2:
                BasketArgs converterFactory = (BasketArgs) this.source.tertiary;
                AppUtils.requireNonNull(converterFactory);
                return converterFactory;
            // Every other index, negative ones and anything above 2 included, falls through to
            // quaternary.
            default:
                BasketArgs payRequestApiForServices = (BasketArgs) this.source.quaternary;
                AppUtils.requireNonNull(payRequestApiForServices);
                return payRequestApiForServices;
        }
    }
}
