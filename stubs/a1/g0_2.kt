// Stand-in for androidx.collection's list view of an ObjectList under the shrinker's name, as
// com/bumptech/glide/PeltedorMappingKt.kt's filterItems caches it on the list: the elements of
// [list] from [start] on.
@file:Suppress("ClassName")

package a1

import app.scatter.i0_2

class g0_2<E>(private val list: i0_2<E>, private val start: Int) : AbstractList<E>() {
    override val size: Int
        get() = list.b - start

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("Index $index, size $size")
        return list.a_3[start + index] as E
    }
}
