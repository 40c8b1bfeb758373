// Stand-ins for DataStore's store core (DataStoreImpl, internal to the served library) under the
// names app/masterpass/otp/PaymentSuspendLambda.kt (its last kind) reads: its read of the current
// state and the counter of the data's version; a failed read is a datastore.ReadFailure.
package storage

typealias ReadFailure = datastore.ReadFailure

interface DataStoreCore {
    /** The version counter shared by the store's processes. */
    val counterSource: VersionCounter

    /** Reads the data's current state, under the store's lock when [requireLock] is set. */
    suspend fun readState(requireLock: Boolean): datastore.DataState

    interface VersionCounter {
        suspend fun currentVersion(): Int
    }
}
