// Room's kind of transaction (deferred, immediate, exclusive) under the shrinker's name, as
// app/db/PaymentSuspendLambda.kt's kind 0 runs a block in one: the served Transactor.SQLiteTransactionType.
@file:Suppress("ClassName")

package n9

typealias m0 = androidx.room.Transactor.SQLiteTransactionType
