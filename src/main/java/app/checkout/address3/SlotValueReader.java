package app.checkout.address3;

import app.network.model.BaseResponse;
import result.ErrorDetail;

/**
 * Exposes a response's status code and message through ErrorDetail. The slot chosen at
 * construction never changes which value is read.
 */
public final class SlotValueReader implements ErrorDetail {

	public final BaseResponse holder;
	public final int slot;

	// Every slot reads the same value from the response status.
	public @Override final Integer getCode() {
		// Slots 0 to 28 each have a case, but any other int, including negative values, falls
		// through to the identical read after the switch. No slot value throws or yields a
		// different code.
		switch (slot) {
			// A response without a status gives a null code. Because the return type is Integer,
			// callers must check for null before unboxing. A null holder throws
			// NullPointerException here.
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
		// Reached only for slots outside 0 to 28. It returns exactly what the cases return.
		return holder.getResponseStatus() == null ? null : holder.getResponseStatus().getCode();
	}

	/**
	 * Same lookup as getCode, but it returns the status message. The result is null when the
	 * response has no status.
	 */
	public @Override final String getLabel() {
		switch (slot) {
			// As with codes, a missing status yields null rather than a default label.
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
	 * Neither argument is checked, so any slot is accepted. Only the holder reference is kept, so
	 * the status is looked up again on every call rather than captured here.
	 */
	public SlotValueReader(BaseResponse holder, int slot) {
		this.slot = slot;
		this.holder = holder;
	}
}
