/*
 * Publishes JAVA_HOME0 as the JAVA_HOME variable with a trailing "/jre" removed, or unchanged
 * otherwise; any error is printed, and JAVA_HOME0 may then stay unset.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class ModifyJavaHome	 extends	 BeaCustomCodeAction	{

 public	void	do_install(InstallerProxy	ip)	throws	InstallException	{
 	try {  		
	 	 
		String javahome = ip.substitute("$JAVA_HOME$");
		  if(javahome.endsWith("/jre")){
			  StringBuffer sb_javahome = new StringBuffer(javahome);
			  // Drops the last four characters, so "/usr/java/jre" becomes "/usr/java"; a
			  // backslash form is not matched.
			  sb_javahome.delete(sb_javahome.length()-4, sb_javahome.length());
			  ip.setVariable("JAVA_HOME0",sb_javahome.toString());
		  }
		  else{
			  ip.setVariable("JAVA_HOME0",javahome);
		  }  		  
  	}
  	catch (Throwable e) {
		e.printStackTrace();
    	
	} 	
}

 public	void	do_uninstall(UninstallerProxy	up)	throws	InstallException	{	
 
}

 public	String	getInstallStatusMessage()	{
			return	("");	
			}
 
 public	String	getUninstallStatusMessage()	{
			return	("");
}
}
