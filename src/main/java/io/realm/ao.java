package io.realm;

/**
 * Class representing the sort directions.
 */
public enum ao {
    /**
     * Sort ascending.
     */
    ASCENDING(true),

    /**
     * Sort descending.
     */
    DESCENDING(false);

    /**
     * True for ASCENDING, false for DESCENDING; a() returns it unchanged.
     */
    private final boolean c;

    ao(boolean ascending) {
        this.c = ascending;
    }

    /**
     * Returns true for the ascending direction.
     */
    public boolean a() {
        return c;
    }
}
