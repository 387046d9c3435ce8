// Stand-in for the installer host API (the real host is not available).
package com.zerog.ia.api.pub;

public abstract class CustomCodeAction {
    public abstract void install(InstallerProxy ip) throws InstallException;
    public abstract void uninstall(UninstallerProxy up) throws InstallException;
    public abstract String getInstallStatusMessage();
    public abstract String getUninstallStatusMessage();
}
