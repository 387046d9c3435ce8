/*
 * Console step that lists the semicolon-separated BEAHOMES entries, or the default home under
 * BEAHOME_PARENT when none are given, and stores the picked home as BEAHOME. After the pick passes
 * validation, checkPreviousInstallation reads the Status and InstallDir attributes of this
 * product's release entry in that home's registry. It then sets USER_INSTALL_DIR and
 * C_CHOOSE_PRODUCT_DIRECTORY to match. It reports through its return value and goahead, and it may
 * clear m_chooseProductDirectory, which the caller reads afterwards. Progress details are written
 * to standard output.
 */
package com.bea.installer.console;

import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerResources;
import com.zerog.ia.api.pub.PreviousRequestException;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Prompt the user to select an existing BEA home directory into which
 * the product should be installed.
 */
public class RPHomeChooser extends HomeChooser {

    /**
     * Offers the homes taken from the semicolon-separated BEAHOMES list. Loops until a
     * home passes validation and checkPreviousInstallation returns true with goahead set. A home
     * that fails validation simply prompts again.
     * With no homes listed, the default home under BEAHOME_PARENT is offered.
     */
    public void _executeConsoleAction() throws PreviousRequestException {
    	System.out.println("Console HomeChooser...");
        ConsoleUtils cu = (ConsoleUtils) cccp.getService(ConsoleUtils.class);
        m_cu = cu;
        InstallerResources ir = (InstallerResources) cccp
                .getService(InstallerResources.class);

        String useExisting = getString("Installer.BeaHome.RadioButton.UseExisting");

        m_BEAHOME0 = cccp.substitute("$BEAHOME_PARENT$$/$bea");
        beahomes = cccp.substitute("$BEAHOMES$").trim();
        m_productDir = cccp.substitute("$PRODUCT_DIR$");

        Vector values = new Vector();
        values.addElement(useExisting);

        Vector possibleHomes = new Vector();

        if ((beahomes != null) && (!(beahomes.equals("")))) {
            // StringTokenizer skips empty pieces, so "/h1;;/h2" gives two homes and a value made
            // only of separators gives none.
            StringTokenizer tokens = new StringTokenizer(beahomes, ";");
            while (tokens.hasMoreTokens()) {
                possibleHomes.addElement(new String(tokens.nextToken()));
            }
        }
        // With no homes listed the default home is offered.
        if (possibleHomes.isEmpty()) possibleHomes.addElement(m_BEAHOME0);
        int executed = 0;
        
        while (executed == 0) {
            IASys.out.println();
            try {
                String promptTxt = getString("Installer.ListSelectionPrompt.Console");
                done = false;
                int choice = 0;

                // The body runs exactly once; a back request from the prompt leaves through the
                // catch below.
                while (done == false) {
                    choice = cu.createChoiceListAndGetValue(promptTxt, values);
                    done = true;
                }

                String s = (String) values.elementAt(choice);
                if (((String) values.elementAt(choice)).equals(useExisting)) {
                    // The home list is shown again after any home that fails validation or that
                    // checkPreviousInstallation turns down; only an accepted home leaves this
                    // loop.
                    while (true) {
                        String existingPromptTxt = getString("Installer.BeaHome.Existing.Console");
                        choice = 0;
                        choice = cu.createChoiceListAndGetValue(existingPromptTxt, possibleHomes);
                        String selected = (String) possibleHomes
                                .elementAt(choice);
                        if (validateDirectory(selected)) {
                            // BEAHOME is stored before the registry check, so it holds the last
                            // validated home even when that home is then turned down.
                            cccp.setVariable("BEAHOME", selected);
                            if (checkPreviousInstallation(selected) && goahead){
                                executed = 1;
                                // This runs after checkPreviousInstallation and overwrites the
                                // C_CHOOSE_PRODUCT_DIRECTORY value it set, so the final value
                                // follows m_chooseProductDirectory. Reusing the earlier directory
                                // clears that flag and so ends with false.
                                if (m_chooseProductDirectory) {
                                    cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
                                } else {
                                    cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "false");
                                }
                            }else {
                                executed = 0;
                            }
                        }
                        if (executed == 1) {
                            break;
                        }
                    }
                } else {
                    IASys.out.println("Error ....");
                }
            } catch (PreviousRequestException pre) {
                int choice = 0;
                throw pre;
            }

        } // while

    } // _executeConsoleAction()

    // Registry access
    public boolean checkPreviousInstallation(String beaHome) throws PreviousRequestException {
        // Returns false only when an installed release exists and the user picks the second
        // option. Every other path, including any failure, returns true with goahead set.
        goahead = false;
        boolean status = true;
        File bHome = new File(beaHome);
        try {
            productname = (String) cccp.getVariable("PRODUCT_NAME_SHORT");
            productversion = "9.0";
            String installerType = cccp.substitute("$InstallerType$");
            Registry reg = null;			
            String releaseId = null; 
            String prevInstallDir ="";
            String installStatus = "";
            // Any failure opening the registry or reading the entry is printed and leaves
            // installStatus empty, which sends the code to the final else branch below.
            try{
                System.out.println("beahome=" + beaHome);
                System.out.println("productname=" + productname);
                //Initialize the registry and get the previous installdir
                reg = new Registry(beaHome, false);
			
                ReleaseEntry.setRegistry(reg);
                ReleaseEntry relEntry = new ReleaseEntry(productname, productversion);

                prevInstallDir = relEntry.getAttribute("InstallDir");
                System.out.println("prevInstallDir=" + prevInstallDir);
                   
                installStatus = relEntry.getAttribute("Status");
                
            } catch(Throwable th)
            {
                th.printStackTrace();
                goahead = true;
            }
 
            System.out.println("installationStatus=" + installStatus);
            System.out.println("installationType=" + installerType);
	
            // An entry without a Status attribute counts as no previous installation.
            if ("installed".equals(installStatus)) {
                System.out.println("installationStatus=installed");
                Vector choices = new Vector();
                // Store it in the ccpp so that it can be expanded by the consoleutils
                cccp.setVariable("PREVIOUS_INSTALLDIR", prevInstallDir);
                choices.addElement(cccp.substitute(getString("Installer.PreviousProductAlreadyExists.Option1.Console")));
                choices.addElement(cccp.substitute(getString("Installer.PreviousProductAlreadyExists.Option2.Console")));
                String versiondetected = cccp.substitute(getString("RegistryAccess.versiondetectedtopatch.console"));
                //want to substitute again as the string has $PREVIOUS_INSTALLDIR
                //this is set after passing through cccp.substitute first time.
                versiondetected = cccp.substitute(versiondetected);
                IASys.out.println(versiondetected);
                String promptTxt = cccp.substitute(getString("Installer.ProductAlreadyExists.Prompt.Console"));
                done = false;
                int choice = 0;
                // Back requests are swallowed and the list is shown again, so this prompt always
                // ends with a real choice.
                while (done == false) {
                    try {
                    choice = m_cu.createChoiceListAndGetValue(promptTxt, choices);
                    done = true;
                    }catch (PreviousRequestException e) {
                    }
                }
                System.out.println("result="+ choice);

                // Option 0 reuses the earlier InstallDir and turns off the product directory
                // choice. Option 1 returns false so the caller lists the homes again. Any other
                // value proceeds without changing the directory.
                switch (choice) {

                case 0:
                    cccp.setVariable("USER_INSTALL_DIR", prevInstallDir);
                    cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "false");
                    m_chooseProductDirectory = false;
                    goahead = true;
                    status = true;
                    break;
                case 1:
                    status = false;
                    break;
                default:
                    goahead = true;
                    status = true;
                    break;
                }
                //check registry dependency info
                checkDependency(reg);
            }
            else {
                // An uninstalled release still supplies its old InstallDir as the suggested
                // directory, while the user may still pick another.
                if ("uninstalled".equals(installStatus)) {
                    System.out.println("installationStatus=uninstalled");
                    cccp.setVariable("USER_INSTALL_DIR", prevInstallDir);
                    cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
                    goahead = true;
                    status = true;
                }
                else {
                    System.out.println("else");
                    // Otherwise the suggestion is PRODUCT_DIR under the absolute home path; for
                    // example home "/opt/h1" and PRODUCT_DIR "prod" give "/opt/h1/prod" where the
                    // separator is "/".
                    cccp.setVariable("USER_INSTALL_DIR", bHome.getAbsolutePath() + File.separator +  m_productDir);
                    cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
                    goahead = true;
                    status = true;
                }
            }
        } catch (Throwable th) {
            // Any failure outside the registry read also lets the install proceed.
            th.printStackTrace();
            goahead = true;
            status = true;
        }
        return status;
    }

} // RPHomeChooser
