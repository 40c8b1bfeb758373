/*
 * Exposes the status of a BaseResponse through the ErrorDetail interface, so code that works with
 * a message and a code can read a response's outcome without handling the response type. The
 * constructor stores the response and a variant number, and nothing else happens until a getter is
 * called. Each getter asks the held response for its status again on every call, caches nothing,
 * and unwraps either the message or the code from that status. When the response has no status,
 * both getters return null instead of throwing.
 */
package app.config3;

import app.network.model.BaseResponse;
import app.network.model.ResponseStatus;

import result.ErrorDetail;

public final class MetadataSource implements ErrorDetail {

	/**
	 * Selects a branch in both switches, but every value from 0 to 28 and any other value,
	 * negative or large, runs the same lookup, so neither getter's result depends on it.
	 */
	public final int variant;
	/**
	 * Must be non-null: the constructor does not check it, and each getter calls getStatus on it,
	 * so a null holder throws NullPointerException at the first getter call.
	 */
	public final BaseResponse holder;
	
	public MetadataSource(BaseResponse target, int variant) {
		this.variant = variant;
		this.holder = target;
	}
	
	@Override
	public final String getMessage() {
		// The null check guards only the status object; a status whose own message is null also
		// yields null, so a null result cannot tell a missing status from an empty one.
		switch (variant) {
			case 0: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 1: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 2: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 3: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 4: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 5: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 6: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 7: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 8: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 9: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 10: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 11: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 12: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 13: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 14: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 15: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 16: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 17: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 18: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 19: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 20: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 21: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 22: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 23: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 24: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 25: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 26: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 27: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			case 28: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
			// Values outside 0 to 28 land here and behave exactly like the numbered cases.
			default: { ResponseStatus status = holder.getStatus(); return status != null ? status.getMessage() : null; }
		}
	}
	
	@Override
	public final Integer getCode() {
		// Callers that unbox the result into an int must check for null first, or a response
		// without a status throws NullPointerException where the value is unboxed.
		switch (variant) {
			case 0: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 1: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 2: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 3: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 4: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 5: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 6: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 7: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 8: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 9: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 10: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 11: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 12: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 13: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 14: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 15: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 16: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 17: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 18: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 19: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 20: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 21: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 22: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 23: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 24: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 25: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 26: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 27: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			case 28: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
			default: { ResponseStatus status = holder.getStatus(); return status != null ? status.getCode() : null; }
		}
	}
}
