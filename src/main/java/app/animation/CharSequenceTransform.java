package app.animation;

import kotlin.jvm.functions.Function1;

/**
 * The transform that CollectionJoiner.joinToString applies to each item: it turns the item into
 * the text that is joined.
 */
public interface CharSequenceTransform extends Function1<Object, CharSequence> {
}
