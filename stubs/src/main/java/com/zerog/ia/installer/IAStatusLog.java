// Stand-in for the installer host (the real host is not available).
package com.zerog.ia.installer;

public class IAStatusLog {
    private static final IAStatusLog INSTANCE = new IAStatusLog();
    private boolean cancelled;

    public static IAStatusLog getInstance() {
        return INSTANCE;
    }

    public void setInstallWasCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
