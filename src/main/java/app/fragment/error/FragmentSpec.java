package app.fragment.error;

import androidx.fragment.app.j0_2;

/**
 * Adds no state of its own; the detail and message go unchanged to the base exception.
 */
public final class FragmentSpec extends FragmentException {
	
	public FragmentSpec(j0_2 detail, String message) {
		super(detail, message);
	}
}
