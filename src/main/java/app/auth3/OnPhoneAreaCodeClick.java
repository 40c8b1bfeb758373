/*
 * Auth event for a tap on the phone area code. It has no state, so every instance equals every
 * other and all share one fixed hash code.
 */
package app.auth3;

public final class OnPhoneAreaCodeClick implements AuthEvent {

    public static final OnPhoneAreaCodeClick INSTANCE = new OnPhoneAreaCodeClick();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OnPhoneAreaCodeClick);
    }

    @Override
    public final int hashCode() {
        return -115165561;
    }

    @Override
    public final String toString() {
        return "OnPhoneAreaCodeClick";
    }
}
