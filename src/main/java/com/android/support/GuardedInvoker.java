package com.android.support;

/**
 * Guard values for ViewEffectUtils' wrappers and ScannerAddress's state machines. invokerLevel()
 * opens its guards, invokerFlag makes ViewEffectUtils.flagValue() negative, and offset ^ 0xffffff5c
 * is 15, the length of the table's slice at 1.
 */
public class GuardedInvoker {
    private static final int START_OFFSET = -173;

    public static int invokerFlag = -1;
    public static int offset = START_OFFSET;

    public static int invokerLevel() {
        return 1;
    }

    /**
     * A key's state is its String.hashCode(), the case label that it names.
     */
    public static int stateFor(String key) {
        return key.hashCode();
    }

    public static void reset() {
        offset = START_OFFSET;
    }
}
