/*
 * Abstract ObserveFilterLambda with prepare and loadItems hooks; the flag goes to the superclass.
 */
package app.nav;

import java.util.List;

public abstract class ResultLoader extends ObserveFilterLambda {

    public abstract Object prepare();

    public abstract List loadItems(Object layoutName);

    public ResultLoader(boolean stateChecking) {
        super(stateChecking);
    }
}
