/*
 * Console step that keeps offering to change or accept the install directory held in
 * USER_INSTALL_DIR, and accepts it only once Validator approves it. It also asks about sample
 * installation, depending on the chosen install set and features. All answers are stored as
 * installer variables through cccp. checkPreviousInstallation reads the home's registry for an
 * earlier release of this product, lets the user continue, cancel or exit, and leaves its verdict
 * in goahead. It prompts through m_cu, so _executeConsoleAction must have run first to set that
 * field.
 */
package com.bea.installer.console;

import com.bea.installer.Validator;
import com.bea.installer.registry.ProdRegistryDep;
import com.bea.installer.registry.Registry;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerResources;
import com.zerog.ia.api.pub.PreviousRequestException;

import java.io.File;
import java.util.Vector;

/**
 *  Prompt the user for the name of the directory into which the product
 *  should be installed.
 */
public class ProductDirectoryChooser
   extends BaseConsoleAction
{
    /**
     * Default home path under BEAHOME_PARENT and the trimmed BEAHOMES list; both are refreshed at
     * the start of each console run.
     */
    String m_BEAHOME0;
    String beahomes;
    String m_weblogicHome;

    /**
     * Set by checkPreviousInstallation: true when the install may proceed over an earlier release,
     * or when no earlier release or readable registry was found.
     */
    boolean goahead = false;
    ConsoleUtils m_cu;

    public void _executeConsoleAction() throws PreviousRequestException
    {
        ConsoleUtils    cu = (ConsoleUtils) cccp.getService(ConsoleUtils.class);
        m_cu = cu;
        InstallerResources ir = (InstallerResources) cccp.getService(InstallerResources.class);

        String          createNew   = InstallerUtils.getString("Installer.BeaHome.RadioButton.CreateNew");
        String          useExisting = InstallerUtils.getString("Installer.BeaHome.RadioButton.UseExisting");

        m_BEAHOME0 = cccp.substitute("$BEAHOME_PARENT$$/$bea");
        beahomes = cccp.substitute("$BEAHOMES$").trim();

        Vector values = new Vector();
        values.addElement(createNew);
        if (!beahomes.equals("")) values.addElement(useExisting);

        int executed = 0;

        while (executed == 0) {
            IASys.out.println();
        String    promptTxt = InstallerUtils.getString("Installer.ProductDirectory.Selection.Console");
        String  textFieldPromptString = InstallerUtils.getString("Installer.ProductDirectory.TextFieldPrompt.Console");

            // The only way out is executed becoming 1 after a valid directory, which ends this
            // loop and the outer one together; a PreviousRequestException from a prompt leaves the
            // method instead.
            while (true) {
            Vector choices = new Vector();
            choices.addElement(cccp.substitute(InstallerUtils.getString("Installer.ProductDirectory.ModifyProductDirectoryPath.Console")));
            choices.addElement(cccp.substitute(InstallerUtils.getString("Installer.ProductDirectory.Continue.Console")));

        // Choice 0 stores the typed text in USER_INSTALL_DIR without checking it. Any other choice
        // validates the current USER_INSTALL_DIR, which may still hold its preset value.
        switch (cu.createChoiceListAndGetValue(promptTxt, choices)) {

                case 0:
                    String value = cu.promptAndGetValue(textFieldPromptString, true);
                    cccp.setVariable("USER_INSTALL_DIR", value);
                    break;
                default:
                    if (validateDirectory(cccp.substitute("$USER_INSTALL_DIR$"))) {
                        executed = 1;
                    }else {
                        IASys.out.println(InstallerUtils.getString("Installer.ErrMsg.BeaHomeBadPath"));
                    }
            } //switch

        // A Custom set asks only when the feature list contains dnetcli or tuxtsrv, so "tuxtsrv,x"
        // asks and "x" does not. The ATMI, Jolt, CORBA and Client sets never ask, and any other
        // set name asks. When no question is asked, INSTALL_SAMPLES keeps its earlier value. This
        // runs after every menu choice, not only once a directory is accepted.
        String installSet = cccp.substitute("$CHOSEN_INSTALL_SET$");
        boolean installSamples = false;
        String featureCategory = cccp.substitute("$CHOSEN_INSTALL_FEATURE_LIST$");
        if (installSet.equals("Custom")) {
        if ((featureCategory.indexOf("dnetcli") >=0 ) ||
                (featureCategory.indexOf("tuxtsrv") >=0)) {
            installSamples = true;
        }
        } else if (installSet.equals("ATMI") || installSet.equals("Jolt") || installSet.equals("CORBA") || installSet.equals("Client")) {
        installSamples = false;
        } else {
        installSamples = true;
        }

        if (installSamples){

        boolean choice = cu.promptAndYesNoChoice(getString("Installer.FileChooser.InstallSamplesTitle"));
            
            if (choice) {
                cccp.setVariable("INSTALL_SAMPLES", "yes");
            } else {
                cccp.setVariable("INSTALL_SAMPLES", "no");
            }
        }
            if (executed != 0) {
                break;
            }
        } // while
        } // while
    } // _executeConsoleAction()



    public String getTitle()
    {
        return InstallerUtils.getString("Installer.Product.ProductDirectoryTitle");
    }


    /**
     * Any exception or error from Validator is printed and counts as an invalid directory, so this
     * method never throws.
     */
    boolean validateDirectory(String dir)
    {
        boolean result = false;

        try {
            if (Validator.isDirectoryValid(dir)) {
                result = true;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        return result;
    }

    //Registry access
    String productname, productversion;
    /**
     * Used only to end the process when the user picks Exit.
     */
    Runtime runtime = Runtime.getRuntime();

    /**
     * Returns false only when the user picks Cancel for a detected release. Exit ends the process
     * with status -1, while Continue or any other answer sets goahead. Any failure, such as an
     * unreadable registry, gives true with goahead set. Back requests are rethrown so the console
     * can step back.
     */
    public boolean checkPreviousInstallation(String beaHome) throws PreviousRequestException
    {
        goahead = false;
        boolean status = true;
        try {
            File bHome = new File(beaHome);
            productname = (String)cccp.getVariable("PRODUCT_NAME_SHORT");
            productversion = (String)cccp.getVariable("PRODUCT_VERSION");
            Registry reg = new Registry(beaHome, false);
            // hostname of the system
            String hostname = InstallerUtils.getLocalHostName();
            // Open the host root key
            String hostroot = reg.openHost(hostname);
            // Open the product entry
            String prodroot = reg.openProduct(hostroot, productname, "1.0");
            // Open the release entry
            String relroot = reg.openRelease(prodroot, productversion);
            String prev_installdir = reg.getOneAttribute(relroot, "InstallDir");
            // A release with an InstallDir attribute counts as an earlier installation; without
            // one the user is not asked.
            if (prev_installdir != null) {
                Vector choices = new Vector();
	        choices.addElement("Continue");
	        choices.addElement("Cancel");
	        choices.addElement("Exit");
                cccp.setVariable("PREVIOUS_INSTALLDIR", prev_installdir);
                String versiondetected = cccp.substitute(InstallerUtils.getString("RegistryAccess.versiondetected.console"));
                // The second substitution expands any variable references that appear only in the
                // output of the first.
                versiondetected = cccp.substitute(versiondetected);
                switch (m_cu.createChoiceListAndGetValue(versiondetected, choices)) {
                    case 1:
                        status = false;
                    break;
                    case 2:
                        runtime.exit(-1);
                    break;
                    case 0:
                        goahead = true;
                    default:
                        goahead = true;
                    break;
                }
                // check registry dependency info
                checkDependency(reg);
            } else {
                goahead = true;
            }
            reg.closeRegistry();
        }catch (PreviousRequestException pre) {
            throw pre;
        }catch (Throwable th) {
            goahead = true;
            status = true;
        }
        return status;
    }

    /**
     * The dependency check's outcome is not used here, and any failure is ignored, so it can't
     * stop the install.
     */
    void checkDependency(Registry reg) {
        try {
            ProdRegistryDep prd = new ProdRegistryDep(reg);
            prd.validateDependencies(productname, productversion, null, null, null);
        }catch (Throwable th) {
        }
    }

} // ProductDirectoryChooser
