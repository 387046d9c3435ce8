/*
 * Console step that picks the installation home: either create a new one by typing a path, or use
 * one of the homes listed in BEAHOMES. A new home is accepted when both it and the product
 * directory under it pass Validator.isDirectoryValid. An existing home must pass the same check
 * and then checkPreviousInstallation, which reads the registry under that home.
 * checkPreviousInstallation also sets goahead and m_chooseProductDirectory, which the
 * existing-home loop reads right after the call to decide acceptance and
 * C_CHOOSE_PRODUCT_DIRECTORY.
 */
package com.bea.installer.console;

import com.bea.installer.Validator;
import com.bea.installer.registry.ProdRegistryDep;
import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerResources;
import com.zerog.ia.api.pub.PreviousRequestException;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

public class HomeChooser extends BaseConsoleAction {
    String m_BEAHOME0;
    String beahomes;
    String m_tuxdir;
    /**
     * Set by checkPreviousInstallation. The existing-home loop accepts a home only when this is
     * true and the method also returned true.
     */
    boolean goahead = false;
    ConsoleUtils m_cu;
    Runtime runtime = Runtime.getRuntime();
    /**
     * Cleared only when the user reuses a recorded install directory. After an existing home is
     * accepted, its value is copied into C_CHOOSE_PRODUCT_DIRECTORY.
     */
    boolean m_chooseProductDirectory = true;
    String m_productDir;
    boolean done;
    String productname;
    String productversion;

    public HomeChooser() {
    }

    public void _executeConsoleAction() throws PreviousRequestException {

        // Reset at the start of each run so that a false left from an earlier run does not turn
        // off the product directory prompt.
        this.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
        m_chooseProductDirectory = true;
        System.out.println("Console HomeChooser...");

        ConsoleUtils consoleUtils = (ConsoleUtils)this.cccp.getService(ConsoleUtils.class);
        this.m_cu = consoleUtils;
        InstallerResources resources = (InstallerResources)this.cccp.getService(InstallerResources.class);
        String createNewLabel = this.getString("Installer.BeaHome.RadioButton.CreateNew");
        String useExistingLabel = this.getString("Installer.BeaHome.RadioButton.UseExisting");
        this.m_BEAHOME0 = this.cccp.substitute("$BEAHOME_PARENT$$/$bea");
        this.beahomes = this.cccp.substitute("$BEAHOMES$").trim();
        this.m_productDir = this.cccp.substitute("$PRODUCT_DIR$");
        Vector options = new Vector();
        options.addElement(createNewLabel);
        // The use-existing option is offered only when BEAHOMES is non-blank, so with no homes the
        // list has only the create-new entry, at index 0.
        if (!this.beahomes.equals("")) {
            options.addElement(useExistingLabel);
        }

        Vector existingHomes = new Vector();
        if (this.beahomes != null && !this.beahomes.equals("")) {
            // BEAHOMES is split on semicolons, and StringTokenizer yields no empty tokens. For
            // example, "/opt/bea;;/home/u/bea" gives two entries, and the index chosen later reads
            // this vector directly.
            StringTokenizer tokenizer = new StringTokenizer(this.beahomes, ";");

            while(tokenizer.hasMoreTokens()) {
                existingHomes.addElement(new String(tokenizer.nextToken()));
            }
        }

        boolean finished = false;

        do {
            IASys.out.println();
            String listPrompt = this.getString("Installer.ListSelectionPrompt.Console");
            this.done = false;

            int choice = 0;
            while (!this.done) {
                // A "previous" request here is not caught, so it propagates out of the step.
                choice = consoleUtils.createChoiceListAndGetValue(listPrompt, options);
                this.done = true;
            }

            String selected = (String)options.elementAt(choice);
            if (((String)options.elementAt(choice)).equals(createNewLabel)) {
                String homePrompt = this.getString("Installer.BeaHome.TextFieldPrompt.Console");

                while(true) {
                    String unused = "";
                    String newHome = consoleUtils.promptAndGetValue(homePrompt, true);
                    // The product directory under the typed home is built through substitute. Both
                    // it and the home must validate before BEAHOME is set.
                    this.m_tuxdir = this.cccp.substitute(newHome + "$/$$PRODUCT_DIR$");
                    if (this.validateDirectory(newHome) && this.validateDirectory(this.m_tuxdir)) {
                        this.cccp.setVariable("BEAHOME", newHome);
                        finished = true;
                        this.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
                    } else {
                        // On failure only the path prompt repeats; the choice list is not shown
                        // again.
                        IASys.out.println(this.getString("Installer.ErrMsg.BeaHomeBadPath"));
                    }

                    if (finished) {
                        break;
                    }
                }
            } else if (((String)options.elementAt(choice)).equals(useExistingLabel)) {
                while(true) {
                    String existingHome = (String)existingHomes.elementAt(consoleUtils.createChoiceListAndGetValue(this.getString("Installer.BeaHome.Existing.Console"), existingHomes));
                    // A home that fails validation leaves finished false, so the list of existing
                    // homes is shown again with no message.
                    if (this.validateDirectory(existingHome)) {
                        // BEAHOME is set before the check, so it keeps the last home tried even
                        // when the check rejects it and the list repeats.
                        this.cccp.setVariable("BEAHOME", existingHome);
                        if (this.checkPreviousInstallation(existingHome) && this.goahead) {
                            finished = true;
                            if (this.m_chooseProductDirectory) {
                                this.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
                            } else {
                                this.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "false");
                            }
                        } else {
                            finished = false;
                        }
                    }

                    if (finished) {
                        break;
                    }
                }
            } else {
                // This branch is reached only if the chosen text matches neither label. finished
                // stays false and the main list is shown again.
                IASys.out.println("Error ....");
            }
        } while(!finished);
    }

    public String getTitle() {
        return this.getString("Installer.BeaHome.BeaHomeTitle");
    }

    /**
     * Any Throwable from Validator is printed and the directory is treated as invalid.
     */
    boolean validateDirectory(String directory) {
        try {
            if (!Validator.isDirectoryValid(directory)) {
                return false;
            } else {
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false only when the user declines the recorded installation. Every other path, a
     * registry failure included, returns true with goahead set. The prior-install prompt appears
     * only when the entry status is installed and InstallerType is not Product.
     */
    public boolean checkPreviousInstallation(String beaHome) throws PreviousRequestException {
        boolean result = true;
        this.goahead = false;
        File homeDir = new File(beaHome);

        try {
            this.productname = (String)this.cccp.getVariable("PRODUCT_NAME_SHORT");
            this.productversion = (String)this.cccp.getVariable("PRODUCT_VERSION");
            String installerType = this.cccp.substitute("$InstallerType$");

            Registry registry;
            String installDir;
            String status;

            try {
                // The registry is opened under the chosen home and handed to ReleaseEntry before
                // the entry for PRODUCT_NAME_SHORT and PRODUCT_VERSION is looked up. Any failure
                // here accepts the home at once.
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

            // With InstallerType set to Product, an installed entry is treated like a missing one
            // and falls to the fresh-install branch below.
            if ("installed".equals(status) && !installerType.equals("Product")) {
                Vector options = new Vector();
                this.cccp.setVariable("PREVIOUS_INSTALLDIR", installDir);
                options.addElement(this.cccp.substitute(this.getString("Installer.ProductAlreadyExists.Option1.Console")));
                options.addElement(this.cccp.substitute(this.getString("Installer.ProductAlreadyExists.Option2.Console")));
                String detectedMessage = this.cccp.substitute(this.getString("RegistryAccess.versiondetected.console"));
                detectedMessage = this.cccp.substitute(detectedMessage);
                IASys.out.println(detectedMessage);
                String prompt = this.getString("Installer.ProductAlreadyExists.Prompt.Console");
                prompt = this.cccp.substitute(prompt);
                this.done = false;

                int choice = 0;
                // A "previous" request on the choice list just shows it again.
                while (!this.done) {
                    try {
                        choice = this.m_cu.createChoiceListAndGetValue(prompt, options);
                        this.done = true;
                    } catch (PreviousRequestException e) {
                    }
                }

                // Choice 0 reuses the recorded install directory and turns off the later directory
                // prompt. Choice 1 returns false, so the existing-home list repeats. Any other
                // index accepts the home without changing the directory settings.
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

                // Dependency validation runs after the prompt whatever was chosen; its result and
                // any exception are discarded.
                this.checkDependency(registry);
            } else if ("uninstalled".equals(status)) {
                this.cccp.setVariable("USER_INSTALL_DIR", installDir);
                this.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
                this.goahead = true;
                result = true;
            } else {
                // With no usable entry, the default is the home's absolute path plus PRODUCT_DIR.
                // For example, /opt/bea and tuxedo give /opt/bea/tuxedo on Unix.
                this.cccp.setVariable("USER_INSTALL_DIR", homeDir.getAbsolutePath() + File.separator + this.m_productDir);
                this.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
                this.goahead = true;
                result = true;
            }

        } catch (Throwable e) {
            e.printStackTrace();
            result = true;
            this.goahead = true;
        }

        return result;
    }

    void checkDependency(Registry registry) {
        try {
            ProdRegistryDep dependencies = new ProdRegistryDep(registry);
            dependencies.validateDependencies(this.productname, this.productversion, (Vector)null, (Vector)null, (Vector)null);
        } catch (Throwable e) {
            ;
        }

    }
}
