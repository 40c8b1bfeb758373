/*
 * Builds a table indexed by AddressType ordinal in which ShippingAddress maps to 1 and every other
 * constant stays 0, for switching on address type.
 */
package app.checkout6;

public abstract class AddressTypeSwitchMap {
    public static final int[] $SwitchMap$app$checkout6$AddressType;

    static {
        int[] is = new int[AddressType.values().length];
        try {
            is[AddressType.ShippingAddress.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$checkout6$AddressType = is;
    }
}
