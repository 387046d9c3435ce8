/*
 * Console step that asks for a license file path until it names a readable regular file, then
 * stores the path as USER_LIC_FILE. licOK does both the check and the store, and on failure prints
 * the not-readable message before the prompt repeats.
 */
package com.bea.installer.console;

import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.PreviousRequestException;

import java.io.File;

public class GetLicense extends BaseConsoleAction {
    ConsoleUtils cu;

    public void _executeConsoleAction() throws PreviousRequestException {
        this.cu = (ConsoleUtils)this.consoleProxy.getService(ConsoleUtils.class);
        String prompt = this.getString("Installer.GetLicense.TextFieldPrompt.Console.LicensePath");
        String licensePath = this.cu.promptAndGetValue(prompt, true);

        while(!this.licOK(licensePath)) {
            prompt = this.getString("Installer.GetLicense.TextFieldPrompt.Console.LicensePath");
            licensePath = this.cu.promptAndGetValue(prompt, true);
        }

    }

    boolean licOK(String licensePath) {
        File licenseFile = new File(licensePath);
        // A directory, or a path that does not exist, fails isFile. An existing file without read
        // permission fails canRead.
        if (licenseFile.isFile() && licenseFile.canRead()) {
            this.consoleProxy.setVariable("USER_LIC_FILE", licensePath);
            return true;
        } else {
            this.cu.wprintln(this.getString("Configuration.License.NotReadable"));
            return false;
        }
    }

    public String getTitle() {
        return this.getString("Installer.GetLicense.GetLicenseTitle");
    }
}
