/*
 * Serializable BaseResponse subclass with one ResultItem field, left null by the constructor,
 * which passes only seen and status to BaseResponse.
 */
package pelriro.model;

import app.network.model.BaseResponse;
import app.network.model.ResponseStatus;
import kotlinx.serialization.Serializable;

@Serializable
public final class PelriRoProfileCommonResponse extends BaseResponse {
   public static final PelriRoProfileCommonResponseCompanion Companion = new PelriRoProfileCommonResponseCompanion();
   public ResultItem result;

   public PelriRoProfileCommonResponse(int seen, ResponseStatus status) {
      super(seen, status);
   }
}
