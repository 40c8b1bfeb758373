/*
 * Evaluates a damped spring in closed form: from a position, a velocity and an elapsed time it
 * returns the new position and velocity around the equilibrium offset, picking the overdamped,
 * underdamped or critically damped formula by the damping ratio.
 */
package app.animation;

public final class SpringSolver {
    public double naturalFrequency;
    public float offset;
    public float dampingRatio;

    public final long updateState(float f, float f2, long j) {
        // Works on displacement from offset, which is added back to the position at the end.
        float f3 = f - this.offset;
        // j is divided by 1000, so with a natural frequency per second j counts milliseconds.
        double d = j / 1000.0;
        float damping = this.dampingRatio;
        double d2 = (double) damping * damping;
        double frequency = this.naturalFrequency;
        double d3 = -damping * frequency;
        double d4;
        double d5;
        double d6;
        double d7;
        // Exact float compares send a ratio of exactly 1 to the critical branch; anything above
        // uses two real decay rates, anything below a decaying oscillation.
        if (damping > 1.0F) {
            double d8 = Math.sqrt(d2 - 1) * frequency;
            double d9 = d3 + d8;
            double d10 = d3 - d8;
            double d11 = f3;
            double d12 = (d10 * d11 - f2) / (d10 - d9);
            double d13 = d11 - d12;
            double d14 = d10 * d;
            double d15 = Math.exp(d14) * d13;
            double d16 = d * d9;
            d4 = Math.exp(d16) * d12 + d15;
            d5 = Math.exp(d14) * (d13 * d10);
            d6 = Math.exp(d16) * (d12 * d9);
            d7 = d6 + d5;
        } else if (damping != 1.0F) {
            double d8 = 1;
            double d9 = Math.sqrt(d8 - d2) * frequency;
            double d10 = f3;
            double d11 = (-d3 * d10 + f2) * (d8 / d9);
            double d12 = d9 * d;
            double d13 = d * d3;
            double exp = Math.exp(d13);
            double d14 = Math.cos(d12) * d10;
            d4 = (Math.sin(d12) * d11 + d14) * exp;
            double exp1 = Math.exp(d13);
            double d15 = Math.sin(d12) * (-d9 * d10);
            d7 = (Math.cos(d12) * (d9 * d11) + d15) * exp1 + d3 * d4;
        } else {
            // E.g. ratio 1, frequency 10, displacement 1, velocity 0 and j 100 give t 0.1 and d9
            // 10, so position 2 * e^-1 ≈ 0.736 and velocity -10 * e^-1 ≈ -3.68.
            double d8 = f3;
            double d9 = frequency * d8 + f2;
            double d10 = -frequency * d;
            double d11 = d * d9 + d8;
            d4 = Math.exp(d10) * d11;
            d5 = Math.exp(d10) * d11 * -this.naturalFrequency;
            d6 = Math.exp(d10) * d9;
            d7 = d6 + d5;
        }
        // packs position (high 32 bits) and velocity (low 32 bits) as raw float bits
        long position = Float.floatToRawIntBits((float) (d4 + this.offset));
        // Masking the velocity bits to 32 stops a negative float's sign-extended int from
        // overwriting the position half.
        return Float.floatToRawIntBits((float) d7) & 0xffffffffL | position << 32;
    }

}
