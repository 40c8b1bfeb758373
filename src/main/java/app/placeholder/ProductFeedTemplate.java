/*
 * Value object pairing a list of placeholders with a story JSON object, with equals, hashCode and
 * toString built from exactly those two fields.
 */
package app.placeholder;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ProductFeedTemplate {
    public final ArrayList placeholders;
    public final JSONObject storyJSON;

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise the other object must be a template whose
        // placeholders and story both compare equal.
        if (this != obj) {
            if (obj instanceof ProductFeedTemplate) {
                ProductFeedTemplate productFeedTemplate = (ProductFeedTemplate) obj;
                if (this.placeholders.equals(productFeedTemplate.placeholders) && this.storyJSON.equals(productFeedTemplate.storyJSON)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Placeholders hash times 31 plus the story hash, so templates that are equal under equals
        // share a hash.
        return this.storyJSON.hashCode() + (this.placeholders.hashCode() * 31);
    }

    @Override
    public final String toString() {
        ArrayList arrayList = this.placeholders;
        JSONObject jSONObject = this.storyJSON;
        StringBuilder sb = new StringBuilder("ProductFeedTemplate(placeholders=");
        sb.append(arrayList);
        sb.append(", storyJSON=");
        sb.append(jSONObject);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Both arguments are stored as given and must be non-null, since equals and hashCode call
     * methods on them.
     */
    public ProductFeedTemplate(ArrayList arrayList, JSONObject jSONObject) {
        this.placeholders = arrayList;
        this.storyJSON = jSONObject;
    }
}
