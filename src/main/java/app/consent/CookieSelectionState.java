/*
 * Immutable value of the three optional cookie switches, carried by ConsentViewModel's cookie
 * state flow and shown by CookieSelectionCollector. equals and hashCode compare all three flags,
 * so the state flow treats two selections with equal flags as the same value and does not re-emit.
 */
package app.consent;

public final class CookieSelectionState {
    public final boolean isAdvertisingCookieEnabled;
    public final boolean isFunctionalCookieEnabled;
    public final boolean isPerformanceCookieEnabled;

    
    /**
     * Arguments go performance, functional, advertising, unlike the field declaration order.
     */
    public CookieSelectionState(boolean isPerformanceCookieEnabled, boolean isFunctionalCookieEnabled, boolean isAdvertisingCookieEnabled) {
        super();
        this.isPerformanceCookieEnabled = isPerformanceCookieEnabled;
        this.isFunctionalCookieEnabled = isFunctionalCookieEnabled;
        this.isAdvertisingCookieEnabled = isAdvertisingCookieEnabled;
    }

    // kotlin-generated synthetic helper for `copy()` with default args
    public static CookieSelectionState copy$default(
            CookieSelectionState cookieSelectionState,
            boolean isPerformanceCookieEnabled,
            boolean isFunctionalCookieEnabled,
            boolean isAdvertisingCookieEnabled,
            int mask) {
        // Each set mask bit keeps the source's flag instead of the argument: bit 1 performance, 2
        // functional, 4 advertising. Example: mask 5 on (true, false, true) with arguments (false,
        // true, false) gives (true, true, true).
        if ((mask & 1) != 0) {
            isPerformanceCookieEnabled = cookieSelectionState.isPerformanceCookieEnabled;
        }
        if ((mask & 2) != 0) {
            isFunctionalCookieEnabled = cookieSelectionState.isFunctionalCookieEnabled;
        }
        if ((mask & 4) != 0) {
            isAdvertisingCookieEnabled = cookieSelectionState.isAdvertisingCookieEnabled;
        }
        return new CookieSelectionState(isPerformanceCookieEnabled, isFunctionalCookieEnabled, isAdvertisingCookieEnabled);
    }

    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CookieSelectionState(isPerformanceCookieEnabled=");
        builder.append(this.isPerformanceCookieEnabled);
        builder.append(", isFunctionalCookieEnabled=");
        builder.append(this.isFunctionalCookieEnabled);
        builder.append(", isAdvertisingCookieEnabled=");
        builder.append(this.isAdvertisingCookieEnabled);
        builder.append(")");
        return builder.toString();
    }

    
    @Override
    public int hashCode() {
        // Example: all true hashes to (1231 * 31 + 1231) * 31 + 1231 = 1222383, since
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        int result = Boolean.hashCode(this.isPerformanceCookieEnabled);
        result = result * 31 + Boolean.hashCode(this.isFunctionalCookieEnabled);
        return result * 31 + Boolean.hashCode(this.isAdvertisingCookieEnabled);
    }

    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CookieSelectionState)) {
            return false;
        }
        CookieSelectionState state = (CookieSelectionState) other;
        if (this.isPerformanceCookieEnabled != state.isPerformanceCookieEnabled) {
            return false;
        }
        if (this.isFunctionalCookieEnabled != state.isFunctionalCookieEnabled) {
            return false;
        }
        return this.isAdvertisingCookieEnabled == state.isAdvertisingCookieEnabled;
    }
}
