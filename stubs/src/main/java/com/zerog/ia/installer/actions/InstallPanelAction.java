// Stand-in for the installer host (the real host is not available).
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Installer;

public class InstallPanelAction {
    protected String title = "";
    private final Installer installer = new Installer();

    public Installer getInstaller() {
        return installer;
    }

    public String getTitle() {
        return title;
    }
}
