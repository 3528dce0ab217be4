package util;

import java.util.Objects;

public final class Hashes {

    private Hashes() {
    }

    /** Hashes the values in order. */
    public static int hash(Object... values) {
        return Objects.hash(values);
    }
}
