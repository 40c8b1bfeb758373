/*
 * Callback that, when invoked, sets the FilterFragment view model's value to one event chosen by
 * mode. Mode 0 sets CLEAR_FILTERS, mode 1 a PopupResult that does not apply filters, and any other
 * mode a PopupResult that applies them. Each branch returns d0_2.a.
 */
package product.filter;

import qv0.d0_2;

public final class FilterActionDispatcher implements gw0.a {
    public final int mode;
    public final FilterFragment target;

    public FilterActionDispatcher(FilterFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.target.getViewModel().setValue(AmountInfoDtoSerializer.CLEAR_FILTERS);
                return d0_2.a;
            case 1:
                this.target.getViewModel().setValue(new PopupResult(false));
                return d0_2.a;
            default:
                this.target.getViewModel().setValue(new PopupResult(true));
                return d0_2.a;
        }
    }
}
