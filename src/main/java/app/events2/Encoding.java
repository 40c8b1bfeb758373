/*
 * Immutable wrapper around a name string that may not be null, compared, hashed and printed by
 * that name alone.
 */
package app.events2;

import app.util11.CommonUtils;

public final class Encoding {
    public final String name;

    /**
     * A null name throws NullPointerException with the message name is null, so name is never null
     * afterwards.
     */
    public Encoding(String str) {
        String str2 = str;
        if (str2 != null) {
            this.name = str2;
            return;
        }
        throw new NullPointerException("name is null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        // For example, name a hashes to 97, and 97 ^ 1000003 gives 999970.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Encoding{name=\"");
        return CommonUtils.appendString(sb, this.name, "\"}");
    }
}
