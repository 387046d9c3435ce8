// Stand-in for the installer host API (the real host is not available).
package com.zerog.ia.api.pub;

public class NonfatalInstallException extends InstallException {
    public NonfatalInstallException(String message) {
        super(message);
    }
}
