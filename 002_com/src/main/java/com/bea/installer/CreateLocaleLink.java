/*
 * Makes a symbolic link, named after the current locale and pointing to C, inside the install
 * dir's locale directory by running ln in that directory. It then writes the directory path and
 * the locale name to the install log. Uninstall reads those two entries back in the same order and
 * deletes that link. No link is made when the locale is C, "null" or empty, or when it is already
 * in the LINKED_LOCALES set that the Japanese locale action fills.
 */
package com.bea.installer;

import com.bea.installer.utils.LocaleHelper;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * CreateLocaleLink.java
 * 
 * Custom code action that links the current locale to locale C.
 * 
 */
public class CreateLocaleLink extends com.bea.installer.BeaCustomCodeAction{
  
  InstallerProxy m_ip;
  String m_installDir;
  
  
  /**
   * constructor.
   */
  public CreateLocaleLink(){
    
  }  
  /**
   * do_install() -- link the current locale to locale C.
   * @param ip InstallerProxy.
   * 
   */
  public void do_install(InstallerProxy ip) throws InstallException{
    init(ip);
    m_ip = ip;
    m_installDir = m_ip.substitute("$USER_INSTALL_DIR$"); 
    
    LinkCurrentLocale(ip);
  }
  
  /**
   * Link the current locale to C (ln -s C <locale>) unless it is C
   * or has already been linked.
   * @param ip InstallerProxy.
   */
  private void LinkCurrentLocale(InstallerProxy ip){
    
    // The set holds locale names that another action has already linked to a Japanese target, so
    // they must not be relinked to C here.
    Set localeSet = (Set)ip.getVariable("$LINKED_LOCALES$");
    String  currLocale = LocaleHelper.getCurrentLocale(); 
    System.out.println("LinkCurrentLocale linkedLocales="+localeSet);
    // If the Japanese action has added ja_JP.eucJP and that is the current locale, the method
    // returns before linking and before writing a log entry.
    if (currLocale.equals("C") || currLocale.equals("null") || currLocale.length() < 1 ||
    	currLocale == null  || (localeSet != null && localeSet.contains(currLocale)) ) {
    	return;
    }

    Runtime rt = Runtime.getRuntime();
    
    // exec splits the command on spaces and runs it with the locale directory as working
    // directory. For locale de_DE this creates locale/de_DE pointing to C.
    String lncmdstr = "ln -s C " + currLocale;
    System.out.println("LinkCurrentLocale command="+lncmdstr);
    String locPath = m_installDir + File.separator + "locale";
    File f = new File(locPath);
    
    try{
        // The command runs only in a writable directory, but the log entry below is written
        // whether or not the link was made.
        if(f.isDirectory() && f.canWrite()) 
          rt.exec(lncmdstr, null, f).waitFor();  
    }catch(IOException eio){
       eio.printStackTrace();
    }catch(InterruptedException e){
       e.printStackTrace();
    }

    //write install log
    DataOutput out = ip.getLogOutput();
    try{
       // do_uninstall reads exactly these two strings, path first and then name, so their order
       // has to match.
       out.writeUTF(locPath);
       out.writeUTF(currLocale);
    }catch(IOException e){
      e.printStackTrace();
    }
  }
  
  /**
   * Link all existing locale that not linked to C.
   * @param ip InstallerProxy.
   */
  private void LinkAllLocales(InstallerProxy ip){
    
    // Names already in LINKED_LOCALES are taken out of the installed-locale collection itself, and
    // every remaining name except C gets its own ln command.
    Set localeSet = (Set)ip.getVariable("$LINKED_LOCALES$");
    Collection locales = LocaleHelper.getInstalledLocales();
    
    if (localeSet != null) {
    	Iterator it = localeSet.iterator();
    	String locstr;
    	while (it.hasNext()) {
    		locstr = (String)it.next();
        	if(locales.contains(locstr)) {
        		locales.remove(locstr);
        	}
    	}
    }

	String lncmdstr = "";
  
    Runtime rt = Runtime.getRuntime();
        
    Iterator itr = locales.iterator();
    while(itr.hasNext()){
    	String locstr = (String)itr.next();
    	// C is the link target, so linking it to itself is skipped.
    	if (locstr.equals("C")) continue;
        lncmdstr = "ln -s C " + locstr;
        System.out.println("LinkAllLocales command="+lncmdstr);
        try{
          File f = new File(m_installDir + File.separator + "locale");
          if(f.isDirectory() && f.canWrite())
            rt.exec(lncmdstr, null, f).waitFor();
        }catch(IOException eio){
           eio.printStackTrace();
        }catch(InterruptedException e){
           e.printStackTrace();
        }
    }  
  }

  
  public void do_uninstall(UninstallerProxy unip )throws InstallException{
    DataInput in = unip.getLogInput();
    try{
      // The reads follow the write order in LinkCurrentLocale. An IOException such as end of log
      // is printed and nothing is deleted.
      String path = in.readUTF();
      if (path!=null) {
        String linkFile = in.readUTF();
        File f = new File(path + File.separator + linkFile);
        // The boolean result of delete is ignored.
        f.delete();
      }
    }catch(IOException eio){
      eio.printStackTrace();
    }
    
  }
  public String getInstallStatusMessage() {
    return "" ; 
  }

  public String getUninstallStatusMessage() {
    return "";
  }

}
