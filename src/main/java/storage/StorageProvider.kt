package storage

/** Opens the storage a component keeps its data in, when it is first needed. */
fun interface StorageProvider {
    fun open(): Any?
}
