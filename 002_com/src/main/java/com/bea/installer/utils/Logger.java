package com.bea.installer.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Action log: appends to sp.log in the directory given by setPath (the home directory), or writes
 * to System.out while no path is set. The file is opened on the first write and again after close.
 */
public class Logger {
    /**
     * Static, so setPath applies to every Logger, including ones made earlier that have not opened
     * their file yet.
     */
    private static String path;
    private PrintWriter out;

    public static void setPath(String dir) {
        path = dir;
    }

    private PrintWriter out() {
        if (out == null) {
            try {
                out = path == null ? new PrintWriter(System.out)
                        : new PrintWriter(new FileWriter(new File(path, "sp.log"), true));
            } catch (IOException e) {
                // If sp.log cannot be opened, the log goes to System.out.
                out = new PrintWriter(System.out);
            }
        }
        return out;
    }

    public void print(String s) {
        out().print(s);
    }

    public void println(Object o) {
        out().println(o);
    }

    public void println() {
        out().println();
    }

    public void flush() {
        out().flush();
    }

    public void close() {
        if (out != null) {
            out.flush();
            // System.out is flushed but never closed.
            if (path != null) out.close();
            out = null;
        }
    }
}
