package app.onboarding;

import androidx.viewpager2.widget.ViewPager2;

import app.functions.Function0;
import app.kotlin.Unit;
import app.reflect.KProperty;
import app.tutorial.TutorialImageAdapter;

/**
 * One Function0 per tutorial action, chosen by $r8$classId: 0 goes back, 1 goes forward, 2 to 4
 * send view-model events, and any other value sends the same event as 2.
 */
public final class TutorialNavigationAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final TutorialFragment this$0;

    public /* synthetic */ TutorialNavigationAction(TutorialFragment tutorialFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = tutorialFragment;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        CardPointInfoSerializer cardPointInfoSerializer = CardPointInfoSerializer.INSTANCE;
        Unit unit = Unit.INSTANCE;
        TutorialFragment tutorialFragment = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                KProperty[] kPropertyArr = TutorialFragment.properties;
                // Stops on the first page instead of moving to index -1.
                if (tutorialFragment.getBinding130().viewPager.getCurrentItem() > 0) {
                    ViewPager2 viewPager2 = tutorialFragment.getBinding130().viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
                }
                return unit;
            case 1:
                KProperty[] kPropertyArr2 = TutorialFragment.properties;
                // The bound comes from the adapter's image list, so forward stops on the last
                // image. With an empty list the pager never moves.
                if (tutorialFragment.getBinding130().viewPager.getCurrentItem() < ((TutorialImageAdapter) tutorialFragment.viewModelFactory.getValue()).modelId.size() - 1) {
                    ViewPager2 viewPager22 = tutorialFragment.getBinding130().viewPager;
                    viewPager22.setCurrentItem(viewPager22.getCurrentItem() + 1);
                }
                return unit;
            case 2:
                KProperty[] kPropertyArr3 = TutorialFragment.properties;
                tutorialFragment.getViewModel().sendEvent(cardPointInfoSerializer);
                return unit;
            case 3:
                KProperty[] kPropertyArr4 = TutorialFragment.properties;
                tutorialFragment.getViewModel().sendEvent(AmountInfoDtoSerializer.INSTANCE);
                return unit;
            case 4:
                KProperty[] kPropertyArr5 = TutorialFragment.properties;
                tutorialFragment.getViewModel().sendEvent(BasketArgs.INSTANCE);
                return unit;
            default:
                KProperty[] kPropertyArr6 = TutorialFragment.properties;
                tutorialFragment.getViewModel().sendEvent(cardPointInfoSerializer);
                return unit;
        }
    }
}
