/*
 * Serves several tutorial button actions through one Function0, with $r8$classId choosing the
 * action. Ids 0 and 1 move the fragment's ViewPager2 back or forward one page inside its bounds.
 * Ids 3 and 4 send AddressListEvent and BasketArgs to the fragment's view model. Id 2 and any
 * other id send CardPointInfoSerializer.
 */
package app.onboarding;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TutorialNavigationAction implements Function0<Unit> {
    public final /* synthetic */ int $r8$classId;
    public final TutorialFragment this$0;

    public /* synthetic */ TutorialNavigationAction(TutorialFragment tutorialFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = tutorialFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        CardPointInfoSerializer cardPointInfoSerializer = CardPointInfoSerializer.INSTANCE;
        Unit unit = Unit.INSTANCE;
        TutorialFragment tutorialFragment = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                // On the first page (index 0) going back does nothing.
                if (tutorialFragment.getBinding().viewPager.getCurrentItem() > 0) {
                    ViewPager2 viewPager2 = tutorialFragment.getBinding().viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
                }
                return unit;
            case 1:
                // The upper bound is the last index of the adapter's modelId list: with 3 images,
                // forward moves only while the current page is below 2.
                if (tutorialFragment.getBinding().viewPager.getCurrentItem() < tutorialFragment.getGraphList().modelId.size() - 1) {
                    ViewPager2 viewPager22 = tutorialFragment.getBinding().viewPager;
                    viewPager22.setCurrentItem(viewPager22.getCurrentItem() + 1);
                }
                return unit;
            case 2:
                // Case 2 and the default branch send the same event.
                tutorialFragment.getViewModel().handleEvent(cardPointInfoSerializer);
                return unit;
            case 3:
                tutorialFragment.getViewModel().handleEvent(AddressListEvent.INSTANCE);
                return unit;
            case 4:
                tutorialFragment.getViewModel().handleEvent(BasketArgs.INSTANCE);
                return unit;
            default:
                tutorialFragment.getViewModel().handleEvent(cardPointInfoSerializer);
                return unit;
        }
    }
}
