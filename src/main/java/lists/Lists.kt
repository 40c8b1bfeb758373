package lists

// List steps of the mappers (app.mapper2.ModelMapper): a missing list maps to an empty one.

fun <T, R> Iterable<T>?.mapCollection(transform: (T) -> R): ArrayList<R> =
    this?.mapTo(ArrayList(), transform) ?: ArrayList()

fun <T, R> Iterable<T>?.mapCollectionDefault(transform: (T) -> R): ArrayList<R> = mapCollection(transform)

fun <T> Iterable<T>?.toArrayList(): ArrayList<T> = this?.toCollection(ArrayList()) ?: ArrayList()

/** The list as an ArrayList of its own (a copy), as the checkout mappers take it. */
fun <T> Iterable<T>?.asArrayList(): ArrayList<T> = toArrayList()

fun <T> Iterable<T>?.copyToArrayList(): ArrayList<T> = toArrayList()
