package com.lanviza.utils.process;

import android.app.ActivityManager;
import android.content.Context;

import com.lanviza.util.io.FileUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks up processes in /proc. Only logcat processes are ever listed: the log readers kill the
 * stale ones of their own uid.
 */
public class ProcessUtils {

    /**
     * Pids of the running logcat processes.
     */
    public static List<String> getPids() {
        List<String> pids = new ArrayList<>();
        // listFiles returns null when /proc can't be listed; that case yields an empty list.
        File[] entries = new File("/proc").listFiles();
        if (entries == null) {
            return pids;
        }
        for (File entry : entries) {
            String name = entry.getName();
            // Only all-digit entries are processes. comm holds the command name with a trailing
            // newline, which trim removes.
            if (name.matches("\\d+") && "logcat".equals(commandName(name))) {
                pids.add(name);
            }
        }
        return pids;
    }

    /**
     * Comma-separated pids of the running logcat processes owned by uid, or null when there are none.
     */
    public static String getPidsForUid(int uid) {
        List<String> own = new ArrayList<>();
        for (String pid : getPids()) {
            // The pid matched \d+, so parseInt fails only beyond int range.
            if (isProcessOfUid(Integer.parseInt(pid), uid)) {
                own.add(pid);
            }
        }
        // Example: pids 123 and 456 give "123,456".
        return own.isEmpty() ? null : String.join(",", own);
    }

    /**
     * True when the real uid of the process is uid; false when it is gone or unreadable.
     */
    public static boolean isProcessOfUid(int pid, int uid) {
        // The Uid line lists the real, effective, saved and filesystem uids; only the first, the
        // real one, is compared. A process that exits before its status is read counts as not
        // owned.
        try {
            for (String line : new String(FileUtils.read(new File("/proc/" + pid + "/status")), StandardCharsets.UTF_8).split("\n")) {
                if (line.startsWith("Uid:")) {
                    return Integer.parseInt(line.substring(4).trim().split("\\s+")[0]) == uid;
                }
            }
        } catch (Exception e) {
            // gone or unreadable
        }
        return false;
    }

    /**
     * The name of this app's process, or its package name when the system does not list it.
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses is called again for the loop, so the list iterated is a fresh
        // one.
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Falls back to the package name when the system does not list this process.
        return context.getPackageName();
    }

    private static String commandName(String pid) {
        try {
            return new String(FileUtils.read(new File("/proc/" + pid + "/comm")), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return null;
        }
    }
}
