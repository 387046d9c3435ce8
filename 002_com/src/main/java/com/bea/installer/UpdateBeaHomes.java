package com.bea.installer;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * Installer custom action for updating "BEAHOMES" variable 
 * to include the new BEAHOME.
 */
public class UpdateBeaHomes
extends BeaCustomCodeAction {

    
    /**
     * Variable for access to installer variables
     */
    private InstallerProxy proxy;

    /**
     * @see
     * BeaCustomCodeAction#
     * do_install(com.zerog.ia.api.pub.InstallerProxy)
     * @param proxy
     * @throws com.zerog.ia.api.pub.InstallException
     */
    public void do_install(InstallerProxy proxy)
    throws InstallException {
        
        this.proxy = proxy;

        final String beahome = proxy.substitute("$BEAHOME$");
       
        System.out.println("UpdateBeaHomes: BEAHOME=" + beahome);
        
        // An empty BEAHOME leaves BEAHOMES unchanged.
        if (beahome == null || beahome.trim().equals("")) {
            return;
        }
        
        // Do update beahome
        updateBeahomesList(beahome);
        
    }

    /**
     * @see
     * BeaCustomCodeAction#
     * do_uninstall(com.zerog.ia.api.pub.UninstallerProxy)
     * @param up
     * @throws com.zerog.ia.api.pub.InstallException
     */
    public void do_uninstall(UninstallerProxy up)
    throws InstallException {

    }

    /**
     * Update "$BEAHOMES" variable to add new BEAHOME to it.
     * @param beahome
     */
    private void updateBeahomesList(String beahome) {

        // Moves beahome to the front of the semicolon list, removing an earlier entry that equals
        // it exactly. With "/b;/a" and "/a" the result is "/a;/b".
        String beahomes = proxy.substitute("$BEAHOMES$").trim();
        
        System.out.println("UpdateBeaHomes: orig BEAHOMEs=" + beahomes);
        
        // Check whether the beahome already exists in beahomes
        int idx = beahomes.indexOf(beahome);
        int start = idx;
        int semicolonIdx = idx;
        
        for (;;) {
            
            if (idx < 0) {
                break;
            }
            
            semicolonIdx = beahomes.indexOf(";", start);
            if (semicolonIdx < 0) {
                semicolonIdx = beahomes.length();
            }
            
            // A match counts only if it starts the list or follows a semicolon and runs up to the
            // next semicolon or the end, so "/a" inside "/ab" or "/x/a" is skipped.
            if ((semicolonIdx - idx) == beahome.length() && (idx == 0 || beahomes.charAt(idx - 1) == ';')) {
                break;
            }
            
            idx = beahomes.indexOf(beahome, semicolonIdx);
            if (idx < 0) {
                break;
            }
            
            start = idx;
        }
        StringBuffer newBeahomesBuf = null;
        
        if (idx < 0) {
            
            // An empty BEAHOMES gives "beahome;" with a trailing separator.
            newBeahomesBuf = new StringBuffer(beahome + ";" + beahomes);
        
        } else {
            
            newBeahomesBuf = new StringBuffer(beahomes);
            // Removes the entry and its trailing semicolon; for the last entry the end index
            // passes the length and StringBuffer clamps it.
            newBeahomesBuf.delete(idx, semicolonIdx+1);
            
            newBeahomesBuf = new StringBuffer(beahome + ";" + 
                    newBeahomesBuf.toString());
        }
        
        System.out.println("UpdateBeaHomes: post BEAHOMEs=" + 
                newBeahomesBuf.toString());
        
        proxy.setVariable("BEAHOMES", newBeahomesBuf.toString());
    }
    
    public String getInstallStatusMessage() {
        return "";
    }
    
    public String getUninstallStatusMessage() {
        return "";
    }
}
