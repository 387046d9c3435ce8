/*
 * Lets the console user edit the install directory and confirm it, repeating until the directory
 * in USER_INSTALL_DIR passes Validator.isDirectoryValid. It can also check the registry for an
 * earlier install of the same product. Choosing the modify option stores the trimmed path in
 * USER_INSTALL_DIR and USER_INSTALL_DIR_FORWARD and shows the menu again; confirming copies
 * USER_INSTALL_DIR into USER_INSTALL_DIR_FORWARD and validates it. checkPreviousInstallation
 * prompts through m_cu, which only executeConsoleAction sets, so it must run after that method;
 * otherwise the resulting exception is caught and treated as a plain continue.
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

public class ProductDirectoryChooser extends BaseConsoleAction
{
	String m_BEAHOME0;
	String beahomes;
	String m_weblogicHome;
	boolean goahead = false;
	ConsoleUtils m_cu;
	Runtime runtime = Runtime.getRuntime(); 
	// Previous Installation detection
	String productname;
	String productversion ;
	
    public void executeConsoleAction() throws PreviousRequestException {
		ConsoleUtils cu = (ConsoleUtils) cccp.getService( ConsoleUtils.class);
		m_cu = cu;
		
		InstallerResources ir = (InstallerResources) cccp.getService( InstallerResources.class);
		String createNew = InstallerUtils.getString("Installer.BeaHome.RadioButton.CreateNew");
		String useExisting = InstallerUtils.getString("Installer.BeaHome.RadioButton.UseExisting");
		
		// Get the BEAHOME 
		m_BEAHOME0 = cccp.substitute("$BEAHOME_PARENT$$/$bea");
		// Create a list of the BEA homes found on this machine (if any).
	    beahomes  = cccp.substitute("$BEAHOMES$");
	    // Trimming makes a blank substitution count as no homes found, so the use-existing option
	    // is added below only when some text remains.
	    beahomes = beahomes.trim();
	    // Make the available option list.
	    Vector vChoices = new Vector();

	    // Always have the option of creating a new BEAHome.
	    vChoices.addElement(createNew);
	    if (!beahomes.equals("")) {
			vChoices.addElement(useExisting);
		}
		boolean done = false;
		
		do {
			IASys.out.println();
			String msg = InstallerUtils.getString("Installer.ProductDirectory.Selection.Console");
            String tf2 = InstallerUtils.getString("Installer.ProductDirectory.TextFieldPrompt.Console");
			do {
				Vector vChoices2 = new Vector();

				String s0 = cccp.substitute(InstallerUtils.getString("Installer.ProductDirectory.ModifyProductDirectoryPath.Console"));
				vChoices2.addElement(s0);
				
				s0 = cccp.substitute(InstallerUtils.getString("Installer.ProductDirectory.Continue.Console"));
				vChoices2.addElement(s0);

				int choice = -1;
				// Index 0 edits the path; index 1 and any other value fall to the default branch
				// and try to confirm the current directory.
				choice = cu.createChoiceListAndGetValue(msg, vChoices2);
				switch (choice) {
					case 0 : {
						String path1 = cu.promptAndGetValue(tf2, true);
						path1 = path1.trim();
						cccp.setVariable("USER_INSTALL_DIR", path1);
						cccp.setVariable("USER_INSTALL_DIR_FORWARD", path1);
						// Keeping done false shows the menu again, so the new path can be reviewed
						// before it is validated.
						done = false;
						break;
					}
					default : {
						String s;
						s = cccp.substitute("$USER_INSTALL_DIR$");
						cccp.setVariable("USER_INSTALL_DIR_FORWARD", s);
						if (validateDirectory(s)) done = true;
						else {
							IASys.out.println(InstallerUtils.getString("Installer.ErrMsg.BeaHomeBadPath"));
						}
					}

				}
				
			} while (!done);
		} while (!done);
   }

    public String getTitle()
    {
        return InstallerUtils.getString("Installer.Product.ProductDirectoryTitle");
    }
	/**
	 * Any Throwable from the validator is printed and reported as an invalid directory, so the
	 * prompt loop keeps asking instead of failing.
	 */
	boolean validateDirectory(String s) {
		try {
			if (Validator.isDirectoryValid(s)) return true;
			return false;
		} catch (Throwable thr) {
			thr.printStackTrace();
			return false;
		}
	}
  // detects if previous version of a product is installed
    public boolean checkPreviousInstallation(String btHome)
     throws PreviousRequestException 
    {
        // Returns false only when the user picks Cancel. A missing registry entry, Continue, an
        // unexpected index, or any error other than PreviousRequestException all return true and
        // set goahead.
        boolean result = true; // continue
        goahead = false;
        try{
             File btHomeDir  = new File(btHome);
             productname = (String)cccp.getVariable("PRODUCT_NAME");              
             productversion = (String)cccp.getVariable("PRODUCT_VERSION");

             Registry reg = new Registry(btHome,false);
 	         String hostname = InstallerUtils.getLocalHostName();
             // Looks up the InstallDir attribute for this host, for the product PRODUCT_NAME
             // opened with "1.0" as the third argument, and for the release PRODUCT_VERSION; null
             // means no earlier install is recorded.
             String prevInstallDir = reg.getOneAttribute(
                     reg.openRelease(reg.openProduct(reg.openHost(hostname),productname,"1.0"),productversion),
                     "InstallDir");
             if(prevInstallDir!=null){                      
                Vector vChoices2 = new Vector();
                vChoices2.addElement("Continue");
                vChoices2.addElement("Cancel");
                vChoices2.addElement("Exit");
                cccp.setVariable("PREVIOUS_INSTALLDIR", prevInstallDir);
                String msg1 = InstallerUtils.getString("RegistryAccess.versiondetected.console");
                String msg = cccp.substitute(msg1);
                // A second substitution resolves any variable references still left in the text
                // after the first pass.
                msg = cccp.substitute(msg);
                int choice = m_cu.createChoiceListAndGetValue(msg, vChoices2);
                switch (choice) {
                        case 0:
                            {
                             goahead = true;
                             result = true; 
                             }
                        break;
                        case 1:
                            {
                        	 result = false; 
                        	 } break;
                        case 2:
                            {
                              // Exit ends the JVM with status -1, so this call does not return.
                              runtime.exit(-1);
                            }
                        break;
                        default:
                        {
                             goahead = true;
                             result = true; 
                         }break;
                    }
                // Reached for every choice except Exit, after the dialog has been answered.
                checkDependency(reg);
             }else {
                 goahead = true;
                 result = true;
              }
             
        }
        
        catch (PreviousRequestException pe) {
  	        // Rethrown so that a request to go back reaches the caller instead of being swallowed
  	        // by the Throwable handler below.
  	        throw pe ;
        }
        catch(Throwable t){
             goahead = true;
             result =true;
        }
        return result;
    }
    
  // validates the registry
    void checkDependency(Registry reg){
        try{
        ProdRegistryDep prodregdep = new ProdRegistryDep(reg);
        prodregdep.validateDependencies(productname,productversion,null,null,null);
        }catch(Throwable t){
        // dependency problems do not stop the install
        }
    }
}
