/*
 * Reads the status code and message of a BaseResponse and offers them as an ErrorDetail. The
 * constructor fixes the response and a slot number in final fields. Neither getter caches
 * anything: each call goes back to the response. Each getter switches on the slot, but every
 * branch and the return after the switch read the same status field, so readers built with
 * different slots over one response give identical answers.
 */
package app.checkout.address3;

import app.network.model.BaseResponse;
import result.ErrorDetail;

public final class SlotValueReader implements ErrorDetail {

	/**
	 * Source of both values. If it is null, the first getStatus() call in either getter throws
	 * NullPointerException.
	 */
	public final BaseResponse holder;
	/**
	 * Only chooses a switch branch. Values 0 to 28 match a case, and every other int, negatives
	 * included, uses the return after the switch.
	 */
	public final int slot;

	// Every slot reads the same value from the response status.
	public @Override final Integer getCode() {
		// Each branch checks getStatus() for null and returns null in that case. Otherwise it
		// calls getStatus() again and returns that status's getCode(), which may itself be null
		// because the result is a boxed Integer.
		switch (slot) {
			case 0: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 1: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 2: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 3: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 4: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 5: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 6: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 7: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 8: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 9: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 10: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 11: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 12: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 13: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 14: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 15: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 16: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 17: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 18: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 19: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 20: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 21: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 22: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 23: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 24: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 25: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 26: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 27: return holder.getStatus() == null ? null : holder.getStatus().getCode();
			case 28: return holder.getStatus() == null ? null : holder.getStatus().getCode();
		}
		// Fallback for slots with no case. A reader with slot 100 returns the same code as a
		// reader with slot 0 over the same response.
		return holder.getStatus() == null ? null : holder.getStatus().getCode();
	}

	public @Override final String getMessage() {
		// Same structure as getCode(), but returns the status's getMessage(), and null when the
		// response carries no status.
		switch (slot) {
			case 0: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 1: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 2: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 3: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 4: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 5: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 6: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 7: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 8: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 9: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 10: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 11: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 12: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 13: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 14: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 15: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 16: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 17: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 18: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 19: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 20: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 21: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 22: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 23: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 24: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 25: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 26: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 27: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
			case 28: return holder.getStatus() == null ? null : holder.getStatus().getMessage();
		}
		// Covers any slot outside 0 to 28. For example, slot -3 lands here and returns the same
		// message that slot 12 would.
		return holder.getStatus() == null ? null : holder.getStatus().getMessage();
	}

	/**
	 * Assigns both fields without validation, so a null holder or an unusual slot is accepted here
	 * and only shows its effect when a getter is called.
	 */
	public SlotValueReader(BaseResponse holder, int slot) {
		this.slot = slot;
		this.holder = holder;
	}
}
