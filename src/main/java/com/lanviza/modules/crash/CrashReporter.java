package com.lanviza.modules.crash;

import android.util.Log;

import com.lanviza.LogTags;
import com.lanviza.library.http.HttpParams;
import com.lanviza.library.http.ResponseCallback;
import com.lanviza.platform.http.HttpClient;
import com.lanviza.util.io.FileUtils;
import com.lanviza.utils.common.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends crash reports: the one just made, and those CrashHandler wrote that are still pending.
 */
public class CrashReporter {
    private final HttpClient client;
    private final String filesDir;

    public CrashReporter(HttpClient client, String filesDir) {
        this.client = client;
        this.filesDir = filesDir;
    }

    /**
     * Sends the report now; once the server has it, the handler's pending copy of the same crash is
     * deleted.
     */
    public void report(String sessionToken, Map<String, String> params) {
        final HttpParams request = new HttpParams(params);
        // put skips null, so with a null token any sessionToken already in params stays.
        request.put("sessionToken", sessionToken);
        // params must not be null here, even though HttpParams itself accepts null.
        final String stackTrace = params.get("stackTrace");
        client.addCrashReport(request, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // Pending files are matched by identical stack trace, so uploadPending won't send
                // this crash again. Every pending file with the same trace is removed.
                for (File file : pendingFiles()) {
                    String pending = FileUtils.readString(file);
                    // An unreadable file, or a report without a stack trace, deletes nothing.
                    if (pending != null && stackTrace != null && stackTrace.equals(params(pending).get("stackTrace"))) {
                        file.delete();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, String response) {
                // On failure the pending copy stays, so uploadPending can still send it.
                Log.e(LogTags.TAG, "Could not send crash report", t);
            }
        });
    }

    /** Sends each pending crash file, deleting it once the server has it. */
    public void uploadPending() {
        for (final File file : pendingFiles()) {
            String content = FileUtils.readString(file);
            // Unreadable files are skipped and kept for a later call.
            if (content == null) {
                continue;
            }
            // A failure leaves the file in place, so it is sent again on the next call.
            client.addCrashReport(new HttpParams(params(content)), new ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    file.delete();
                }
            });
        }
    }

    private static Map<String, String> params(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject o = new JSONObject(json);
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values are read as text; if parsing fails, the entries read so far are returned,
                // possibly none.
                map.put(key, o.getString(key));
            }
        } catch (Exception e) {
            Log.e(LogTags.TAG, "Unreadable crash file", e);
        }
        return map;
    }

    private List<File> pendingFiles() {
        List<File> files = new ArrayList<>();
        // The directory is searched at any depth for names starting with the crash prefix.
        collect(new File(StoragePaths.get(filesDir, null)), files);
        return files;
    }

    private static void collect(File dir, List<File> files) {
        File[] entries = dir.listFiles();
        // listFiles gives null for a missing or unreadable directory, which counts as no files.
        if (entries == null) {
            return;
        }
        for (File f : entries) {
            if (f.isDirectory()) {
                collect(f, files);
            } else if (f.getName().startsWith(CrashHandler.CRASH_FILE_PREFIX)) {
                files.add(f);
            }
        }
    }
}
