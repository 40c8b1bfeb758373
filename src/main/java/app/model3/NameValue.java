/*
 * Serializable, immutable pair of a name and a value string, with no validation, so either may be
 * null.
 */
package app.model3;

import java.io.Serializable;

public final class NameValue implements Serializable {
    public final String name;
    public final String value;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
