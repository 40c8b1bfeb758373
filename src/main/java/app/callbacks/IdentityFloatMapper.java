/*
 * FloatMapper that returns its input unchanged; for example, 2.5 maps to 2.5.
 */
package app.callbacks;

public final class IdentityFloatMapper implements FloatMapper {
    @Override
    public final float map(float f) {
        return f;
    }
}
