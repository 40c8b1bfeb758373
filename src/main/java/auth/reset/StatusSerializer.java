package auth.reset;

import app.user.resetpassword.ResetPasswordResultDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class StatusSerializer {
    /**
     * Returns the static ResetPasswordResultDtoSerializer.INSTANCE instead of building a new one.
     */
    public final KSerializer serializer() {
        return ResetPasswordResultDtoSerializer.INSTANCE;
    }
}
