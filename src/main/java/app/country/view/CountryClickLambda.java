/*
 * Zero-argument callback that sends a fixed event to the country fragment's view model each time
 * it is invoked.
 */
package app.country.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountryClickLambda implements Function0<Unit> {
    public final int kind;
    public final CountryFragment owner;

    public CountryClickLambda(CountryFragment countryFragment, int kind) {
        this.kind = kind;
        this.owner = countryFragment;
    }

    @Override
    public final Unit invoke() {
        // Kind 0 sends CountryClickEvent; every other kind, such as 1, sends CountryBackEvent.
        switch (this.kind) {
            case 0:
                this.owner.getViewModel().onAction(CountryClickEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.owner.getViewModel().onAction(CountryBackEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
