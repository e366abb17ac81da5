package com.lanviza.util.io;

import android.util.Log;

import com.lanviza.LogTags;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Whole-file reads and writes; a failure is logged and gives null (reads) or false (writes).
 */
public class FileUtils {
    public static boolean writeBytes(File file, byte[] data) {
        try {
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            Files.write(file.toPath(), data);
            return true;
        } catch (IOException e) {
            Log.e(LogTags.TAG, "Could not write " + file, e);
            return false;
        }
    }

    public static byte[] readBytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            Log.e(LogTags.TAG, "Could not read " + file, e);
            return null;
        }
    }

    public static String readString(File file) {
        byte[] data = readBytes(file);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }
}
