/*
 * Immutable snapshot of three password rule results (letter, digit, minimum length) plus whether
 * the contract error shows. RegisterStateObserver, with a nonzero variant, turns it into icons,
 * colors, descriptions and visibility.
 */
package app.register;

import app.dispatch4.HashHelper;

import com.google.protobuf.q6_2;

public final class RegisterState {
    public final boolean letterConditionMet;
    public final boolean digitConditionMet;
    public final boolean minLengthConditionMet;
    public final boolean contractErrorVisible;

    public RegisterState(boolean letterConditionMet, boolean digitConditionMet, boolean minLengthConditionMet, boolean contractErrorVisible) {
        this.letterConditionMet = letterConditionMet;
        this.digitConditionMet = digitConditionMet;
        this.minLengthConditionMet = minLengthConditionMet;
        this.contractErrorVisible = contractErrorVisible;
    }

    /**
     * Mask i picks which fields come from registerState instead of from the arguments: bit 1 is
     * letter, 2 is digit, 4 is length and 8 is contract error. contractErrorVisible has no
     * argument, so it becomes true unless bit 8 is set. For example, copy(s, true, false, false,
     * 14) keeps s's digit, length and contract values and sets letter to true, while mask 7 yields
     * contractErrorVisible true.
     */
    public static RegisterState copy(RegisterState registerState, boolean letterConditionMet, boolean digitConditionMet, boolean minLengthConditionMet, int i) {
        boolean contractErrorVisible = true;
        if ((i & 1) != 0) {
            letterConditionMet = registerState.letterConditionMet;
        }
        if ((i & 2) != 0) {
            digitConditionMet = registerState.digitConditionMet;
        }
        if ((i & 4) != 0) {
            minLengthConditionMet = registerState.minLengthConditionMet;
        }
        if ((i & 8) != 0) {
            contractErrorVisible = registerState.contractErrorVisible;
        }
        // Throws NullPointerException for a null registerState even when the mask reads no field
        // from it.
        registerState.getClass();
        return new RegisterState(letterConditionMet, digitConditionMet, minLengthConditionMet, contractErrorVisible);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterState)) {
            return false;
        }
        RegisterState registerState = (RegisterState) other;
        if (this.letterConditionMet != registerState.letterConditionMet) {
            return false;
        }
        if (this.digitConditionMet != registerState.digitConditionMet) {
            return false;
        }
        if (this.minLengthConditionMet != registerState.minLengthConditionMet) {
            return false;
        }
        return this.contractErrorVisible == registerState.contractErrorVisible;
    }

    public final int hashCode() {
        // Folds the four flags in field order with factor 31, using the same fields that equals
        // compares.
        return Boolean.hashCode(this.contractErrorVisible) + HashHelper.hashCombineBoolean(HashHelper.hashCombineBoolean(Boolean.hashCode(this.letterConditionMet) * 31, 31, this.digitConditionMet), 31, this.minLengthConditionMet);
    }

    public final String toString() {
        return q6_2.i(", contractErrorVisible=", ")", new StringBuilder("RegisterState(letterConditionMet=").append(this.letterConditionMet).append(", digitConditionMet=").append(this.digitConditionMet).append(", minLengthConditionMet="), this.minLengthConditionMet, this.contractErrorVisible);
    }
}
