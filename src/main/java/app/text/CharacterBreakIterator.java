package app.text;

import java.text.BreakIterator;

import textbreak.TextBreakIterator;

/** Character boundaries taken from the JDK's character BreakIterator over the text as a String. */
public final class CharacterBreakIterator extends TextBreakIterator {
  public final BreakIterator iterator;

  public CharacterBreakIterator(CharSequence text) {
    iterator = BreakIterator.getCharacterInstance();
    // The text is copied to a String once here; later changes to a mutable CharSequence are not
    // seen.
    iterator.setText(text.toString());
  }

  @Override public int preceding(int offset) {
    // Returns BreakIterator.DONE when no boundary exists.
    return iterator.preceding(offset);
  }

  @Override public int following(int offset) {
    return iterator.following(offset);
  }
}
