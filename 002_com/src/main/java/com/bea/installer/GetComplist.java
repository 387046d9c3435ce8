/*
 * Reads the component list saved under the uninstaller directory of TUXDIR_VAL and sets installer
 * variables for each configured component name it finds in that list. Component names come from
 * $comp_0$ through $comp_(max_comp-1)$, and each match sets a FOUND_ flag to true. If no name
 * matches, every configured component is treated as found and a comma-joined list is stored
 * instead. A missing or unreadable list, or any error, sets CHOSEN_INSTALL_BUNDLE_LIST to "NULL"
 * and copies an error text into STATUS_MSG.
 */
package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.bea.installer.utils.Logger;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.util.Vector;

public class GetComplist extends BeaCustomCodeAction
{
    String m_uninstalldir = null;
    String m_tuxdir = null;
    String m_componentListPath;
    Vector m_componentList;
    static Logger rplog = new Logger();


    /**
     * Becomes true on the first match in the loop, and later decides between the matched list and
     * the fallback list; do_install never resets it, so it keeps its value between calls on the
     * same instance.
     */
    boolean foundValidComp = false;

    public void do_install(InstallerProxy ip) throws InstallException
    {
    try {

		System.out.println("dbg-Enter GetComplist = ");
        try{

	    m_tuxdir = (String)ip.getVariable("TUXDIR_VAL");

	    // The uninstaller directory and complist path are built from TUXDIR_VAL joined with the
	    // $/$ separator variable, which substitute resolves.
	    m_uninstalldir = ip.substitute(m_tuxdir+"$/$uninstaller");
	    m_componentListPath = ip.substitute(m_uninstalldir+"$/$complist");

	System.out.println("dbg- m_tuxdir = "+m_tuxdir);
	System.out.println("dbg- m_uninstalldir = "+m_uninstalldir);
	System.out.println("dbg- complist path = "+m_componentListPath);
	rplog.println("complist path = "+m_componentListPath);

	    File _f = new File(m_componentListPath);

	    // An unreadable or missing file skips all flag setting and goes to the else branch, which
	    // stores "NULL" and the NoCompList message.
	    if(_f.canRead()){

		m_componentList   = (Vector)InstallerUtils.deserialize(m_componentListPath);

	System.out.println("dbg- complist = "+m_componentList);
	rplog.println("complist = "+m_componentList);
	    String max_comp_txt = ip.substitute("$max_comp$");

	    int max_comp=0;

	    // Integer.decode also takes hex and octal forms, so "10" gives 10, "0x10" gives 16 and
	    // "010" gives 8; an empty or null value means zero components.
	    if( max_comp_txt!=null && !max_comp_txt.equals("") ) {
	    	max_comp = Integer.decode(max_comp_txt).intValue();
	    }else{

	    max_comp=0;
	    }
	    String comp = null;
	    ip.setVariable("CHOSEN_INSTALL_BUNDLE_NUM","0");
	    // With max_comp 0 the loop does nothing, so the fallback branch below also runs zero times
	    // and stores an empty list.
	    for (int j=0; j<max_comp; j++){
		comp = new String(ip.substitute("$comp_"+j+"$"));
		String compFlag = "";
		String chosen = new String(ip.substitute("CHOSEN_INSTALL_BUNDLE_"+j));
                ip.setVariable(chosen,"");
	System.out.println("dbg- i="+j+" comp = "+comp+" foundValid= "+foundValidComp);
                if(m_componentList.contains(comp)){
                    foundValidComp=true;
                    compFlag="FOUND_"+comp;

		    // component 5 uses a fixed flag name
		    if( j == 5){
			compFlag="FOUND_jrly";
		    }

                    ip.setVariable(compFlag,"true");
		System.out.println("dbg- i= "+j+" comp = "+comp+"  foundValid= "+foundValidComp+" compFlag = "+compFlag+" value = "+(String)ip.getVariable(compFlag));
		rplog.println("dbg- i= "+j+" comp = "+comp+" foundValid= "+foundValidComp+" compFlag = "+compFlag+" value = "+(String)ip.getVariable(compFlag));

            }
	    }
            String components="";
        if(foundValidComp==true){
            // On a match the deserialized Vector itself is stored, while the fallback branch
            // stores a String, so readers of these variables can receive either type.
            ip.setVariable("CHOSEN_INSTALL_BUNDLE_LIST",m_componentList);

            ip.setVariable( "fileComplist", m_componentList);

        }else{
            String compFlag = "";
            String comma = "";
            // Fallback: every configured component gets its FOUND_ flag and is appended, so
            // comp_0..comp_2 of "a", "b", "c" give "a,b,c".
            for (int j=0; j<max_comp; j++){
                    comp = new String(ip.substitute("$comp_"+j+"$"));
                    compFlag="FOUND_"+comp;
                    if( j == 5){
			compFlag="FOUND_jrly";
		    }
                    ip.setVariable(compFlag,"true");
                    if(components==""){
                        components=comp;
                    }else{
                        components=components+","+comp;
                    }
            }
            ip.setVariable("CHOSEN_INSTALL_BUNDLE_LIST",components);
            ip.setVariable( "fileComplist", components);
	    rplog.println("DefCompSet ---- WARNING ----- ");
	    rplog.println("valid Component list was NOT Found, complist set");
	    rplog.println("to:"+components);

	    System.out.println("dbg-DefCompSet ---- WARNING ----- ");
	    System.out.println("dbg-valid Component list was NOT Found, complist set");
	    System.out.println("dbg-to:"+components);

        }
	} else {
	    ip.setVariable("CHOSEN_INSTALL_BUNDLE_LIST","NULL");
	    ip.setVariable("STATUS_MSG",ip.getVariable("NoCompList"));

	    rplog.println("NoCompList Error detected ");

	}

        } catch (Throwable t){
		// Any failure, including a bad max_comp number, is logged and not rethrown, so the install
		// goes on with "NULL" as the list.
		ip.setVariable("CHOSEN_INSTALL_BUNDLE_LIST","NULL");
		ip.setVariable("STATUS_MSG",ip.getVariable("CompListErr"));

		rplog.println("CompListErr Error detected ");

		rplog.println("foundValid="+foundValidComp);

		System.out.println("dbg-exit1 foundValid="+foundValidComp);
		System.out.println("dbg-exit1 chosen ="+ip.getVariable("CHOSEN_INSTALL_BUNDLE_LIST"));
                rplog.println("STATUS_MSG ="+ip.getVariable("STATUS_MSG"));
		System.out.println("dbg-exit1 message ="+ip.getVariable("STATUS_MSG"));
		t.printStackTrace();
        }
    }catch(Exception e){ throw new NonfatalInstallException(e.getMessage()); }

    }

    public void do_uninstall(UninstallerProxy up) throws InstallException
    {

    }

    /**
     * @return Status message for the Java Uninstall Console (always empty).
     */
    public String getUninstallStatusMessage() {
	return "";
    }

    /**
     * @return Status message for the Java Install Console (always empty).
     */
    public String getInstallStatusMessage() {
	return "";
    }
}
