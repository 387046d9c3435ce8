/*
 * Swing panel that makes sure the BEAHOME directory exists and is writable, then looks in the
 * product registry under it for an earlier install of PRODUCT_NAME at PRODUCT_VERSION. If one is
 * found, the user chooses Continue, Cancel or Exit and dependencies are checked; if not, a warning
 * says the product is not installed yet. setupUI presses Next itself and returns false when the
 * user continues or when anything throws; otherwise it returns true.
 */
package com.bea.installer.installpanels;

import com.bea.installer.InstallerIACustomPanel;
import com.bea.installer.registry.ProdRegistryDep;
import com.bea.installer.registry.Registry;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class InstallerRegistryCheckPanel extends InstallerIACustomPanel
{
	private String m_beahome = null;
	private String m_productname = null;
	private String m_productversion = null;
	private String m_installdir = null;    
    JTextField m_statusMessage = new JTextField("Checking Registry ...");
    boolean m_firsttime = true; 
    Runtime runtime = Runtime.getRuntime();
    JPanel boxpanel = new JPanel();
	JFileChooser m_filedialog = null;

    public InstallerRegistryCheckPanel()
    {
    }

    public boolean setupUI(CustomCodePanelProxy ccpp)
    {
        this.init(ccpp);
        boolean result = true; // allow to continue

		m_beahome = (String) ccpp.getVariable("BEAHOME");

		m_filedialog = new JFileChooser(m_beahome);
		// before checking the Registry, make sure the directory exist to access the Registry.
		try{
		   File dir = new File(m_beahome);
		   // Loops until BEAHOME is a writable directory. Each failed mkdir shows an error and a
		   // file chooser, and the chosen file becomes the new BEAHOME and installer variable
		   // before the check repeats.
		   while(dir.isDirectory()==false || dir.canWrite()==false){
			  // mkdir creates only the last path element, so a BEAHOME whose parent is missing
			  // fails here and goes to the chooser.
			  if(!dir.mkdir()){
				JOptionPane.showMessageDialog(
					this, ccpp.substitute(getString(
						"Installer.Beahome.CannotCreateBeahome")));
			
			    m_filedialog.setCurrentDirectory(dir);
				m_filedialog.showDialog(this, "Use as BEAHOME");
				dir = m_filedialog.getSelectedFile();
				m_beahome = dir.getAbsolutePath();
				ccpp.setVariable("BEAHOME", m_beahome);
			  }
		   }

           // check if the previous installation exist
            m_productname = (String) ccpp.getVariable("PRODUCT_NAME");
            m_productversion = (String) ccpp.getVariable("PRODUCT_VERSION");
    
            Registry reg = new Registry(m_beahome,false);
      	   	String hostname = InstallerUtils.getLocalHostName();
            // Same lookup as the console chooser: this host, the product with "1.0", release
            // PRODUCT_VERSION and attribute InstallDir; null means no earlier install is recorded.
            String prevInstallDir = reg.getOneAttribute(
                    reg.openRelease(reg.openProduct(reg.openHost(hostname),m_productname,"1.0"),m_productversion),
                    "InstallDir");
            if(m_firsttime) m_firsttime = false;
            if(prevInstallDir!=null){
                String options[] = { "Continue",
                                     "Cancel",
                                     "Exit" };
                ccpp.setVariable("PREVIOUS_INSTALLDIR", prevInstallDir);
                String message  = ccpp.substitute(getString("RegistryAccess.versiondetected"));
    
                int result2 = JOptionPane.showOptionDialog(
                    boxpanel,
                    message,
                    "Previous Installation Found",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null,
                    options,
                    options[0]);
                // The returned index matches the options array: 0 (YES_OPTION) is Continue, 1
                // (NO_OPTION) is Cancel and 2 (CANCEL_OPTION) is Exit. Closing the dialog gives
                // CLOSED_OPTION, which falls to default.
                switch (result2) {
                    case JOptionPane.YES_OPTION:
                    {
                      // go to the next panel and exit.
                    	this.clickNextButton();
                    	result = false;
                    } break;
                    
                    case JOptionPane.NO_OPTION:
                    {
                      result = true;
                    } break;
                    
                    case JOptionPane.CANCEL_OPTION:
                    {
                      runtime.exit(-1);
                    }
                    break;
                    default:
                    {
                         result = true;
                    }break;
                }
                checkDependency(reg);
            }
            else
            {
                // Message type 2 is JOptionPane.WARNING_MESSAGE.
                JOptionPane.showMessageDialog(this,m_productname + " " + m_productversion + " not installed yet", "Registry Check", 2);
            }

		} // end of try clause
		
		catch (Throwable t) {
			// Any failure, including in directory creation or the registry lookup, advances to the
			// next panel and returns false, as Continue does.
			this.clickNextButton();
            result = false;
		}


    return result;       
        
    }


   /**
    * Uninstall does nothing, and the two status messages below are fixed strings.
    */
   public void uninstall(UninstallerProxy uninstallerproxy) throws InstallException
   {
   }

   public String getInstallStatusMessage()
   {
    return "install message";
   }

   public String getUninstallStatusMessage()
   {
    return "uninstall message";
   }

    /**
     * Uses m_productname and m_productversion as read in setupUI, so it must run after that read.
     */
    void checkDependency(Registry reg){
        try{
        ProdRegistryDep prodregdep = new ProdRegistryDep(reg);
        prodregdep.validateDependencies(m_productname,m_productversion,null,null,null);
        }catch(Throwable t){
        // dependency problems do not stop the install
        }
    }

}
