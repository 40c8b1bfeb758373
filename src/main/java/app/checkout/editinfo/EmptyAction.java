/*
 * Shared stateless no-op callback: invoking INSTANCE does nothing and returns Unit.
 */
package app.checkout.editinfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
