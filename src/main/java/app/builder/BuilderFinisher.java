package app.builder;

/**
 * The string builder step that the events' toString calls: the prefix, the value, then the suffix.
 */
public final class BuilderFinisher {
    private BuilderFinisher() {
    }

    public static String concat(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The last steps of a toString: the value, the next field's label, its value and the suffix. */
    public static String finish(StringBuilder builder, String value, String label, String nextValue, String suffix) {
        builder.append(value);
        builder.append(label);
        builder.append(nextValue);
        builder.append(suffix);
        return builder.toString();
    }

    /** The same step under the name the home page list query's toString calls. */
    public static String wrap(long value, String prefix, String suffix) {
        return concat(value, prefix, suffix);
    }

    /** The same step under the name the store map's info-window click event calls. */
    public static String wrapLong(long value, String prefix, String suffix) {
        return concat(value, prefix, suffix);
    }
}
