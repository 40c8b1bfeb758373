/*
 * When invoked, passes the stored option model and the adapter's spanCount to one of the adapter's
 * listeners, chosen by id. Ids 0 and 4 go to the like listener and 1 and 5 to the dislike
 * listener. Id 3 goes to trackingHelper, and 2, 6 and every unlisted id go to the select listener.
 * spanCount is read from the adapter at invoke time, so a value changed after construction is the
 * one passed, and it may be null.
 */
package pelriro.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.ui.adapter2.ClickHandler;

import com.lcw.feature.precheckout.domain.model.pelriRo.BaseQuestionOptionUiModel;

public final class ItemClickAction implements Function0 {
    public final BaseQuestionOptionUiModel uiModel;
    public final PelriRoQuestionAdapter owner;
    /**
     * Routing code; several ids share a listener, so the same listener can be reached from
     * different click sources.
     */
    public final int id;

    public ItemClickAction(final PelriRoQuestionAdapter adapter, final BaseQuestionOptionUiModel uiModel, final int id) {
        this.id = id;
        this.owner = adapter;
        this.uiModel = uiModel;
    }

    @Override
    public final Object invoke() {
        switch(this.id) {
            // Ids outside 0 to 6, such as 9, take this branch and select the option, the same as
            // ids 2 and 6.
            default: {
                final PelriRoOptionAction selectListener = this.owner.selectListener;
                final BaseQuestionOptionUiModel option = this.uiModel;
                final Integer spanCount = this.owner.spanCount;
                selectListener.invoke(option, spanCount);
                break;
            }
            // Id 6 behaves exactly like id 2 and the default branch.
            case 6: {
                final PelriRoOptionAction selectListener2 = this.owner.selectListener;
                final BaseQuestionOptionUiModel uiModel = this.uiModel;
                final Integer spanCount2 = this.owner.spanCount;
                selectListener2.invoke(uiModel, spanCount2);
                break;
            }
            // Id 5 reports a dislike, the same as id 1.
            case 5: {
                final PelriRoOptionAction dislikeListener = this.owner.dislikeListener;
                final BaseQuestionOptionUiModel uiModel2 = this.uiModel;
                final Integer spanCount3 = this.owner.spanCount;
                dislikeListener.invoke(uiModel2, spanCount3);
                break;
            }
            // Id 4 reports a like, the same as id 0.
            case 4: {
                final PelriRoOptionAction likeListener = this.owner.likeListener;
                final BaseQuestionOptionUiModel uiModel3 = this.uiModel;
                final Integer spanCount4 = this.owner.spanCount;
                likeListener.invoke(uiModel3, spanCount4);
                break;
            }
            // Id 3 is the only id that reaches trackingHelper rather than a PelriRoOptionAction
            // listener.
            case 3: {
                final ClickHandler trackingHelper = this.owner.trackingHelper;
                final BaseQuestionOptionUiModel uiModel4 = this.uiModel;
                final Integer spanCount5 = this.owner.spanCount;
                trackingHelper.invoke(uiModel4, spanCount5);
                break;
            }
            // Id 2 selects the option.
            case 2: {
                final PelriRoOptionAction selectListener3 = this.owner.selectListener;
                final BaseQuestionOptionUiModel uiModel5 = this.uiModel;
                final Integer spanCount6 = this.owner.spanCount;
                selectListener3.invoke(uiModel5, spanCount6);
                break;
            }
            // Id 1 reports a dislike.
            case 1: {
                final PelriRoOptionAction dislikeListener2 = this.owner.dislikeListener;
                final BaseQuestionOptionUiModel uiModel6 = this.uiModel;
                final Integer spanCount7 = this.owner.spanCount;
                dislikeListener2.invoke(uiModel6, spanCount7);
                break;
            }
            // Id 0 reports a like; as the last case it needs no break.
            case 0: {
                final PelriRoOptionAction likeListener2 = this.owner.likeListener;
                final BaseQuestionOptionUiModel uiModel7 = this.uiModel;
                final Integer spanCount8 = this.owner.spanCount;
                likeListener2.invoke(uiModel7, spanCount8);
            }
        }
        return Unit.INSTANCE;
    }
}
