// Stand-ins for DataStore's internal states of its data (internal to the served library) under the
// names the app's decompiled code reads: a read that failed ([ReadFailure]: the version it was read at
// and the error it rethrows), the data read ([DataReady]: its value), nothing read yet
// ([PendingState]) and a closed store ([ClosedState]).
package datastore

abstract class DataState(@JvmField val version: Int)

class ReadFailure(version: Int, @JvmField val error: Throwable) : DataState(version)

class DataReady(@JvmField val value: Any?, version: Int) : DataState(version)

object PendingState : DataState(-1)

class ClosedState : DataState(Int.MAX_VALUE)
