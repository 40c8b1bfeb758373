/*
 * Steps through char codes from first toward last by step, returning last as the final value.
 */
package app.chars

/**
 * An [Iterator] over a sequence of [Char] values.
 */
internal class CharProgressionIterator(first: Char, last: Char, val step: Int) : Iterator<Char> {
    private val end = last.toInt()
    private var hasMore = if (step > 0) first <= last else first >= last
    private var nextValue = if (hasMore) first.toInt() else end

    override fun hasNext(): Boolean = hasMore

    override fun next(): Char {
        val value = nextValue
        // With 'a', 'c' and step 1 it yields a, b, c; one more call throws.
        if (value == end) {
            if (!hasMore) throw kotlin.NoSuchElementException()
            hasMore = false
        } else {
            nextValue += step
        }
        return value.toInt().toChar()
    }
}
