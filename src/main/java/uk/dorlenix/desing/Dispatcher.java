package uk.dorlenix.desing;

/**
 * Guard values for ViewEffectUtils' wrappers and ScannerAddress's state machines. dispatchLevel()
 * opens its guards, remaining() keeps the machines on their real paths, and GuardedInvoker.offset
 * / ticks is -3, which ScannerAddress(address, value) turns into its return state.
 */
public class Dispatcher {
    public static int ticks = 50;

    public static int dispatchLevel() {
        return 1;
    }

    public static int stateFor(String key) {
        return key.hashCode();
    }

    public static int remaining() {
        return 1;
    }

    /**
     * Reached only from states off the real path; hands its argument back.
     */
    public static String decode(String text) {
        return text;
    }
}
