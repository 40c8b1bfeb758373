/*
 * Pairs a RegisterFragment owner with an AtomicReference that starts out holding null.
 */
package editor.commands;

import app.register.RegisterFragment;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder {
    public final AtomicReference pending;
    public final RegisterFragment owner;

    public AtomicHolder(RegisterFragment owner) {
        this.owner = owner;
        pending = new AtomicReference<>(null);
    }
}
