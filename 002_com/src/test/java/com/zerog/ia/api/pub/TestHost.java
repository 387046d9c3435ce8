package com.zerog.ia.api.pub;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/** The host stand-in's proxy for panels run in the test's JVM; counts goNext/goPrevious. */
public class TestHost implements GUIAccess {
    public final JFrame frame = new JFrame();
    public final CustomCodePanelProxy proxy;
    public int nexts, previouses;

    /**
     * Each value is split at its first '=', so values may contain '='. An entry with no '='
     * throws.
     */
    public TestHost(File state, String... nameValues) {
        HostProxy p = new HostProxy(state, "test");
        for (String nv : nameValues) {
            p.vars.put(nv.substring(0, nv.indexOf('=')), nv.substring(nv.indexOf('=') + 1));
        }
        p.gui = this;
        proxy = p;
        // Panels reach the host through this static field, so the host built last serves every
        // panel.
        CustomCodePanel.customCodePanelProxy = p;
    }

    public Frame getFrame() {
        return frame;
    }

    public void goNext() {
        nexts++;
    }

    public void goPrevious() {
        previouses++;
    }

    /** Clicks the button with this text once a window has shown it for a while (for modal dialogs). */
    public static void clickLater(String text) {
        new Thread(() -> {
            // Up to 200 polls 50 ms apart, about 10 seconds; if the button never shows, nothing is
            // clicked.
            for (int i = 0, seen = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    // Only showing windows are searched. seen counts sightings across windows and
                    // polls, so the click comes after about five of them.
                    AbstractButton b = w.isShowing() ? find(w, text) : null;
                    // an option pane resets its value once it is shown, so a click must come later
                    if (b != null && ++seen == 5) {
                        // The click runs on the event thread.
                        SwingUtilities.invokeLater(b::doClick);
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }).start();
    }

    /**
     * Depth-first search; the first button with exactly this text wins.
     */
    public static AbstractButton find(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())) {
                return (AbstractButton) k;
            }
            AbstractButton b = k instanceof Container ? find((Container) k, text) : null;
            if (b != null) {
                return b;
            }
        }
        return null;
    }
}
