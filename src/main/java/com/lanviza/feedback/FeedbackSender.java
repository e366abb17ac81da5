/*
 * Stores feedback on disk and uploads it later. saveFeedback writes the metadata as JSON to a data
 * file and, when given, writes a screenshot to a second file in the same directory. sendFeedback
 * lists the files with the feedback prefix in that directory, reads each data file back into
 * request params, attaches the screenshot with the same suffix, and sends it through the HTTP
 * client. The stored metadata decides which endpoint is used: one with a session token or an
 * anonymous one. A static set of in-flight names makes repeated sendFeedback calls skip files
 * whose request is still pending. countFeedback counts the stored data files.
 */
package com.lanviza.feedback;

import android.util.Log;

import com.lanviza.LogTags;
import com.lanviza.library.http.HttpParams;
import com.lanviza.network.api.FileUploadCallback;
import com.lanviza.platform.http.HttpClient;
import com.lanviza.util.FilePrefixFilter;
import com.lanviza.util.io.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class FeedbackSender {

    /**
     * Pairs a saved data file with its screenshot; screenshotFile is null when no screenshot was
     * given.
     */
    public static class FeedbackFiles {
        public final File dataFile;
        public final File screenshotFile;

        public FeedbackFiles(File dataFile, File screenshotFile) {
            this.dataFile = dataFile;
            this.screenshotFile = screenshotFile;
        }

        /**
         * Deletes each file that is non-null and still exists; the result of delete is not
         * checked.
         */
        public void delete() {
            if (dataFile != null && dataFile.exists()) {
                dataFile.delete();
            }
            if (screenshotFile != null && screenshotFile.exists()) {
                screenshotFile.delete();
            }
        }
    }

    /**
     * Names of files currently being sent. It is created on the first sendFeedback call that finds
     * files. A data file's name is removed when its upload callback runs or when reading it
     * throws.
     */
    private static Set<String> sendingFiles;

    private static void logVerbose(String message) {
        Log.v(LogTags.TAG, message);
    }

    private static void logError(String message, Throwable t) {
        Log.e(LogTags.TAG, message, t);
    }

    /**
     * Returns bare file names, not paths, that the prefix filter accepts in storePath. Returns
     * null when the path is null, nothing matches, the listing is null or listing throws, so
     * callers never see an empty array.
     */
    private static String[] listFeedbackFiles(String storePath) {
        Log.v(LogTags.TAG, "Absolute path: " + storePath);

        if (storePath == null) {
            return null;
        }

        try {
            File rootDir = new File(storePath + "/");
            String[] fileList = rootDir.list(new FilePrefixFilter("lanviza-feedback"));
            if (fileList != null && fileList.length > 0) {
                logVerbose("Found " + fileList.length + " feedback");
                return fileList;
            } else {
                // no files found
                logVerbose("No previous feedback found");
                return null;
            }
        } catch (Exception ex) {
            logError("Can't send old feedback", ex);
            return null;
        }
    }

    /**
     * Both files are written before the method returns. A null screenshot yields a FeedbackFiles
     * whose screenshotFile is null.
     */
    public static FeedbackFiles saveFeedback(Map<String, String> metadata, byte[] screenshot, String basePath) {
        FeedbackFiles feedbackFiles;
        // One timestamp names both files. For example, 12345 gives lanviza-feedback.data.12345
        // and lanviza-feedback.screenshot.12345, which sendFeedback pairs again by suffix.
        long now = System.currentTimeMillis();
        File dataFile = new File(basePath + "/lanviza-feedback.data." + now);
        // The metadata map becomes one JSON object, which sendFeedback later turns back into
        // request params key by key.
        FileUtils.writeBytes(dataFile, new JSONObject(metadata).toString().getBytes());

        if (screenshot != null) {
            File screenshotFile = new File(basePath + "/lanviza-feedback.screenshot." + now);
            FileUtils.writeBytes(screenshotFile, screenshot);
            feedbackFiles = new FeedbackFiles(dataFile, screenshotFile);
        } else {
            feedbackFiles = new FeedbackFiles(dataFile, null);
        }

        return feedbackFiles;
    }

    public static void sendFeedback(final String rootPath, final HttpClient httpClient) {

        // A null listing means nothing to send, so the in-flight set isn't touched.
        final String[] fileList = listFeedbackFiles(rootPath);
        if (fileList == null) {
            return;
        }

        if (sendingFiles == null) {
            sendingFiles = new HashSet<String>();
        }

        // Each file has its own try, so one unreadable file is logged and the loop goes on to the
        // next.
        for (int i = 0; i < fileList.length; ++i) {
            try {
                final String fileName = fileList[i];
                if (sendingFiles.contains(fileName)) {
                    // already in-flight; will not attempt to send
                    continue;
                }

                // The name is marked before any reading, so a second sendFeedback call made while
                // this request is pending skips it.
                sendingFiles.add(fileName);
                Log.v(LogTags.TAG, "Sending " + fileName);

                // file variables
                final String dataFilePath = rootPath + "/" + fileName;
                final File dataFile = new File(dataFilePath);
                String screenshotFilePath = null;
                File screenshotFile = null;

                // Only data files are sent. Screenshot names are passed over here and picked up
                // through their data file's suffix.
                if (!fileName.contains(".screenshot.")) {
                    if (fileName.contains("lanviza-feedback.data.")) {
                        // Text after the last dot: "lanviza-feedback.data.12345" gives "12345".
                        final String suffix = getFileSuffix(dataFile);
                        final String dataJsonStr = FileUtils.readString(dataFile);
                        logVerbose("Read this from file: '" + dataJsonStr + "'");

                        HttpParams params = new HttpParams();
                        JSONObject jsonObject = new JSONObject(dataJsonStr);
                        @SuppressWarnings({"unchecked"})
                        final Iterator<String> keys = jsonObject.keys();
                        // Each top-level key of the stored JSON becomes one string param with the
                        // same name.
                        while(keys.hasNext()) {
                            final String key = keys.next();
                            String value = jsonObject.getString(key);
                            params.put(key, value);
                        }

                        // For example, data file suffix 12345 gives the path
                        // rootPath/lanviza-feedback.screenshot.12345.
                        screenshotFilePath = rootPath + "/lanviza-feedback.screenshot." + suffix;
                        screenshotFile = new File(screenshotFilePath);

                        // If there is no screenshot file, or it can't be read, the data params are
                        // sent alone.
                        if (screenshotFile.exists()) {
                            byte[] screenshotData = FileUtils.readBytes(screenshotFile);
                            if (screenshotData != null) {
                                params.put("screenshot", new ByteArrayInputStream(screenshotData));
                            }
                        }

                        // The presence of a "sessionToken" key in the stored metadata chooses the
                        // endpoint. The token travels like any other param.
                        if (jsonObject.has("sessionToken")) {
                            logVerbose("Sending feedback with sessionToken");
                            // The callback receives both absolute paths, including the screenshot
                            // path when no such file exists. Each override calls super first and
                            // then clears the in-flight mark, so a later call can list the file
                            // again if it is still on disk.
                            httpClient.sendFeedback(params, new FileUploadCallback(false, new String[]{dataFile.getAbsolutePath(), screenshotFile.getAbsolutePath()}) {
                                @Override
                                public void onSuccess(String text) {
                                    super.onSuccess(text);
                                    sendingFiles.remove(fileName);
                                }

                                @Override
                                public void onFailure(Throwable t, String text) {
                                    super.onFailure(t, text);
                                    sendingFiles.remove(fileName);
                                }
                            });

                        } else {
                            logVerbose("Sending anonymous feedback");
                            // Same callback shape as the token path: super runs first, then the
                            // name leaves the in-flight set.
                            httpClient.sendAnonymousFeedback(params, new FileUploadCallback(false, new String[]{dataFile.getAbsolutePath(), screenshotFile.getAbsolutePath()}) {
                                @Override
                                public void onSuccess(String text) {
                                    super.onSuccess(text);
                                    sendingFiles.remove(fileName);
                                }

                                @Override
                                public void onFailure(Throwable t, String text) {
                                    super.onFailure(t, text);
                                    sendingFiles.remove(fileName);
                                }
                            });
                        }

                    } // if file contains lanviza-feedback.data.*
                } // if file does not contain .screenshot.*
            } catch (Exception e) {
                // A failure while reading, parsing or preparing the request unmarks the name, so a
                // later sendFeedback call tries the file again.
                sendingFiles.remove(fileList[i]);
                logError("Could not read stack feedback data from " + fileList[i], e);
            }
        }
    }

    /**
     * Counts prefix-matched names that contain ".data.". For example, data.1, screenshot.1 and
     * data.2 give 2. The result is 0 when nothing matches or the directory can't be listed.
     */
    public static int countFeedback(String rootDir) {
        String[] fileList = listFeedbackFiles(rootDir);
        if (fileList == null) {
            return 0;
        }

        int n = 0;
        for (int i = 0; i < fileList.length; ++i) {
            String fileName = fileList[i];
            if (fileName.contains(".data.")) {
                ++n;
            }
        }

        return n;
    }

    /**
     * Takes the text after the last dot. A name with no dot gives lastIndexOf -1, so the whole
     * name is returned.
     */
    private static String getFileSuffix(File file) {
        String fileName = file.getName();
        String suffix;
        try {
            suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
        } catch (Exception e) {
            suffix = "";
        }
        return suffix;
    }

}
