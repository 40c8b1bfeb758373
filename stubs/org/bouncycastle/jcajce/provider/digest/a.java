package org.bouncycastle.jcajce.provider.digest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the shrinker's outlined helpers that the code calls under this minified name (they
 * are not Bouncy Castle code): hash-combine steps of generated hashCode methods, string joins of
 * generated toString methods, and the size-then-items steps of hand-written Parcelable code.
 */
public final class a {
    private a() {
    }

    /** One step of a generated hashCode: (acc + value's hash) * multiplier. */
    public static int c(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** Reads one item with the creator into the list and returns the next index. */
    @SuppressWarnings("unchecked")
    public static <T> int d(Parcelable.Creator<?> creator, Parcel parcel, List<T> list, int index, int step) {
        list.add((T) creator.createFromParcel(parcel));
        return index + step;
    }

    /** One step of a generated hashCode for an object field. */
    public static int e(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Writes the size of the list. */
    public static void f(List<?> list, Parcel dest) {
        dest.writeInt(list.size());
    }

    public static String i(String first, String second, String third) {
        return first + second + third;
    }

    /** Writes the size of the list and returns an iterator over its items. */
    public static <T> Iterator<T> r(List<T> list, Parcel dest) {
        dest.writeInt(list.size());
        return list.iterator();
    }

    /** Writes the size of the list and returns an iterator over its items. */
    public static <T> Iterator<T> s(List<T> list, Parcel dest) {
        return r(list, dest);
    }

    public static void z(String firstLabel, String secondLabel, StringBuilder builder, boolean first, boolean second) {
        builder.append(firstLabel);
        builder.append(first);
        builder.append(secondLabel);
        builder.append(second);
    }
}
