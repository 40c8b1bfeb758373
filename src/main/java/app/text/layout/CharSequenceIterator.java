/*
 * Adapts a CharSequence to java.text.CharacterIterator over indices 0 up to a given limit, which
 * may be less than the text's length. position is the only mutable state. It may equal the limit,
 * and there current returns DONE. Moves past either end clamp rather than wrap.
 */
package app.text.layout;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
   public final int endOffset;
   public final CharSequence text;
   public int position;

   /**
    * textLimit must not exceed charSequence.length(), because charAt is called at indices up to
    * textLimit - 1.
    */
   public CharSequenceIterator(CharSequence charSequence, int textLimit) {
     this.text = charSequence;
     this.endOffset = textLimit;
     this.position = 0;
   }

   @Override
   public Object clone() {
     try {
         // super.clone copies fields shallowly, so a clone shares the text but moves its own
         // position.
         return super.clone();
      } catch (CloneNotSupportedException exception) {
         throw new InternalError();
      }
   }

   @Override
   public char current() {
     int currentPosition = this.position;
     return currentPosition == this.endOffset ? CharacterIterator.DONE : this.text.charAt(currentPosition);
   }

   @Override
   public char first() {
     this.position = 0;
      return this.current();
   }

   @Override
   public int getBeginIndex() {
     return 0;
   }

   @Override
   public int getEndIndex() {
     return this.endOffset;
   }

   @Override
   public int getIndex() {
     return this.position;
   }

   @Override
   public char last() {
     // For an empty range, position is set to the limit, 0, and DONE is returned.
     if (this.endOffset == 0) {
         this.position = this.endOffset;
         return CharacterIterator.DONE;
      } else {
         this.position = this.endOffset - 1;
         return this.text.charAt(this.position);
      }
   }

   @Override
   public char next() {
     // With limit 3 at position 2, newPosition 3 reaches the limit, so position stays 3 and DONE
     // is returned. Calling next again still leaves position at 3.
     int newPosition = this.position + 1;
      this.position = newPosition;
      int endIdx = this.endOffset;
      if (newPosition >= endIdx) {
         this.position = endIdx;
         return CharacterIterator.DONE;
      }
      return this.text.charAt(newPosition);
   }

   @Override
   public char previous() {
     int curPos = this.position;
     // At index 0, previous returns DONE without moving.
     if (curPos <= 0) {
         return CharacterIterator.DONE;
      } else {
         this.position = curPos - 1;
         return this.text.charAt(this.position);
      }
   }

   @Override
   public char setIndex(int indexParam) {
     // The limit itself is an allowed index, and setIndex(limit) returns DONE.
     if (indexParam <= this.endOffset && indexParam >= 0) {
         this.position = indexParam;
         return this.current();
      } else {
         throw new IllegalArgumentException("invalid position");
      }
   }
}
