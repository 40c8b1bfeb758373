package app.coroutines3

import errors.ErrorMessage
import kotlinx.coroutines.flow.FlowCollector
import result.Failure

/**
 * Emits a caught flow error as a [Failure] carrying the error's message;
 * [kind] selects which error value is built.
 */
class ErrorReplyCoroutine(val kind: Int) {
    /**
     * Emits exactly one Failure per call, so a collector that resumes after an error receives a
     * single value for it. The message is copied from err.message as is, so a throwable without a
     * message yields a value whose message is null.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        err: Throwable,
    ) {
        // Kinds 0 to 27 map to an ErrorValue and kind 28 to an ErrorMessage. Every other kind
        // takes the final branch. A fresh value is built on each call, so emitted values never
        // share state.
        when (kind) {
            // Kinds 0 to 2 map to ErrorValue(kind + 1): kind 0 gives 1 and kind 2 gives 3.
            0 -> {
                collector.emit(
                    Failure(
                        ErrorValue(1).apply { message = err.message },
                    ),
                )
            }

            1 -> {
                collector.emit(
                    Failure(
                        ErrorValue(2).apply { message = err.message },
                    ),
                )
            }

            2 -> {
                collector.emit(
                    Failure(
                        ErrorValue(3).apply { message = err.message },
                    ),
                )
            }

            // From kind 3 on, the code is kind + 2, so no kind produces ErrorValue(4). For
            // example, kind 3 gives 5 and kind 27 gives 29. Renumbering a kind here shifts which
            // value its callers receive.
            3 -> {
                collector.emit(
                    Failure(
                        ErrorValue(5).apply { message = err.message },
                    ),
                )
            }

            4 -> {
                collector.emit(
                    Failure(
                        ErrorValue(6).apply { message = err.message },
                    ),
                )
            }

            5 -> {
                collector.emit(
                    Failure(
                        ErrorValue(7).apply { message = err.message },
                    ),
                )
            }

            6 -> {
                collector.emit(
                    Failure(
                        ErrorValue(8).apply { message = err.message },
                    ),
                )
            }

            7 -> {
                collector.emit(
                    Failure(
                        ErrorValue(9).apply { message = err.message },
                    ),
                )
            }

            8 -> {
                collector.emit(
                    Failure(
                        ErrorValue(10).apply { message = err.message },
                    ),
                )
            }

            9 -> {
                collector.emit(
                    Failure(
                        ErrorValue(11).apply { message = err.message },
                    ),
                )
            }

            10 -> {
                collector.emit(
                    Failure(
                        ErrorValue(12).apply { message = err.message },
                    ),
                )
            }

            11 -> {
                collector.emit(
                    Failure(
                        ErrorValue(13).apply { message = err.message },
                    ),
                )
            }

            12 -> {
                collector.emit(
                    Failure(
                        ErrorValue(14).apply { message = err.message },
                    ),
                )
            }

            13 -> {
                collector.emit(
                    Failure(
                        ErrorValue(15).apply { message = err.message },
                    ),
                )
            }

            14 -> {
                collector.emit(
                    Failure(
                        ErrorValue(16).apply { message = err.message },
                    ),
                )
            }

            15 -> {
                collector.emit(
                    Failure(
                        ErrorValue(17).apply { message = err.message },
                    ),
                )
            }

            16 -> {
                collector.emit(
                    Failure(
                        ErrorValue(18).apply { message = err.message },
                    ),
                )
            }

            17 -> {
                collector.emit(
                    Failure(
                        ErrorValue(19).apply { message = err.message },
                    ),
                )
            }

            18 -> {
                collector.emit(
                    Failure(
                        ErrorValue(20).apply { message = err.message },
                    ),
                )
            }

            19 -> {
                collector.emit(
                    Failure(
                        ErrorValue(21).apply { message = err.message },
                    ),
                )
            }

            20 -> {
                collector.emit(
                    Failure(
                        ErrorValue(22).apply { message = err.message },
                    ),
                )
            }

            21 -> {
                collector.emit(
                    Failure(
                        ErrorValue(23).apply { message = err.message },
                    ),
                )
            }

            22 -> {
                collector.emit(
                    Failure(
                        ErrorValue(24).apply { message = err.message },
                    ),
                )
            }

            23 -> {
                collector.emit(
                    Failure(
                        ErrorValue(25).apply { message = err.message },
                    ),
                )
            }

            24 -> {
                collector.emit(
                    Failure(
                        ErrorValue(26).apply { message = err.message },
                    ),
                )
            }

            25 -> {
                collector.emit(
                    Failure(
                        ErrorValue(27).apply { message = err.message },
                    ),
                )
            }

            26 -> {
                collector.emit(
                    Failure(
                        ErrorValue(28).apply { message = err.message },
                    ),
                )
            }

            27 -> {
                collector.emit(
                    Failure(
                        ErrorValue(29).apply { message = err.message },
                    ),
                )
            }

            // Kind 28 is the only kind that produces ErrorMessage(0) instead of an ErrorValue.
            28 -> {
                collector.emit(
                    Failure(
                        ErrorMessage(0).apply { message = err.message },
                    ),
                )
            }

            else -> {
                // Negative kinds and every kind above 28 land here and produce ErrorMessage(1). An
                // unknown kind therefore still emits a Failure rather than throwing.
                collector.emit(
                    Failure(
                        ErrorMessage(1).apply { message = err.message },
                    ),
                )
            }
        }
    }
}
