package com.lanviza.network.api;

import com.lanviza.library.http.ResponseCallback;

import java.io.File;

/**
 * Deletes the sent files once the server has them; on failure only when deleteOnFailure is set,
 * otherwise they are kept for the next try.
 */
public class FileUploadCallback extends ResponseCallback {
    private final boolean deleteOnFailure;
    private final String[] paths;

    public FileUploadCallback(boolean deleteOnFailure, String[] paths) {
        this.deleteOnFailure = deleteOnFailure;
        this.paths = paths;
    }

    @Override
    public void onSuccess(String response) {
        deleteFiles();
    }

    @Override
    public void onFailure(Throwable t, String response) {
        if (deleteOnFailure) {
            deleteFiles();
        }
    }

    private void deleteFiles() {
        for (String path : paths) {
            new File(path).delete();
        }
    }
}
