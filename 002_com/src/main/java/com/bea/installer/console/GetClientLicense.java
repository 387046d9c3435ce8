/*
 * Console step that asks, from a two-item yes/no list, whether to supply a client license. Yes
 * prompts for a path and stores it as PathToLicense, sets LicenseSelectedFile to lic.txt and sets
 * LICENSE_INSTALL_CHOICE to yes. No sets the choice to no. The outer loop repeats until one of
 * these branches sets finished.
 */
package com.bea.installer.console;

import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerResources;
import com.zerog.ia.api.pub.PreviousRequestException;

import java.util.Vector;

public class GetClientLicense extends BaseConsoleAction {
    String m_BEAHOME0;
    String beahomes;
    String m_weblogicHome;
    boolean goahead = false;
    ConsoleUtils m_cu;
    Runtime runtime = Runtime.getRuntime();
    boolean m_chooseProductDirectory = true;
    String m_productDir;
    boolean done;

    public GetClientLicense() {
    }

    public void _executeConsoleAction() throws PreviousRequestException {
        ConsoleUtils consoleUtils = (ConsoleUtils)this.cccp.getService(ConsoleUtils.class);
        this.m_cu = consoleUtils;
        InstallerResources resources = (InstallerResources)this.cccp.getService(InstallerResources.class);
        String yesLabel = this.getString("Installer.GetClientLicense.RadioButton.AskForLicense.Yes");
        String noLabel = this.getString("Installer.GetClientLicense.RadioButton.AskForLicense.No");
        Vector options = new Vector();
        options.addElement(yesLabel);
        options.addElement(noLabel);
        boolean finished = false;

        do {
            IASys.out.println();

            int choice;
            try {
                String listPrompt = this.getString("Installer.ListSelectionPrompt.Console");
                this.done = false;

                choice = 0;
                // A "previous" request on the choice list leaves this action.
                while (!this.done) {
                    try {
                        choice = consoleUtils.createChoiceListAndGetValue(listPrompt, options);
                        this.done = true;
                    } catch (PreviousRequestException e) {
                        throw e;
                    }
                }

                // choice indexes options, so 0 is the yes label and 1 the no label. The branches
                // compare the label text, so if both keys resolve to the same text, the yes branch
                // wins.
                String selected = (String)options.elementAt(choice);
                if (((String)options.elementAt(choice)).equals(yesLabel)) {
                    String pathPrompt = this.getString("Installer.GetLicense.TextFieldPrompt.Console.LicensePath");

                    while(true) {
                        String unused = "";

                        String licensePath;
                        try {
                            // A "previous" request at the path prompt reaches the outer catch with
                            // done already true. There finished is reset, so the yes/no list is
                            // shown again instead of the step being left.
                            licensePath = consoleUtils.promptAndGetValue(pathPrompt, true);
                        } catch (PreviousRequestException e) {
                            throw e;
                        }

                        licensePath.length();
                        // The path is stored as typed, with no file check here.
                        this.cccp.setVariable("LicenseSelectedFile", "lic.txt");
                        this.cccp.setVariable("PathToLicense", licensePath);
                        this.cccp.setVariable("LICENSE_INSTALL_CHOICE", "yes");
                        finished = true;
                        if (finished) {
                            break;
                        }
                    }
                } else if (((String)options.elementAt(choice)).equals(noLabel)) {
                    finished = true;
                    this.cccp.setVariable("LICENSE_INSTALL_CHOICE", "no");
                } else {
                    // This branch is reached only if the chosen text matches neither label.
                    // finished stays false, so the list is offered again.
                    IASys.out.println("Error ....");
                    this.cccp.setVariable("LICENSE_INSTALL_CHOICE", "no");
                }
            } catch (PreviousRequestException e) {
                // done is false only when the request came from the choice list itself, so that
                // request is rethrown and the step is left.
                if (!this.done) throw e;
                finished = false;
            }
        } while(!finished);

    }

    public String getTitle() {
        return this.getString("Installer.GetLicense.GetLicenseTitle");
    }
}
