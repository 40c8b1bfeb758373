package commentsort;

import app.selection.AllCommentSortFragment;

/**
 * The fragment component's entry point that injects {@link AllCommentSortFragment}'s fields; BaseHiltFragment casts
 * its component to this type before it injects.
 */
public interface AllCommentSortComponent {
    void injectAllCommentSortFragment(AllCommentSortFragment fragment);
}
