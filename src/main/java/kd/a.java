/*
 * Immutable value of ten fields, four longs, two ints, two p_2 and two f0_2, with equality and
 * hashing across every field.
 */
package kd;

import java.util.Arrays;

import app.media.source.p_2;

import wc.f0_2;

public final class a {
   public final long j;
   public final p_2 h;
   public final long i;
   public final long e;
   public final int g;
   public final f0_2 f;
   public final long a;
   public final int c;
   public final p_2 d;
   public final f0_2 b;

   public a(long a, f0_2 b, int c, p_2 d, long e, f0_2 f, int g, p_2 h, long i, long j) {
      this.a = a;
      this.b = b;
      this.c = c;
      this.d = d;
      this.e = e;
      this.f = f;
      this.g = g;
      this.h = h;
      this.i = i;
      this.j = j;
   }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (obj != null) {
                Class<?> otherClass = obj.getClass();
                // Needs the exact runtime class; null and objects of other types fall through to
                // false.
                if (a.class == otherClass) {
                    a other = (a)obj;
                    // Primitive fields are compared first with ==, then the four object fields go
                    // through ei.c_2.k; any mismatch gives false.
                    if (!(this.a == other.a) || !(this.c == other.c) || !(this.e == other.e) || !(this.g == other.g) || !(this.i == other.i) || !(this.j == other.j) || !ei.c_2.k(this.b, other.b) || !ei.c_2.k(this.d, other.d) || !ei.c_2.k(this.f, other.f) || !ei.c_2.k(this.h, other.h)) {
                        result = false;
                    }
                    return result;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Boxes all ten fields in constructor order, a to j, for Arrays.hashCode, so each field's
        // own hashCode feeds in and a null field counts as 0.
        Object[] values = new Object[]{this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j};
        return Arrays.hashCode(values);
    }
}
