/*
 * Resolver over a list of candidates that picks how they are resolved from the first candidate and
 * reports a single result only when there is exactly one candidate and it is single.
 */
package app.reflect.registry;

import candidates.Candidate;
import strategies.ListStrategy;
import strategies.SingleStrategy;
import strategies.Strategy;
import resolvers.Resolver;

import java.util.ArrayList;
import java.util.List;

public final class ResultListHolder implements Resolver {
    public final ArrayList<Candidate> items;

    public ResultListHolder(ArrayList<Candidate> items) {
        this.items = items;
    }

    public ResultListHolder() {
        // Starts empty, so strategy throws IndexOutOfBoundsException until an item is added.
        this(new ArrayList());
    }

    @Override
    public Strategy strategy() {
        return ((Candidate) this.items.get(0)).isSingle() ? new SingleStrategy(this.items, 1) : new ListStrategy(this.items);
    }

    @Override
    public List<Candidate> items() {
        return this.items;
    }

    @Override
    public boolean isSingle() {
        // Two single candidates give false here, though strategy would still pick SingleStrategy
        // for them.
        return this.items.size() == 1 && ((Candidate) this.items.get(0)).isSingle();
    }
}
