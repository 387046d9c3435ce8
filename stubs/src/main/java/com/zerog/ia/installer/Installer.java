// Stand-in for the installer host (the real host is not available).
package com.zerog.ia.installer;

public class Installer {
    public void exit(int code) {
        System.exit(code);
    }
}
