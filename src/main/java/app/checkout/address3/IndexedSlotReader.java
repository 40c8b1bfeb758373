package app.checkout.address3;

import app.network.model.BaseResponse;
import result.ErrorDetail;

/**
 * Reads a response's status code and message for ErrorDetail. The stored slot has no effect on the
 * result.
 */
public final class IndexedSlotReader implements ErrorDetail {

	public final BaseResponse holder;
	public final int slot;

	// Every slot reads the same value from the response status.
	public @Override final Integer getCode() {
		// Cases cover slots 0 to 28 only. Every other int, negative ones included, drops to the
		// same read after the switch, so no slot can throw or differ.
		switch (slot) {
			// A missing status yields a null Integer, which callers must check before unboxing. A
			// null holder throws NullPointerException before the status is reached.
			case 0: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 1: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 2: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 3: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 4: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 5: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 6: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 7: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 8: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 9: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 10: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 11: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 12: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 13: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 14: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 15: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 16: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 17: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 18: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 19: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 20: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 21: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 22: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 23: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 24: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 25: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 26: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 27: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
			case 28: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
		}
		// Only slots outside 0 to 28 get here. The value matches every case.
		return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
	}

	/**
	 * Mirrors getCode but returns the status message. The result is null when the response carries
	 * no status.
	 */
	public @Override final String getLabel() {
		switch (slot) {
			// A missing status gives null, not a fallback label.
			case 0: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 1: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 2: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 3: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 4: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 5: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 6: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 7: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 8: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 9: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 10: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 11: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 12: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 13: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 14: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 15: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 16: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 17: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 18: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 19: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 20: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 21: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 22: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 23: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 24: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 25: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 26: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 27: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
			case 28: return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
		}
		return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getMessage();
	}

	/**
	 * No argument is validated, and any slot value is kept as is. The status is read on each call
	 * through the stored holder, not at construction.
	 */
	public IndexedSlotReader(BaseResponse holder, int slot) {
		this.slot = slot;
		this.holder = holder;
	}
}
