package com.google.protobuf;

import java.util.Iterator;

/**
 * Stand-in for the shrinker's outlined helpers that the code calls under this minified name (they
 * are not protobuf code): the string joins of generated toString methods, a joined phone number,
 * and the throws that the shrinker left where a cast can never succeed.
 */
public final class q6_2 {
    private q6_2() {
    }

    /** prefix, first, middle, second, suffix: the toString of a class with two int fields. */
    public static String f(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    /** prefix, value, suffix: the toString of a class with one field. */
    public static String g(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The two parts joined, as an area code and a number. */
    public static String h(String first, String second) {
        return first + second;
    }

    /** Ends a toString whose builder stops before its last two flags. */
    public static String i(String middle, String suffix, StringBuilder builder, boolean first, boolean second) {
        return builder.append(first).append(middle).append(second).append(suffix).toString();
    }

    /** Ends a toString whose builder stops before its last flag. */
    public static String k(StringBuilder builder, boolean last, char end) {
        return builder.append(last).append(end).toString();
    }

    /** The failure of a cast of the value to a type that has no instances. */
    public static RuntimeException d(Object value) {
        return new ClassCastException(String.valueOf(value));
    }

    /** Takes the next element, whose cast to a type that has no instances fails. */
    public static RuntimeException e(Iterator<?> iterator) {
        return new ClassCastException(String.valueOf(iterator.next()));
    }
}
