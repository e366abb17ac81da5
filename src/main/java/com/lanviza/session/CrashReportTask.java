package com.lanviza.session;

import com.lanviza.core.SessionInfo;
import com.lanviza.modules.crash.CrashHandler;
import com.lanviza.utils.common.StoragePaths;

import java.util.TimerTask;

/**
 * Runs once, a few seconds into a session: when another library has replaced the SDK's crash
 * handler since begin installed it, installs it again and queues event 22.
 */
class CrashReportTask extends TimerTask {
    static final int HANDLER_REPLACED_EVENT = 22;

    private final SessionController controller;
    private final SessionInfo info;

    CrashReportTask(SessionController controller, SessionInfo info) {
        this.controller = controller;
        this.info = info;
    }

    @Override
    public void run() {
        // Does nothing while the SDK's handler is still installed.
        if (!info.isCrashHandlerInstalled()) {
            CrashHandler.install(controller, StoragePaths.get(info.getFilesDirectory(), null));
            // The crash file is tied to this session's token.
            CrashHandler.setCrashFile(StoragePaths.get(info.getFilesDirectory(), info.getSession().getSessionToken()), info.getSession().getSessionToken());
            info.getEventQueue().addEvent(HANDLER_REPLACED_EVENT);
        }
    }
}
