/*
 * Picks one of two registry templates in the install dir's udataobj folder and copies it to
 * System.rdp, creating udataobj/security/keys on the way. The template is chosen from the chosen
 * bundle list, and every step of the install reads fields filled in at its start. Uninstall reads
 * the serialized component list and deletes System.rdp and the keys directory only when none of
 * four component names is still listed. Both status messages are empty strings.
 */
package com.bea.installer;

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
 * CopySystemRdpClient.java
 * 
 * Custom code action that copies the SysRegi**p.rdp file to System.rdp
 * for tuxedo client.
 * 
 */
public class CopySystemRdpClient extends com.bea.installer.BeaCustomCodeAction{
  
  InstallerProxy m_ip;
  String m_installDir;

  
  /**
   * constructor.
   */
  public CopySystemRdpClient(){

  }
  /**
   * do_install() -- copy SysRegi**p.rdp file to System.rdp. 
   */
  public void do_install(InstallerProxy ip) throws InstallException{
    init(ip);
    m_ip = ip;
    m_installDir = m_ip.substitute("$USER_INSTALL_DIR$"); 
    
    boolean tuxedo = false; 
    String m_beginning_rdp = new String();
    // The substituted bundle list is comma separated and each token is trimmed, so "a, bsrv" still
    // matches on "bsrv". The first token ending in "srv" ends the scan, and an empty list leaves
    // tuxedo false.
    StringTokenizer st = new StringTokenizer(m_ip.substitute("$CHOSEN_INSTALL_BUNDLE_LIST$"), ",");
    while (st.hasMoreTokens()) {
      String bundle = st.nextToken().trim();
      if (bundle.endsWith("srv")) {
        tuxedo = true;
        break;
      }      
    }        
    
    // With bundles "tuxccli,tuxtsrv" the second token ends in srv, so SysRegtgiop.rdp is copied;
    // with "tuxccli" alone the fallback SysRegiiop.rdp is used.
    if (tuxedo) {
      m_beginning_rdp = "SysRegtgiop.rdp";
      System.out.println("Copying "+ m_beginning_rdp) ;
    }
    else {
      m_beginning_rdp = "SysRegiiop.rdp";
      System.out.println("Copying "+ m_beginning_rdp) ;
    }
    
    File file = new File(m_installDir + File.separator + "udataobj");
    File fileSecDir = new File(file.toString() + File.separator+ "security" + File.separator +"keys");
    try {
       // mkdirs also creates udataobj when it is missing. Its boolean result is not checked, so a
       // failure to create the directory only shows up if the copy below fails.
       if (!fileSecDir.exists()) {
	     System.out.println("Making the dir --- "+fileSecDir) ;
		 fileSecDir.mkdirs(); 
	   }
	   else
	     System.out.println("NOT Making the dir --- "+fileSecDir) ;
      
      // FileOutputStream truncates an existing System.rdp, so a reinstall overwrites the previous
      // copy.
      String destFileName = file.toString() + File.separator + "System.rdp"; 
      
      int bufsize=1024;
      FileInputStream  fis = new FileInputStream(file.toString() +File.separator + m_beginning_rdp);
      BufferedInputStream bis = new BufferedInputStream(fis);
      BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destFileName));
      byte[] data = new byte[bufsize];
      int c=0, count=0;
      // Each read returns up to 1024 bytes and only c of them are written, so the last short block
      // is not padded. A 2500-byte template is copied as 1024, 1024 and 452 bytes.
      while ((c=bis.read(data))!=-1) {
        bos.write(data, 0, c);
      }    
      bos.flush();
      bos.close();
      bis.close();      
    
    }catch (Exception e){
      // Any failure to open or copy the template is printed and swallowed, so the install goes on
      // without System.rdp.
      System.err.println("Copying "+ m_beginning_rdp + " error !");
      e.printStackTrace();
    }
    
  }
  	  
  public void do_uninstall(UninstallerProxy unip )throws InstallException{

	  String m_componentListPath = unip.substitute("$COMPLISTPATH_NEW$"+"$/$"+"complist");

	  boolean needToRemove = true;

	  String m_installDirUninstall = null;
	  
	  System.out.println("m_componentListPath ="+m_componentListPath);
	  
      // first check if the component list exists
	  if(new File(m_componentListPath).exists()){
		  try{
			  // The component list is read as a Vector of Strings. If deserializing or a cast
			  // throws, needToRemove keeps whatever value it had reached, which is still true when
			  // no name matched before the failure.
			  Vector vc = (Vector)InstallerUtils.deserialize(m_componentListPath);
			  for(int j = 0; j<vc.size(); j++){
				  String aStrVar = (String)vc.get(j);
				  // keep the files while a tuxedo server or client component is still installed
		    	  if (aStrVar.equals("tuxtsrv") || aStrVar.equals("tuxcsrv") ||aStrVar.equals("tuxccli")
		    			 			 ||aStrVar.equals("tuxtcli") ) {
		    			// One matching name is enough to keep the files, and repeated names change
		    			// nothing.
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

			  // File.delete removes a directory only when it is empty, so keys stays in place if
			  // anything was written into it.
			  File ff2 = new File(m_installDirUninstall + File.separator+ "security" +File.separator+ "keys");
			  if(ff2.exists()){
				  if (ff2.delete()) 
					  System.out.println("Remove " + ff2);
				  else
					  System.err.println("Cannot remove " + ff2);		
			  }
		  }
	  }else {
		  // Without the component list nothing is deleted.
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
