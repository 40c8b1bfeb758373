package app.collection

import androidx.collection.ScatterSet

/**
 * Stand-in for the Compose runtime's set view of a ScatterSet (ScatterSetWrapper, internal to the
 * library), through which app.checkout.address.DispatchingLambda (kinds 3 and 4) reads a snapshot's
 * changed objects: the backing set (set).
 */
class ObjectSetBackedSet<E>(val set: ScatterSet<E>) : Set<E> by set.asSet()
