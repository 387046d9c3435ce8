// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

import java.awt.Component;
import java.awt.Frame;
import javax.swing.JOptionPane;

public class FrameFinder {
    public static Frame frameOf(Component c) {
        return JOptionPane.getFrameForComponent(c);
    }
}
