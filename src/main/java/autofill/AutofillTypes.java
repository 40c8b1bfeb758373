/*
 * Holds one shared AndroidContentDataType instance for use as a constant.
 */
package autofill;

public final class AutofillTypes {
    public static final AndroidContentDataType CONTENT_TYPE = new AndroidContentDataType();
}
