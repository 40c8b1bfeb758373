package app.config3;

import app.network.model.BaseResponse;
import app.network.model.ResponseStatus;

import result.ErrorDetail;

/**
 * Every accessor reads the status of the held response; holder must not be null, or each call
 * throws NullPointerException.
 */
public final class MetadataSource implements ErrorDetail {

	/**
	 * The variant is kept only to pick a switch branch. Every value, including any outside 0 to
	 * 28, reaches code that reads the same status field.
	 */
	public final int variant;
	public final BaseResponse holder;
	
	public MetadataSource(BaseResponse target, int variant) {
		this.variant = variant;
		this.holder = target;
	}
	
	/**
	 * Returns null when the response has no status; otherwise returns the status message, which
	 * may itself be null.
	 */
	@Override
	public final String getMessage() {
		// No branch checks the variant for range, so the default branch takes any value above 28
		// or below 0.
		switch (variant) {
			case 0: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 1: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 2: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 3: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 4: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 5: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 6: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 7: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 8: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 9: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 10: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 11: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 12: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 13: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 14: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 15: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 16: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 17: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 18: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 19: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 20: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 21: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 22: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 23: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 24: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 25: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 26: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 27: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			case 28: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
			default: { ResponseStatus status = holder.status; return status != null ? status.message : null; }
		}
	}
	
	/**
	 * Returns null when the response has no status; otherwise returns the status code as an
	 * Integer.
	 */
	@Override
	public final Integer getCode() {
		// As in getMessage, any variant gives the same result, so callers cannot tell instances
		// apart by variant through this method.
		switch (variant) {
			case 0: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 1: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 2: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 3: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 4: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 5: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 6: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 7: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 8: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 9: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 10: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 11: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 12: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 13: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 14: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 15: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 16: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 17: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 18: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 19: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 20: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 21: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 22: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 23: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 24: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 25: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 26: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 27: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			case 28: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
			default: { ResponseStatus status = holder.status; return status != null ? status.code : null; }
		}
	}
}
