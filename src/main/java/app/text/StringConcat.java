package app.text;

/**
 * The string joins that data classes' toString() builds: a value between a prefix and a suffix.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
