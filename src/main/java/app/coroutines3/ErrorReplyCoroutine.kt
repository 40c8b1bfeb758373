/*
 * Turns a caught Throwable into one Failure value sent downstream through a FlowCollector. The
 * class is a suspend function of the collector and the throwable, which is the same shape as the
 * handler that kotlinx.coroutines' Flow.catch takes, so the flow machinery supplies both arguments
 * when an upstream error is caught. The integer kind is fixed at construction, and the secondary
 * constructor discards its arity and completion arguments. Each call reads only kind and the
 * throwable's message. Nothing is kept between calls, so one instance can serve any number of
 * caught errors.
 */
package app.coroutines3

import app.network.ErrorModel
import kotlinx.coroutines.flow.FlowCollector
import result.Failure

/**
 * Emits a caught flow error as a [Failure] carrying the error's message;
 * [kind] selects which error value is built.
 */
class ErrorReplyCoroutine(val kind: Int) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /** The form of the callers that build it like a suspend lambda: its arity, no completion, the kind. */
    constructor(arity: Int, completion: kotlin.coroutines.Continuation<Any?>?, kind: Int) : this(kind)

    /**
     * Each invocation makes exactly one emit call, whatever the kind. Because emit suspends,
     * invoke returns only after the downstream collector has taken the Failure, and anything
     * thrown from emit leaves invoke unhandled. Only the throwable's message is copied, so its
     * type and stack trace do not reach the collector through this value.
     */
    override suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        err: Throwable,
    ) {
        // Kinds 0 to 27 map to error codes 1 to 29 and kind 28 to code 0. Every other kind
        // takes the final branch. A fresh value is built on each call, so emitted values never
        // share state.
        when (kind) {
            // Kinds 0 to 2 map to ErrorModel(code = kind + 1): kind 0 gives 1 and kind 2 gives 3.
            0 -> {
                // The message is copied after the ErrorModel is constructed and before Failure
                // wraps it. If the throwable has no message, err.message is null and the model's
                // message is set to null, since message accepts a nullable String here.
                collector.emit(
                    Failure(
                        ErrorModel(code = 1).apply { message = err.message },
                    ),
                )
            }

            1 -> {
                // The branches differ only in the code literal. Changing one literal changes the
                // value seen by every caller that passes that kind, and the other branches are
                // unaffected.
                collector.emit(
                    Failure(
                        ErrorModel(code = 2).apply { message = err.message },
                    ),
                )
            }

            2 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 3).apply { message = err.message },
                    ),
                )
            }

            // From kind 3 on, the code is kind + 2, so no kind produces ErrorModel(code = 4). For
            // example, kind 3 gives 5 and kind 27 gives 29. Renumbering a kind here shifts which
            // value its callers receive.
            3 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 5).apply { message = err.message },
                    ),
                )
            }

            4 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 6).apply { message = err.message },
                    ),
                )
            }

            5 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 7).apply { message = err.message },
                    ),
                )
            }

            6 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 8).apply { message = err.message },
                    ),
                )
            }

            7 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 9).apply { message = err.message },
                    ),
                )
            }

            8 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 10).apply { message = err.message },
                    ),
                )
            }

            9 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 11).apply { message = err.message },
                    ),
                )
            }

            // The mapping is one-to-one from kind 1 to kind 28, since each of those kinds has a
            // code of its own. Code 1 is the only code that more than one path produces.
            10 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 12).apply { message = err.message },
                    ),
                )
            }

            11 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 13).apply { message = err.message },
                    ),
                )
            }

            12 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 14).apply { message = err.message },
                    ),
                )
            }

            13 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 15).apply { message = err.message },
                    ),
                )
            }

            14 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 16).apply { message = err.message },
                    ),
                )
            }

            // Kinds 0 to 28 all have branches. A new kind added here must use a number outside
            // that range. A kind above 28 with no branch of its own falls to else and gets code 1.
            15 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 17).apply { message = err.message },
                    ),
                )
            }

            16 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 18).apply { message = err.message },
                    ),
                )
            }

            17 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 19).apply { message = err.message },
                    ),
                )
            }

            18 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 20).apply { message = err.message },
                    ),
                )
            }

            // Each branch builds and sends its value in one step. The emitted object is always a
            // Failure holding a new ErrorModel and is never the throwable itself.
            19 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 21).apply { message = err.message },
                    ),
                )
            }

            20 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 22).apply { message = err.message },
                    ),
                )
            }

            21 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 23).apply { message = err.message },
                    ),
                )
            }

            22 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 24).apply { message = err.message },
                    ),
                )
            }

            23 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 25).apply { message = err.message },
                    ),
                )
            }

            24 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 26).apply { message = err.message },
                    ),
                )
            }

            // Kind 25 plus 2 gives code 27. The kind + 2 rule holds up to kind 27 at code 29, and
            // the next branch departs from it.
            25 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 27).apply { message = err.message },
                    ),
                )
            }

            26 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 28).apply { message = err.message },
                    ),
                )
            }

            27 -> {
                collector.emit(
                    Failure(
                        ErrorModel(code = 29).apply { message = err.message },
                    ),
                )
            }

            // Kind 28 is the only kind that produces code 0.
            28 -> {
                // Code 1 comes from both kind 0 and the else branch, so a collector that sees code
                // 1 cannot tell kind 0 from a kind that has no branch.
                collector.emit(
                    Failure(
                        ErrorModel(code = 0).apply { message = err.message },
                    ),
                )
            }

            else -> {
                // Negative kinds and every kind above 28 land here and produce ErrorModel(code = 1). An
                // unknown kind therefore still emits a Failure rather than throwing.
                collector.emit(
                    Failure(
                        ErrorModel(code = 1).apply { message = err.message },
                    ),
                )
            }
        }
    }
}
