/*
 * On install, each Japanese locale reported by the eucJP and SJIS helpers is replaced in the
 * install dir's locale directory by a symbolic link to ja_JP.eucJP or ja_JP.SJIS. Each half runs
 * only when its EUC_INSTALL or SJIS_INSTALL flag is the string "true". The handled names are added
 * to the LINKED_LOCALES set, which CreateLocaleLink checks so that it does not relink them to C.
 * The install log holds the directory path, then each name, then "end"; uninstall reads up to
 * "end", deletes each entry and removes the locale directory if it is left empty.
 */
package com.bea.installer;

import com.bea.installer.utils.LocaleHelperImpl_eucjp;
import com.bea.installer.utils.LocaleHelperImpl_sjis;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class is used to link the Japanese locales under the locale dir
 * to ja_JP.eucJP or ja_JP.SJIS.
 *
 */
public class CreatejaLocaleLink extends BeaCustomCodeAction {

	InstallerProxy m_ip;
	String m_beahome;
	String m_installDir;
	String m_EUCinstall;	
	String m_SJISinstall;	
	
	/**
	 * constructor.
	 */
	public CreatejaLocaleLink(){
		
	}
	/**
	 * install().
	 * 
	 * Creates jap link files under the locale dir.
	 */
	public void do_install (InstallerProxy ip) throws InstallException {
		
	 	init(ip);
	 	m_ip = ip;
	 	m_beahome = m_ip.substitute("$BEAHOME$");
	    m_installDir = m_ip.substitute("$USER_INSTALL_DIR$"); 
	    m_EUCinstall = m_ip.substitute("$EUC_INSTALL$");
	    m_SJISinstall = m_ip.substitute("$SJIS_INSTALL$");	   
	    System.out.println("CreatejaLocaleLink install");

	    Set localeSet = (Set)(ip.getVariable("$LINKED_LOCALES$"));
	    // A missing set starts empty, so the names added below are kept together with names from
	    // earlier actions.
	    if (localeSet == null) localeSet = new HashSet();
	    
	    String locPath = m_installDir + File.separator + "locale";
	    File f = new File(locPath);
	    
		Runtime rt = Runtime.getRuntime();

		String rmdirStr = "";
		String lnStr = "";		
		
		if (m_EUCinstall.equals("true")) {
	    	LocaleHelperImpl_eucjp helper = new LocaleHelperImpl_eucjp();
	    	String loc;
	    	Collection locales = helper.getTargetLocales();
	           
	    	Iterator itr = locales.iterator();
	    	while(itr.hasNext()){
	    		loc = (String)itr.next();        		
	    		// rm without -r removes a file or link but not a directory. For a locale
	    		// ja_JP.ujis this runs "rm ja_JP.ujis" and then "ln -s ja_JP.eucJP ja_JP.ujis".
	    		rmdirStr = "rm " + loc;
	    		lnStr = "ln -s ja_JP.eucJP " + loc;
    			try{
    				// The target locale itself is skipped so it is never removed or linked to
    				// itself.
    				if(!loc.equals("ja_JP.eucJP") && f.isDirectory() && f.canWrite()) {
    					rt.exec(rmdirStr, null, f).waitFor();  
    					rt.exec(lnStr, null, f).waitFor();
    					// The name is recorded once both commands have returned; their exit codes
    					// are not checked.
    					localeSet.add(loc);
    				}	
    			}catch(IOException eio){
    				eio.printStackTrace();
    			}catch(InterruptedException e){
    				e.printStackTrace();
    			}
	    	}
	    	// The target name is always added, so CreateLocaleLink leaves it alone and uninstall
	    	// will try to delete it too.
	    	localeSet.add("ja_JP.eucJP");
		}
		
		if (m_SJISinstall.equals("true")) {
	    	String loc;
	    	LocaleHelperImpl_sjis helper1 = new LocaleHelperImpl_sjis();
	        Collection locales = helper1.getTargetLocales();
	           
	        Iterator itr = locales.iterator();
	        while(itr.hasNext()){
	        	loc = (String)itr.next();
	        	rmdirStr = "rm " + loc;
	        	lnStr = "ln -s ja_JP.SJIS " + loc;
    			try{
    				if(!loc.equals("ja_JP.SJIS") && f.isDirectory() && f.canWrite()) {
    					rt.exec(rmdirStr, null, f).waitFor();
    					rt.exec(lnStr, null, f).waitFor();
    					localeSet.add(loc);
    				}	
    			}catch(IOException eio){
    				eio.printStackTrace();
    			}catch(InterruptedException e){
    				e.printStackTrace();
    			}
	        }
	        localeSet.add("ja_JP.SJIS");
		}  
		
	    ip.setVariable("LINKED_LOCALES", localeSet);
        //write install log
        DataOutput out = ip.getLogOutput();
        try{
           out.writeUTF(locPath);
           Iterator itr = localeSet.iterator();
           while(itr.hasNext()){
        	  String loc = (String)itr.next();
           	  out.writeUTF(loc);
           	  System.out.println("CreatejaLocaleLink locale="+loc);
           }
           // "end" marks the end of the list. The reader stops at the first entry equal to it
           // while ignoring case.
           out.writeUTF("end");
        }catch(IOException e){
          e.printStackTrace();
        }	
		
	}

	/**
	 * uninstall ().
	 */
	public void do_uninstall (UninstallerProxy unip) throws InstallException {
	      System.out.println("CreatejaLocaleLink uninstall");
	      DataInput in = unip.getLogInput();
	      String path;
	      
	      // With no log input there is nothing to undo.
	      if (in == null) {
	    	  System.out.println("CreatejaLocaleLink in is null");
	    	  return;
	      }
	      
	      try{
	    	path = in.readUTF();
	    	System.out.println("CreatejaLocaleLink workingDir="+path);
	    	String loc = in.readUTF();
	    	
	        // The loop ends at the "end" marker, or through an IOException when the log runs out
	        // first.
	        while (true) {
	        	if (loc.equalsIgnoreCase("end")) break;
	        	System.out.println("CreatejaLocaleLink locale="+path + File.separator + loc);
		        File f = new File(path + File.separator + loc);
		        f.delete();
		        loc = in.readUTF();
	          }
		    String installDir = unip.substitute("$USER_INSTALL_DIR$"); 
		    File f1 = new File(installDir + File.separator + "locale");
		    // The locale directory is deleted only when no entries are left in it.
		    if (f1.isDirectory() && f1.listFiles().length < 1 ) {
			    f1.delete();
		    }
	      }catch(IOException eio){
	        eio.printStackTrace();
	      }
	}
  
	public String getInstallStatusMessage()   { return ""; } 
    public String getUninstallStatusMessage() { return ""; }

}
