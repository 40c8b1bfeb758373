/*
 * Zero-argument function that reads an int from its o1.b_2 source and returns it boxed as an
 * Integer. It calls k() when kind is 0 and m() for any other kind.
 */
package app.gallery;

public final class IntProviderLambda implements gw0.a {
    public final int kind;
    public final o1.b_2 source;

    public IntProviderLambda(o1.b_2 state, int i) {
        this.kind = i;
        this.source = state;
    }

    @Override
    public final Object invoke() {
        int i;
        switch (this.kind) {
            case 0:
                i = this.source.k();
                break;
            case 1:
                i = this.source.m();
                break;
            default:
                i = this.source.m();
                break;
        }
        return Integer.valueOf(i);
    }
}
