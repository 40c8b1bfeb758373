/*
 * Hands out CancelOrderResponseSerializer.INSTANCE as a d_2 through serializer(), and the holder
 * keeps no state of its own.
 */
package app.cancel.dto;

import dx0.d_2;

public final class SerializerHolder {
	public final d_2 serializer() {
		return CancelOrderResponseSerializer.INSTANCE;
	}
}
