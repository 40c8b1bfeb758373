/*
 * Offers a shared Function3, INSTANCE, whose invoke ignores all three arguments and hands back
 * null rather than Unit.
 */
package app.coroutine;

/**
 * A no-op invoker.
 */
public final class NoOpInvoker implements kotlin.jvm.functions.Function3 {
	public static final NoOpInvoker INSTANCE = new NoOpInvoker();

	public NoOpInvoker() {
	}

	@Override
	public final Object invoke(Object first, Object second, Object third) {
		return null;
	}
}
