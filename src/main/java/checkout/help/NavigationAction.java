/*
 * Zero-argument callback that runs one of four screen actions on a ConsumerProtectionFragment,
 * chosen by index. Index 0 navigates up, while 1, 2 and every other value send BasketArgs,
 * AmountInfoDto or AmountInfoDtoSerializer.INSTANCE to the view model's onAction. Each branch
 * returns Unit.
 */
package checkout.help;

import app.nav.NavController;
import app.navigation2.AppNavigator;
import com.lcw.navigation.DefaultNavigator;
import gw0.Function0;
import qv0.Unit;

public final class NavigationAction implements Function0 {
    public final int index;
    public final ConsumerProtectionFragment owner;

    public NavigationAction(ConsumerProtectionFragment consumerProtectionFragment, int i) {
        this.index = i;
        this.owner = consumerProtectionFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        ConsumerProtectionFragment consumerProtectionFragment = this.owner;
        switch (i) {
            case 0: {
                nw0.l_2[] properties = ConsumerProtectionFragment.PROPERTIES;
                // The navigator must be a DefaultNavigator, because it is cast before navigateUp;
                // any other implementation throws ClassCastException.
                AppNavigator navigator = consumerProtectionFragment.getNavigator();
                NavController analyticsComponent = consumerProtectionFragment.getAnalyticsComponent();
                ((DefaultNavigator) navigator).navigateUp(analyticsComponent);
                return unit;
            }
            case 1: {
                nw0.l_2[] properties = ConsumerProtectionFragment.PROPERTIES;
                // Passes the shared BasketArgs instance, so repeated calls send the same object.
                consumerProtectionFragment.getViewModel().onAction(BasketArgs.INSTANCE);
                return unit;
            }
            case 2: {
                nw0.l_2[] properties = ConsumerProtectionFragment.PROPERTIES;
                consumerProtectionFragment.getViewModel().onAction(AmountInfoDto.INSTANCE);
                return unit;
            }
            // Index 3 and any other value not from 0 to 2 land here.
            default: {
                nw0.l_2[] properties = ConsumerProtectionFragment.PROPERTIES;
                consumerProtectionFragment.getViewModel().onAction(AmountInfoDtoSerializer.INSTANCE);
                return unit;
            }
        }
    }
}
