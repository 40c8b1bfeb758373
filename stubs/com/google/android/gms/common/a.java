package com.google.android.gms.common;

/**
 * Stand-in for a shrinker's outlined toString helper that the code calls under this minified name
 * (it is not Play services code): appends a label, a boolean field and the closing text.
 */
public final class a {
    private a() {
    }

    public static String n(StringBuilder sb, String label, boolean value, String suffix) {
        sb.append(label);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
