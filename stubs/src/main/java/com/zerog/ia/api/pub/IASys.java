// Stand-in for the installer host API (the real host is not available).
package com.zerog.ia.api.pub;

public final class IASys {
    public static java.io.PrintStream out = System.out;
}
