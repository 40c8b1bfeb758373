package app.country.view;

import qv0.d0_2;

/**
 * Kind 0 sends CountryClickEvent; every other kind sends CountryBackEvent.
 */
public final class CountryClickLambda implements gw0.a {
    public final int kind;
    public final CountryFragment owner;

    public CountryClickLambda(CountryFragment countryFragment, int kind) {
        this.kind = kind;
        this.owner = countryFragment;
    }

    @Override
    public final Object invoke() {
        // The header gets kind 0 and the continue button kind 1.
        switch (this.kind) {
            case 0:
                this.owner.getViewModel().onAction(CountryClickEvent.INSTANCE);
                return d0_2.a;
            default:
                this.owner.getViewModel().onAction(CountryBackEvent.INSTANCE);
                return d0_2.a;
        }
    }
}
