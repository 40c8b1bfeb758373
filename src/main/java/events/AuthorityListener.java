package events;

import app.images.DrawableResult;

public interface AuthorityListener {

    /**
     * Callback that receives a DrawableResult.
     */
    void onAuthority(DrawableResult result);
}
