/*
 * Event carrying the collection id, name and edit type for opening the edit-collection screen;
 * NavigationEventLambda turns it into an EditCollection destination. Equality and hashing both use
 * exactly these three strings.
 */
package app.collection.detail;

import app.callbacks2.StringBuilderFactory;
import app.functions.TextFormatter;
import app.util11.CommonUtils;

public final class OpenEditCollectionEvent implements CollectionDetailEvent {
   public final String collectionId;
   public final String collectionName;
   public final String editCollectionType;

   public OpenEditCollectionEvent(String collectionId, String collectionName, String editCollectionType) {
      this.collectionId = collectionId;
      this.collectionName = collectionName;
      this.editCollectionType = editCollectionType;
   }

   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         boolean matches;
         // Compares all three strings with String.equals called on this instance's fields, so
         // those fields must not be null.
         if (other instanceof OpenEditCollectionEvent && this.collectionId.equals(((OpenEditCollectionEvent)other).collectionId) && this.collectionName.equals(((OpenEditCollectionEvent)other).collectionName) && this.editCollectionType.equals(((OpenEditCollectionEvent)other).editCollectionType)) {
            matches = result;
         } else {
            matches = false;
         }

         result = matches;
      }

      return result;
   }

   public final int hashCode() {
      // Mixes collectionId, collectionName and editCollectionType with multiplier 31 and a fixed
      // constant, so equal events get equal hashes.
      int hash = TextFormatter.hashCombineString(this.collectionId.hashCode() * 31, 31, this.collectionName);
      return (this.editCollectionType.hashCode() + hash) * 31 + 254029855;
   }

   public final String toString() {
      // The text also names previousFragment=CollectionDetailFragment, matching the fixed value
      // that NavigationEventLambda puts in the destination.
      return CommonUtils.appendString(StringBuilderFactory.buildFields("OpenEditCollectionFragment(collectionId=", this.collectionId, ", collectionName=", this.collectionName, ", editCollectionType="), this.editCollectionType, ", previousFragment=CollectionDetailFragment)");
   }
}
