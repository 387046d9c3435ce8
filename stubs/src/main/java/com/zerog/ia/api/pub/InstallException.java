// Stand-in for the installer host API (the real host is not available).
package com.zerog.ia.api.pub;

public class InstallException extends Exception {
    public InstallException(String message) {
        super(message);
    }
}
