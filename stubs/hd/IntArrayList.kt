// Stand-in for the growable int list the shrinker named hd.IntArrayList (the indexes a caller marks).
package hd

class IntArrayList(initialCapacity: Int) {
    private var values = IntArray(maxOf(initialCapacity, 4))

    var size: Int = 0
        private set

    fun add(value: Int) {
        if (size == values.size) values = values.copyOf(size * 2)
        values[size++] = value
    }

    operator fun get(index: Int): Int {
        if (index !in 0 until size) throw IndexOutOfBoundsException("$index of $size")
        return values[index]
    }
}
