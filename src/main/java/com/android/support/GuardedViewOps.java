package com.android.support;

import zenbevel.ScannerAddress;

/**
 * Guard values for ScannerAddress's state machines. checkCount() is negative, so table() takes its
 * real path.
 */
public class GuardedViewOps {
    public static int level;

    public static int checkCount() {
        return -1;
    }

    public static int jumpTo(String key) {
        return key.hashCode();
    }

    public static long addressOf(Object obj) {
        return ((ScannerAddress) obj).address;
    }
}
