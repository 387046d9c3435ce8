// Stand-in for the installer host API (the real host is not available).
package com.zerog.ia.api.pub;

public interface UninstallerProxy extends IAProxy {
    String getValue(String key);
    java.io.DataInput getLogInput();
}
