package com.lanviza.utils.errors;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {
    public static String getStackTrace(Throwable t) {
        StringWriter out = new StringWriter();
        // The result includes causes and suppressed exceptions, exactly as printStackTrace prints
        // them.
        t.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
