/*
 * Interface exposing the shared AutofillHintConstants instance as a constant to its implementors.
 */
package autofill;

public interface AutofillHintHolder {
    public static final AutofillHintConstants INSTANCE = AutofillHintConstants.INSTANCE;
}
