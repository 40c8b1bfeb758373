/*
 * Intent value carrying a detected object's number. It is compared and hashed by that number
 * alone, so two instances with the same number are equal.
 */
package app.selectproduct;

import app.callbacks2.StringBuilderFactory;

public final class OnDetectedObjectClick implements BrickUi {
    public final int number;

    public OnDetectedObjectClick(int number) {
        this.number = number;
    }

    /** The detected object's number, under the name the view model reads it by. */
    public final int getDetectedItemId() {
        return number;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnDetectedObjectClick)) {
            return false;
        }
        OnDetectedObjectClick other = (OnDetectedObjectClick) o;
        // Identity plays no part: any two clicks with the same number compare equal.
        return number == other.number;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(number);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.concat(number, "OnDetectedObjectClick(number=", ")");
    }
}
