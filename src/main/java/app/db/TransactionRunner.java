/*
 * Closeable runner of transactions: transaction takes a boolean, a two-argument block and a
 * continuation.
 */
package app.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public interface TransactionRunner extends AutoCloseable {
	Object transaction(boolean z, Function2 function2, ContinuationImpl continuation);
}
