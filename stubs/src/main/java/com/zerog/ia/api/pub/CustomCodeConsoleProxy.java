// Stand-in for the installer host API (the real host is not available).
package com.zerog.ia.api.pub;

public interface CustomCodeConsoleProxy extends IAProxy {
}
