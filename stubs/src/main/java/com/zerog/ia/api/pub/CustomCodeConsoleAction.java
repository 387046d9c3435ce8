// Stand-in for the installer host API (the real host is not available).
package com.zerog.ia.api.pub;

public abstract class CustomCodeConsoleAction {
    protected static CustomCodeConsoleProxy cccp;
    protected static CustomCodeConsoleProxy consoleProxy;

    public abstract void executeConsoleAction() throws PreviousRequestException;

    public String getTitle() {
        return "";
    }
}
