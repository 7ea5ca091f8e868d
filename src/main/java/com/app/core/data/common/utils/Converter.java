package com.app.core.data.common.utils;

public class Converter {
    /**
     * Whole megabytes (1024 * 1024 bytes) in the given byte count.
     */
    public static long megabyteCount(long bytes) {
        // Truncates toward zero: 3 * 1024 * 1024 - 1 bytes gives 2, not 3.
        return bytes / (1024 * 1024);
    }
}
