// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

import java.awt.Font;

public class Fonts {
    public static Font labelFont = new Font(Font.DIALOG, Font.PLAIN, 12);
    public static Font buttonFont = new Font(Font.DIALOG, Font.PLAIN, 12);
}
