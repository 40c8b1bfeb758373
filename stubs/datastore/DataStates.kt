// Stand-ins for DataStore's internal states of its data (internal to the served library) under the
// names the app's decompiled code reads: a read that failed ([ReadFailure]: the version it was read at
// and the error it rethrows).
package datastore

abstract class DataState(@JvmField val version: Int)

class ReadFailure(version: Int, @JvmField val error: Throwable) : DataState(version)
