/*
 * Wraps any object as a key. Its toString text is what goes into a MessageDigest, while equals and
 * hashCode defer to the object itself.
 */
package app.keys;

import bh.f_2;

import java.security.MessageDigest;

import xh.e_2;

public final class ObjectSignature implements f_2 {
    public final Object object;

    public ObjectSignature(Object obj) {
        e_2.c(obj, "Argument must not be null");
        this.object = obj;
    }

    @Override
    public final void b(MessageDigest messageDigest) {
        // Two unequal objects that print the same text give the same digest bytes, even though
        // equals tells them apart.
        messageDigest.update(this.object.toString().getBytes(f_2.a));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectSignature) {
            return this.object.equals(((ObjectSignature) obj).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
