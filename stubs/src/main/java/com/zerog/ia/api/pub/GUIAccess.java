// Stand-in for the installer host API (the real host is not available).
package com.zerog.ia.api.pub;

public interface GUIAccess {
    java.awt.Frame getFrame();
    void goNext();
    void goPrevious();
}
