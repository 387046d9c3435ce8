/*
 * HomeChooser variant whose check of an existing home asks about a prior installation whenever the
 * registry marks the product installed, with no installer type test. It opens the registry under
 * the chosen home and reads the InstallDir and Status attributes of the entry for
 * PRODUCT_NAME_SHORT and PRODUCT_VERSION. From them it sets USER_INSTALL_DIR,
 * C_CHOOSE_PRODUCT_DIRECTORY and goahead for the parent's home loop.
 */
package com.bea.installer.console;

import com.bea.installer.registry.Registry;
import com.bea.installer.registry.RegistryException;
import com.bea.installer.registry.ReleaseEntry;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.PreviousRequestException;

import java.io.File;
import java.util.Vector;

public class GAHomeChooser extends HomeChooser {
    public GAHomeChooser() {
    }

    public boolean checkPreviousInstallation(String beaHome) throws PreviousRequestException {
        boolean result = true;
        this.goahead = false;
        File homeDir = new File(beaHome);

        try {
            this.productname = (String)this.cccp.getVariable("PRODUCT_NAME_SHORT");
            this.productversion = (String)this.cccp.getVariable("PRODUCT_VERSION");
            this.cccp.substitute("$InstallerType$");

            Registry registry;
            String installDir;
            String status;

            // Any failure while opening the registry or reading the entry accepts the home:
            // goahead is set and true is returned at once.
            try {
                registry = new Registry(beaHome, false);
                ReleaseEntry.setRegistry(registry);
                ReleaseEntry entry = new ReleaseEntry(this.productname, this.productversion);
                installDir = entry.getAttribute("InstallDir");
                status = entry.getAttribute("Status");
            } catch (Throwable e) {
                e.printStackTrace();
                this.goahead = true;
                return true;
            }

            if ("installed".equals(status)) {
                Vector options = new Vector();
                this.cccp.setVariable("PREVIOUS_INSTALLDIR", installDir);
                options.addElement(this.cccp.substitute(this.getString("Installer.ProductAlreadyExists.Option1.Console")));
                options.addElement(this.cccp.substitute(this.getString("Installer.ProductAlreadyExists.Option2.Console")));
                String detectedMessage = this.cccp.substitute(this.getString("RegistryAccess.versiondetected.console"));
                detectedMessage = this.cccp.substitute(detectedMessage);
                IASys.out.println(detectedMessage);
                String prompt = this.getString("Installer.ProductAlreadyExists.Prompt.Console");
                prompt = this.cccp.substitute(prompt);
                // Unlike the parent, no loop here catches a "previous" request at this list.
                int choice = this.m_cu.createChoiceListAndGetValue(prompt, options);
                System.out.println("User Choiced : " + choice);
                // Choice 0 reuses the recorded install directory and turns off the later product
                // directory prompt. Choice 1 returns false, so the parent asks for a home again.
                // Any other value accepts the home, as in the fresh case.
                switch (choice) {
                    case 0:
                        this.cccp.setVariable("USER_INSTALL_DIR", installDir);
                        this.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "false");
                        this.m_chooseProductDirectory = false;
                        this.goahead = true;
                        result = true;
                        break;
                    case 1:
                        result = false;
                        break;
                    default:
                        this.goahead = true;
                        result = true;
                }

                this.checkDependency(registry);
            } else if ("uninstalled".equals(status)) {
                this.cccp.setVariable("USER_INSTALL_DIR", installDir);
                this.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
                this.goahead = true;
                result = true;
            } else {
                // With no usable entry, the product goes to PRODUCT_DIR under the home's absolute
                // path. For example, home /opt/bea with PRODUCT_DIR tuxedo gives /opt/bea/tuxedo
                // on Unix.
                this.cccp.setVariable("USER_INSTALL_DIR", homeDir.getAbsolutePath() + File.separator + this.m_productDir);
                this.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
                this.goahead = true;
                result = true;
            }

            registry.closeRegistry();
        } catch (RegistryException e) {
            // A RegistryException here leaves result and goahead as they were last set.
            e.printStackTrace();
        }

        return result;
    }
}
