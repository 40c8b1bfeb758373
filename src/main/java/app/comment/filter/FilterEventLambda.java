/*
 * A no-argument callback whose behaviour is chosen by an index fixed at construction: it either
 * sends a fixed event to the fragment's view model or builds an adapter for that fragment.
 */
package app.comment.filter;

import comment.ui.filter.CommentFilterAdapter;

import qv0.d0_2;

public final class FilterEventLambda implements gw0.a {
    public final int index;
    public final CommentFilterFragment owner;

    public FilterEventLambda(CommentFilterFragment commentFilterFragment, int i) {
        this.index = i;
        this.owner = commentFilterFragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 and 1 both send AmountInfoDtoSerializer.INSTANCE, 2 sends
        // AddressListEvent.INSTANCE and 3 sends FilterActionEvent.INSTANCE, each returning d0_2.a.
        int index = this.index;
        AmountInfoDtoSerializer amountInfoDtoSerializer = AmountInfoDtoSerializer.INSTANCE;
        d0_2 unit = d0_2.a;
        CommentFilterFragment commentFilterFragment = this.owner;
        switch (index) {
            case 0: {
                nw0.l_2[] properties = CommentFilterFragment.bindingProperties;
                commentFilterFragment.getViewModel().onEvent(amountInfoDtoSerializer);
                return unit;
            }
            case 1: {
                nw0.l_2[] properties = CommentFilterFragment.bindingProperties;
                commentFilterFragment.getViewModel().onEvent(amountInfoDtoSerializer);
                return unit;
            }
            case 2: {
                nw0.l_2[] properties = CommentFilterFragment.bindingProperties;
                commentFilterFragment.getViewModel().onEvent(AddressListEvent.INSTANCE);
                return unit;
            }
            case 3: {
                nw0.l_2[] properties = CommentFilterFragment.bindingProperties;
                commentFilterFragment.getViewModel().onEvent(FilterActionEvent.INSTANCE);
                return unit;
            }
            default: {
                nw0.l_2[] properties = CommentFilterFragment.bindingProperties;
                // Any other index, negative ones included, builds a new CommentFilterAdapter for
                // the fragment on every call instead of returning d0_2.a.
                return new CommentFilterAdapter(commentFilterFragment);
            }
        }
    }
}
