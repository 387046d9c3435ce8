/*
 * Writes Windows registry keys and values during install from comma-separated lists in the
 * installer's string resources, and removes them again on uninstall. do_install reads the entry
 * names, then each entry's keys and value names, expands installer variables in each key, and
 * either creates the key or sets string or integer values through the registry service. Each
 * processed key is written as one writeUTF record to the installer log. do_uninstall first runs
 * reg delete for fixed keys, then reads those records back to delete the logged keys.
 */
package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.bea.installer.utils.Logger;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.SimpleRegistryManager;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.DataInput;
import java.io.DataOutput;
import java.util.StringTokenizer;

public class AddNtRegistryEntries extends BeaCustomCodeAction {
	
	private final String Prefix = "installer.registry.replace";
	/**
	 * Resource key for the comma-separated entry names; each entry is appended after a dot to the
	 * key and valuename prefixes to find that entry's own lists.
	 */
	private final String Entries ="installer.registry.replace.entries";
	private final String Keys =	"installer.registry.replace.key";
	private final String ValueNames =	"installer.registry.replace.valuename";
	private final String StringValue =	"installer.registry.replace.String";
	private final String DecimalValue =	"installer.registry.replace.decimal";
	private final String Comma =	",";
    InstallerProxy m_ip;
  	public void do_install(InstallerProxy ip) throws InstallException {
	    m_ip=ip;
	    String logFileName=m_ip.substitute("$BEAHOME$$/$sp.log");
	    DataOutput log = m_ip.getLogOutput();
	    SimpleRegistryManager regMngr=null;
	    
	    Logger reporter = new Logger();
	    StringTokenizer stk = new StringTokenizer(InstallerUtils.getString(Entries,false), Comma);
	    
	    try {
	     	reporter.println("AddNtRegistryEntries begins");
	             
	    	while (stk.hasMoreTokens()) {
		    	String entry = stk.nextToken().trim();
		    	String valueName = ValueNames+"."+entry;
		    	String key = Keys+"."+entry;
		    	            
		    	StringTokenizer st1 = new StringTokenizer(InstallerUtils.getString(key,false),Comma);
		    	while (st1.hasMoreTokens()) {
					String keyItem = m_ip.substitute(st1.nextToken().trim());
					reporter.println("processing key "+keyItem);
					// The registry service is looked up once per key, and the value loop below
					// uses that reference.
					regMngr= (SimpleRegistryManager)m_ip.getService(SimpleRegistryManager.class);
		      
					StringTokenizer st = new StringTokenizer(InstallerUtils.getString(valueName,false),Comma);
		      
                    // When an entry lists no value names, only the empty key is created.
                    if(st.hasMoreTokens()) { 
						while (st.hasMoreTokens()) {
							String vName = st.nextToken().trim();
							// Value names ending in _decimal are stored as integers under the name
							// with the suffix cut off at the last underscore: port_decimal with
							// resource text 0x10 is decoded by Integer.decode to 16 and written as
							// value port. Text that is not a decimal, 0x hex or leading-zero octal
							// number throws NumberFormatException, which ends the whole loop
							// through the outer catch.
							if (vName.endsWith("_decimal")) {
								String dataKey = m_ip.substitute(InstallerUtils.getString(DecimalValue+"."+vName,true));
								Integer data = Integer.decode(dataKey);
								int encLoc = vName.lastIndexOf("_");
								regMngr.setRegistryKeyValue(keyItem,vName.substring(0,encLoc), data);
								reporter.println("created RegKey = "+keyItem);
								reporter.println("created ValKey = "+vName.substring(0,encLoc));
								reporter.println("created dataKey = "+dataKey);
							}
							else if ((entry.equals("eventlog_app_data"))) {
								String catKey = StringValue+"."+vName;
								String tmpPath = m_ip.substitute(InstallerUtils.getString(catKey,true));
								tmpPath = tmpPath+keyItem.substring(74)+".cat"; 
								regMngr.createRegistryKey(keyItem);
								regMngr.setRegistryKeyValue(keyItem, vName, tmpPath);
							}
							else {
								String dataKey = m_ip.substitute(InstallerUtils.getString(StringValue+"."+vName,true));
								regMngr.createRegistryKey(keyItem);
								regMngr.setRegistryKeyValue(keyItem,vName,dataKey);
								reporter.println("created RegKey = "+keyItem);
								reporter.println("created ValKey = "+vName);
								reporter.println("created dataKey = "+dataKey);
							}
						}
		      	}
		      	else {
		            regMngr.createRegistryKey(keyItem);
		            reporter.println("created keyItem = "+keyItem);
		      	}
				
				//Save the entry to log file
		      	log.writeUTF(keyItem);
		      	System.out.println("Trying to write to Log file - "+keyItem);
		    }
    	 }
    }
    catch (Throwable t) {
      t.printStackTrace();
    }
  }

  public void do_uninstall(UninstallerProxy up) throws InstallException {
	  System.out.println("=====AddNtRegistryEntries");
	  // Logged keys that start with this root are deleted level by level back up toward it; an
	  // empty value sends every key to the single-delete branch.
	  String regTUXkey = (String) up.getVariable("regTUXkey");
	  DataInput log = up.getLogInput();
	    
	  if(log == null)
		System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!");
	  System.out.println("OOOOOOOOOOOOOOOOOOOOOO");
	  SimpleRegistryManager regMngr = null;
	  System.out.println("AddntRegistryEntries , null");
	  regMngr = (SimpleRegistryManager) up.getService(SimpleRegistryManager.class);
	  
	  //Update the Registries
	  try{
		  
		  //Remove the Resources and Environments key for Tuxedo 11.1.1.3.0
		  try {
			  System.out.println("Delete the resource key");
			  String ver = "11.1.1.3.0";
			  String tux83key = "HKEY_LOCAL_MACHINE\\SOFTWARE\\ORACLE\\TUXEDO\\"+ver+"\\IPCResources";
			  String tux83envkey = "HKEY_LOCAL_MACHINE\\SOFTWARE\\ORACLE\\TUXEDO\\"+ver+"\\Environment";
			  // The /f flag suppresses reg's confirmation prompt, and waitFor makes each deletion
			  // finish before the next command starts.
			  String regDel = "reg delete \"" + tux83key + "\" /f";
			  System.out.println(regDel);
			  Runtime.getRuntime().exec(regDel).waitFor();
			  regDel = "reg delete \"" + tux83envkey + "\" /f";
			  System.out.println(regDel);
			  Runtime.getRuntime().exec(regDel).waitFor();
			  
			  //Remove the listener service
			  String tuxVersion = "11.1.1.3.0";
			  String listener1 = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\TUXEDO "+tuxVersion+" Listener on Port 3050";
			  
			  String tux83listener = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\TUXEDO "+tuxVersion+" Listener on Port 3050";
			  regDel = "reg delete \"" + listener1 + "\" /f";
			  System.out.println(regDel);
			  Runtime.getRuntime().exec(regDel).waitFor();
			  
			  //Remove the listener service
			  regDel = "reg delete \"" + tux83listener + "\" /f";
			  System.out.println(regDel);
			  Runtime.getRuntime().exec(regDel).waitFor();
		  }
		  catch(Throwable t ) {
			  t.printStackTrace();
		  }
		  
		  String keyItem = null;
		  // readUTF returns a string or throws, with EOFException at the end of the log, so the
		  // loop ends through the outer catch after the last record.
		  while((keyItem=log.readUTF())!=null)
		  {
			  if(!regTUXkey.trim().equals("") && keyItem.startsWith(regTUXkey))
			  {
				  StringBuffer key = new StringBuffer(keyItem);
				  int index;
					  
				  // Deletes the key, then cuts off its last segment, while the last backslash lies
				  // at or beyond the root's length: with root A\B and key A\B\C\D it deletes
				  // A\B\C\D, then A\B\C, then stops because the only remaining backslash is at
				  // index 1, inside the root.
				  while ((index = key.lastIndexOf("\\")) >= regTUXkey.length()) {
					  System.out.println("delete key: " + key);
					  boolean del = regMngr.deleteRegistryKey(key.toString());
					  // A failed delete stops the upward walk, leaving the parent keys in place.
					  if(! del)
					  break;

					  key.delete(index, key.length());
				  }
			  } 
			  else {
					System.out.println("delete key: " + keyItem);
					boolean del = regMngr.deleteRegistryKey(keyItem);
				}    
		  }
	  }
	  catch (Exception ex){
		  ex.printStackTrace();
	  }
  }

  public String getInstallStatusMessage() {
    return "install message";
  }

  public String getUninstallStatusMessage() {
    return "uninstall message";

  }
  /**
   * Standalone entry point that runs a single reg delete for a fixed key, outside any installer
   * proxy.
   */
  public static void main(String argv[]){
		try{
				//Remove the Resources key for Tuxedo
			  System.out.println("Delete the resource key");
			  	String ver = "11.1.1.1.0";
				String tux8key = "HKEY_LOCAL_MACHINE\\SOFTWARE\\BEA Systems\\TUXEDO\\"+ver+"\\IPCResources";

			  	String regDel = "reg delete \"" + tux8key + "\" /f";
		
				System.out.println(regDel);
				Runtime.getRuntime().exec(regDel).waitFor();
			  }
        catch(Exception ex){
            ex.printStackTrace();
        }
	}

}
