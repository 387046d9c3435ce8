// Stand-in for the installer host (the real host is not available).
package com.zerog.ia.installer;

import javax.swing.JButton;

// The Next button here is the one the host runner shows.
public class AAMgr {
    private static final AAMgr INSTANCE = new AAMgr();
    private final AAFrame frame = new AAFrame();

    public static AAMgr getInstance() {
        return INSTANCE;
    }

    public AAFrame getAAFrame() {
        return frame;
    }

    public static class AAFrame {
        private final Navigation navigation = new Navigation();

        public Navigation getNavigation() {
            return navigation;
        }
    }

    public static class Navigation {
        private final JButton next = new JButton("Next");

        public JButton getNextButton() {
            return next;
        }
    }
}
