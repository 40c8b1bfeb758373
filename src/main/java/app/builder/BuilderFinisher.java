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
}
