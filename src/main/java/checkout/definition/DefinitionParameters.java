/*
 * Holds a raw list of definition parameters; toString prints the class name directly followed by
 * the list as ListUtils.toList converts it.
 */
package checkout.definition;

import java.util.ArrayList;

import app.immutable.ListUtils;

public final class DefinitionParameters {
    public final ArrayList parameters;

    public DefinitionParameters(ArrayList parameters) {
        this.parameters = parameters;
    }

    @Override
    public final String toString() {
        return "DefinitionParameters" + ListUtils.toList(this.parameters);
    }
}
