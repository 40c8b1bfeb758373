/*
 * Singleton event asking the fragment to navigate up; every instance equals every other and shares
 * one fixed hash code.
 */
package app.action;

public final class NavigateToBack implements ScreenEvent {

    public static final NavigateToBack INSTANCE = new NavigateToBack();
    public NavigateToBack() {
    }
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof NavigateToBack == false) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return -252655122;
    }

    public final String toString() {
        return "NavigateToBack";
    }
}
