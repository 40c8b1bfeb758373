package hashing;

/** Hash mixing steps that the media ids' hashCode methods share. */
public final class HashCodes {
    private HashCodes() {
    }

    /** Adds the hash of {@code value} to {@code seed} and multiplies by {@code factor}: (527 + h) * 31 for a first field. */
    public static int combine(int seed, int factor, Object value) {
        return (seed + value.hashCode()) * factor;
    }
}
