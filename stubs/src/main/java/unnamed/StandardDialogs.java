// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

import com.zerog.awt.ZGStandardDialog;
import com.zerog.ui.gui.iStandardDialog;
import java.awt.Frame;

public class StandardDialogs {
    public static iStandardDialog createWarning(Frame frame, String title, String label, String message) {
        return new ZGStandardDialog(frame, title, label, message);
    }
}
