package com.lanviza.core;

/**
 * One screenshot being taken: the method the provider chose, and whether it has finished.
 */
public class ScreenshotRequest {
    public enum CaptureMethod {
        EXTERNAL,
        LEGACY,
        PIXEL_COPY
    }

    /**
     * The fields are volatile, so a write from one thread is seen by others without a lock.
     */
    private volatile CaptureMethod captureMethod;
    private volatile boolean complete;

    public void setCaptureMethod(CaptureMethod method) {
        captureMethod = method;
    }

    public void complete() {
        complete = true;
    }
}
