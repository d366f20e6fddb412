package app.services.common;

import android.util.Log;

/**
 * Reports errors from remote calls to the log.
 */
public class ErrorReporter {

    public static void report(String message, Throwable error) {
        // Logs at error level under tag ErrorReporter, with the stack trace.
        Log.e("ErrorReporter", message, error);
    }

}
