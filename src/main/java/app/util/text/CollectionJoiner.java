/*
 * Joins list items into one string between a prefix and a postfix. Items go through transform when
 * one is given. Otherwise text is appended as is, Characters as chars, and anything else through
 * toString. fail throws UnsupportedOperationException with the given message.
 */
package app.util.text;

import kotlin.jvm.functions.Function1;

import java.util.List;

public abstract class CollectionJoiner {
    // Bits of mask pick defaults: 1 the ", " separator, 2 and 4 drop the bracketed prefix and postfix, 0x20 no transform.
    public static String joinToString(List list, String separator, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        String postfix = "";
        // Without bit 2 the prefix is "[\n\t". For example, mask 0x27 on [a, b] gives "a, b", and
        // mask 0x25 gives "[\n\ta, b".
        String prefix = (mask & 2) != 0 ? "" : "[\n\t";
        if ((mask & 4) == 0) {
            postfix = "\n]";
        }
        if ((mask & 0x20) != 0) {
            transform = null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefix);
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object item = list.get(index);
            // isText stays true for a null item, so null takes the CharSequence path and the
            // builder appends "null".
            boolean isText = true;
            // count starts at 0, so separators go only before the second and later items. An empty
            // list yields just prefix plus postfix.
            if (++count > 1) {
                stringBuilder.append(separator);
            }
            if (transform != null) {
                // The transform's result is cast to CharSequence, so it must return text.
                stringBuilder.append((CharSequence) transform.invoke(item));
            } else {
                if (item != null) {
                    isText = item instanceof CharSequence;
                }
                if (isText) {
                    stringBuilder.append((CharSequence) item);
                } else if (item instanceof Character) {
                    stringBuilder.append(((Character) item).charValue());
                } else {
                    stringBuilder.append(item.toString());
                }
            }
        }
        stringBuilder.append(postfix);
        return stringBuilder.toString();
    }

    /**
     * Always throws and never returns normally.
     */
    public static final void fail(String s) {
        throw new UnsupportedOperationException(s);
    }
}
