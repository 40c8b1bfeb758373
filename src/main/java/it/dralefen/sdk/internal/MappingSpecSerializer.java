/*
 * Turns a MappingSpec into a JSONObject with fixed keys, or into that object's JSON text. The two
 * overrides cast their Object argument and delegate to toJsonObject or toJsonString.
 */
package it.dralefen.sdk.internal;

import org.json.JSONException;
import org.json.JSONObject;

class MappingSpecSerializer extends BaseResponseSerializer {

    @Override
    public String serialize(Object object) {
        return toJsonString((MappingSpec) object);
    }

    @Override
    public JSONObject convertToJsonObject(Object object) {
        return toJsonObject((MappingSpec) object);
    }

    public JSONObject toJsonObject(MappingSpec mappingSpec) {
        JSONObject jsonObject = null;
        // A null spec gives a null object, and toJsonString then returns null. For each field, a
        // null getter value leaves its key out, because org.json's put with a null value removes
        // the mapping.
        if (mappingSpec != null) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("description", mappingSpec.getDescription());
                jsonObject.put("headline", mappingSpec.getHeadline());
                jsonObject.put("identifier", mappingSpec.getId());
                jsonObject.put("imageURL", mappingSpec.getImageUrl());
                jsonObject.put("name", mappingSpec.getName());
                jsonObject.put("price", mappingSpec.getPrice());
                jsonObject.put("thumbnailURL", mappingSpec.getThumbnailUrl());
                jsonObject.put("url", mappingSpec.getUrl());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    public String toJsonString(MappingSpec mappingSpec) {
        String jsonString = null;
        JSONObject jsonObject = toJsonObject(mappingSpec);
        if (jsonObject != null) {
            jsonString = jsonObject.toString();
        }
        return jsonString;
    }
}
