package com.bea.installer;

import com.bea.installer.utils.AESUtil;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * CopySystemRdp.java
 * 
 * Custom code action that registers the tlisten password and copies
 * the SysRegi**p.rdp file to System.rdp.
 * 
 */
public class CopySystemRdp extends com.bea.installer.BeaCustomCodeAction{
  
  InstallerProxy m_ip;
  String m_installDir;
  String m_tlistenPassword;

  
  static {
  	  // A failed load of tlistenjni raises an Error, not an Exception, so this catch takes any
  	  // Throwable to keep it from leaving the static initializer.
  	  System.out.println("loading library tlistenjni");
      try {
          System.loadLibrary("tlistenjni");
      } catch ( Throwable e ) {
        e.printStackTrace();
      }
  }  
  
  
  /**
   * constructor.
   */
  public CopySystemRdp(){

  }
  /*
   * Native registration of the tlisten password for the given install location.
   */
  public native void register(String pwd, String location);

  /**
   * do_install() -- copy SysRegi**p.rdp file to System.rdp. 
   */
  public void do_install(InstallerProxy ip) throws InstallException{
    init(ip);
    m_ip = ip;
    // The install dir is read before the password step, since register() takes it as the location.
    m_installDir = m_ip.substitute("$USER_INSTALL_DIR$"); 
    try {
    	// The silent-install value is used as given, while any other UI value is passed through
    	// AESUtil.decrypt first.
    	if ((ip.substitute("$INSTALLER_UI$")).equalsIgnoreCase("SILENT")) {
            // in case of silent install, the password is taken as given
    		m_tlistenPassword = m_ip.substitute("$TLISTEN_PASSWORD$");
        } else {
          // in case of normal install, the password is stored encrypted and needs to be decrypted
          m_tlistenPassword = AESUtil.decrypt(m_ip.substitute("$TLISTEN_PASSWORD$"));
        }
      // register a non-blank tlisten password through the native library
      if (m_tlistenPassword!= null && !m_tlistenPassword.trim().equals("")) {
	 	 register(m_tlistenPassword, m_installDir);
	   }  	
    }catch (Throwable e){ 
        e.printStackTrace();
    }
    
    boolean tuxedo = false; 
    String m_beginning_rdp = new String();
    // Only one bundle name ending in "srv" is needed to select the tgiop file; for example
    // "tuxccli, tuxtsrv" selects it at the second token.
    StringTokenizer st = new StringTokenizer(m_ip.substitute("$CHOSEN_INSTALL_BUNDLE_LIST$"), ",");
    while (st.hasMoreTokens()) {
      String bundle = st.nextToken().trim();
      if (bundle.endsWith("srv")) {
        tuxedo = true;
        break;
      }      
    }        
    
    if (tuxedo) {
      m_beginning_rdp = "SysRegtgiop.rdp";
      System.out.println("Copying "+ m_beginning_rdp) ;
    }
    else {
      m_beginning_rdp = "SysRegiiop.rdp";
      System.out.println("Copying "+ m_beginning_rdp) ;
    }
    
    // Both the source .rdp file and System.rdp live directly in udataobj, not in security/keys.
    File file = new File(m_installDir + File.separator + "udataobj");
    File fileSecDir = new File(file.toString() + File.separator+ "security" + File.separator + "keys");
    try {
       if (!fileSecDir.exists()) {
	     System.out.println("Making the dir --- "+ fileSecDir) ;
		 // The mkdirs() result is not checked, so a failure here only shows when later file access
		 // fails.
		 fileSecDir.mkdirs(); 
	   }
	   else
	     System.out.println("NOT Making the dir --- "+ fileSecDir) ;
      
      String destFileName = file.toString() + File.separator + "System.rdp"; 
      
      int bufsize=1024;
      FileInputStream  fis = new FileInputStream(file.toString() +File.separator + m_beginning_rdp);
      BufferedInputStream bis = new BufferedInputStream(fis);
      // Opening the output stream creates or truncates System.rdp, so an existing copy is
      // replaced.
      BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destFileName));
      byte[] data = new byte[bufsize];
      int c=0, count=0;
      // Only the c bytes filled by each read are written, so the final partial block is not
      // padded.
      while ((c=bis.read(data))!=-1) {
        bos.write(data, 0, c);
      }    
      bos.flush();
      bos.close();
      bis.close();      
    
    }catch (Exception e){
      // A missing source file or failed copy is printed, and the install carries on without
      // System.rdp.
      System.err.println("Copying "+ m_beginning_rdp + " error !");
      e.printStackTrace();
    }
    
  }
  	  
  public void do_uninstall(UninstallerProxy unip )throws InstallException{

	  // Nothing is removed unless this component list file exists; without it the method returns
	  // early.
	  String m_componentListPath = unip.substitute("$COMPLISTPATH_NEW$"+"$/$"+"complist");

	  boolean needToRemove = true;

	  String m_installDirUninstall = null;
	  
	  System.out.println("m_componentListPath ="+m_componentListPath);
	  
      // first check if the component list exists
	  if(new File(m_componentListPath).exists()){
		  try{
			  // If the list cannot be read, needToRemove stays true and the files below are
			  // deleted.
			  Vector vc = (Vector)InstallerUtils.deserialize(m_componentListPath);
			  for(int j = 0; j<vc.size(); j++){
				  String aStrVar = (String)vc.get(j);
				  // keep the files while a tuxedo server or client component is still installed
		    	  if (aStrVar.equals("tuxtsrv") || aStrVar.equals("tuxcsrv") ||aStrVar.equals("tuxccli")
		    			 			 ||aStrVar.equals("tuxtcli") ) {
		    			needToRemove = false;
		          }
		  	  }
		  }
		  catch (Throwable t) {
			  t.printStackTrace();
		  }
		  
		  m_installDirUninstall = unip.substitute("$USER_INSTALL_DIR$") + File.separator + "udataobj";
		  System.out.println("CopySystemRdp udataobjDir" + m_installDirUninstall);

		  if(needToRemove){
			  File ff1 = new File(m_installDirUninstall + File.separator + "System.rdp");
			  if(ff1.exists()){
				  if (ff1.delete()) 
					  System.out.println("Remove " + ff1);
				  else
					  System.err.println("Cannot remove " + ff1);		
			  }

			  File ff2 = new File(m_installDirUninstall + File.separator+ "security" + File.separator+ "keys");
			  if(ff2.exists()){
				  // File.delete() removes a directory only when it is empty, so a keys dir that
				  // still has files stays.
				  if (ff2.delete()) 
					  System.out.println("Remove " + ff2);
				  else
					  System.err.println("Cannot remove " + ff2);		
			  }
		  }
	  }else {
		  System.err.println("CopySystemRdp.uninstall: Component list dose not exist.");
		  return;
	  }

  }
  
  public String getInstallStatusMessage() {
    return "" ; 
  }

  public String getUninstallStatusMessage() {
    return "";
  }

}
