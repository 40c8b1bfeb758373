/*
 * A CancellationException whose fillInStackTrace installs the shared empty stack trace instead of
 * walking the stack, so creating one costs little; the message is kept as given.
 */
package app.animation;

import util.ThrowableUtils;

import java.util.concurrent.CancellationException;

public final class LightweightCancellationException extends CancellationException {

    public LightweightCancellationException(String str) {
        super(str);
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(ThrowableUtils.EMPTY_STACK_TRACE);
        return this;
    }
}
