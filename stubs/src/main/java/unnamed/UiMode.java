// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

// 0 is the graphical mode (1 would be text mode, 2 adds insets).
public class UiMode {
    public static int current() {
        return 0;
    }
}
