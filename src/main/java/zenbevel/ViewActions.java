package zenbevel;

/**
 * Guard values for ViewEffectUtils' wrappers and ScannerAddress's state machines. viewLevel() opens
 * its guards, status() is negative so ScannerAddress(address, value) returns, and
 * (mode + mode) ^ 0xffe53963 is the return state of ScannerAddress().
 */
public class ViewActions {
    public static int mode = -14034;

    public static int viewLevel() {
        return -1;
    }

    public static int status() {
        return -1;
    }

    public static int stateFor(String key) {
        return key.hashCode();
    }
}
