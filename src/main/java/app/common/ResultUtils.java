package app.common;

/**
 * The step of Kotlin's Result that resumed coroutine code runs on its result: a failed result
 * rethrows its exception, any other value passes.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
