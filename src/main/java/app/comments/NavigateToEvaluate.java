/*
 * Stateless singleton event on which the comments screen opens product evaluation; equality is by
 * type alone, and the hash and text are fixed constants.
 */
package app.comments;

public final class NavigateToEvaluate implements NavigationEvent, ClickCallback {
    public static final NavigateToEvaluate INSTANCE = new NavigateToEvaluate();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToEvaluate)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -2132446504;
    }

    public String toString() {
        return "NavigateToEvaluate";
    }
}
