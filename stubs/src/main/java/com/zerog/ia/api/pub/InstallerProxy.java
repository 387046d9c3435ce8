// Stand-in for the installer host API (the real host is not available).
package com.zerog.ia.api.pub;

public interface InstallerProxy extends IAProxy {
    String getValue(String key);
    void abortInstallation(int exitCode);
    java.io.DataOutput getLogOutput();
}
