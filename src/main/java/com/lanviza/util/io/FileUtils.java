package com.lanviza.util.io;

import android.util.Log;

import com.lanviza.LogTags;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Whole-file reads and writes; a failure is logged and gives null (reads) or false (writes).
 */
public class FileUtils {
    private static final int BUFFER_SIZE = 8192;

    /**
     * Parent folders are created first. The boolean is the only sign of failure, since the
     * exception is logged and dropped.
     */
    public static boolean writeBytes(File file, byte[] data) {
        try {
            File dir = file.getParentFile();
            if (dir != null) {
                // The mkdirs result is not checked; a folder that could not be made shows up as
                // the IOException from the stream below.
                dir.mkdirs();
            }
            // FileOutputStream truncates an existing file, so the write replaces the whole
            // content.
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            return true;
        } catch (IOException e) {
            Log.e(LogTags.TAG, "Could not write " + file, e);
            return false;
        }
    }

    public static byte[] readBytes(File file) {
        try {
            return read(file);
        } catch (IOException e) {
            Log.e(LogTags.TAG, "Could not read " + file, e);
            return null;
        }
    }

    public static String readString(File file) {
        byte[] data = readBytes(file);
        // Decodes as UTF-8 whatever the platform default is; malformed bytes become replacement
        // characters.
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /** The whole file, for callers that handle a failure themselves. */
    public static byte[] read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        }
    }

    /** Copies in to out until in ends; closes neither. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int len;
        // Only -1 ends the loop. A short read just writes fewer bytes.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
