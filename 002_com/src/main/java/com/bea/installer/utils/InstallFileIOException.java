package com.bea.installer.utils;

import java.io.IOException;

/**
 * A file of the installation could not be read or written.
 */
public class InstallFileIOException extends IOException {
    /**
     * An IOException, so callers catching IOException also catch this.
     */
    public InstallFileIOException(String msg) {
        super(msg);
    }
}
