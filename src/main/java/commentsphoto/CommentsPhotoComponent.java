package commentsphoto;

import app.precheckout.commentsphoto.CommentsPhotoFragment;

/**
 * The fragment component's entry point that injects {@link CommentsPhotoFragment}'s fields; BaseHiltFragment casts
 * its component to this type before it injects.
 */
public interface CommentsPhotoComponent {
    void injectCommentsPhotoFragment(CommentsPhotoFragment fragment);
}
