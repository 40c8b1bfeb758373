/*
 * Holds five p_2 marker objects, each created once from its own name and the number 1, for code
 * that works with states and results.
 */
package app.coroutine;

import masterpass.core.p_2;

public abstract class StateConstants {
	public static final p_2 STATE_REG = new p_2("STATE_REG", 1);
	public static final p_2 STATE_COMPLETED = new p_2("STATE_COMPLETED", 1);
	public static final p_2 STATE_CANCELLED = new p_2("STATE_CANCELLED", 1);
	public static final p_2 NO_RESULT = new p_2("NO_RESULT", 1);
	public static final p_2 PARAM_CLAUSE_0 = new p_2("PARAM_CLAUSE_0", 1);
}
