/*
 * Logging filter whose isLoggable always returns true, letting every record through.
 */
package com.tappx.a;

import java.util.logging.Filter;
import java.util.logging.LogRecord;

final class Ab implements Filter {
    public boolean isLoggable(LogRecord record) {
        return true;
    }
}
