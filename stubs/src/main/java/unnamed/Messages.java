// Stand-in for the installer host's widget library (the real host is not available).
package unnamed;

import java.util.Map;

public class Messages {
    private static final Map<String, String> TEXT = Map.of(
            "LicenseAgrUI.noFileSelected", "No license agreement file was selected.",
            "LicenseAgrUI.dialog.title", "License Agreement",
            "LicenseAgrUI.dialog.warnLbl", "Warning",
            "LicenseAgrUI.dialog.warnStr", "You must accept the license agreement to install. Cancel the installation?",
            "LicenseAgrUI.dialog.cancelButton", "Quit",
            "LicenseAgrUI.dialog.okButton", "Return");

    public static String get(String key) {
        return TEXT.getOrDefault(key, key);
    }
}
