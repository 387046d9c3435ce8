// Stand-in for the installer host (the real host is not available).
package com.zerog.ia.installer.util;

public interface iGetUserInput {
    String TEXT_FIELDS = "Text fields";
}
