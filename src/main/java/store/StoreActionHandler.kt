package store

import app.store2.StoreActionLambda

/** Told of the store screen's actions (a StoreActionLambda) by the merged helpers that implement it. */
interface StoreActionHandler {
    fun onCallback(event: StoreActionLambda)
}
