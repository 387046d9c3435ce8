/*
 * Writes the SSL settings chosen in the installer into the release's Environment registry key on
 * install, and on uninstall removes registry keys recorded in the install log. do_install reads
 * the principal name, location and password plus the encryption choice variables, stores name,
 * location, SSL flag and minimum and maximum bit counts, then runs convertp2e.exe from the
 * install's bin directory with the environment from getEnv and stores its output as the encrypted
 * password. m_installDir and osName are set in do_install and must be set before getEnv runs.
 * do_uninstall first deletes an IPCResources key with reg.exe, then walks the logged key list.
 */
package com.bea.installer;

import com.bea.installer.utils.Logger;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.SimpleRegistryManager;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.DataInput;
import java.io.File;
import java.util.HashMap;

public class SSLregistry extends BeaCustomCodeAction
{

    InstallerProxy m_ip;
    /**
     * Install root from $USER_INSTALL_DIR$, the base for the bin directory and every getEnv path;
     * null until do_install sets it.
     */
    String m_installDir;
    String osName;

    

    public void do_install(InstallerProxy ip) throws InstallException
    {
      
       m_ip = ip;
     
       
       
       String JVMflags = null;
       Logger logger = new Logger();

      
       String prodVersion = (String)ip.getVariable("PRODUCT_VERSION");

       logger.println("PRODUCT_VERSION:" + prodVersion);

       // The PRODUCT_VERSION value picks the per-release key, so version 11.1.1.3.0 gives
       // ...\11.1.1.3.0\Environment.
       String pathRegKey = "HKEY_LOCAL_MACHINE\\SOFTWARE\\ORACLE\\TUXEDO\\" + 
		       prodVersion + "\\Environment";
       logger.println("pathRegKey:" + pathRegKey);

       ip.getLogOutput();
 
       m_installDir = m_ip.substitute("$USER_INSTALL_DIR$");
       osName = System.getProperty("os.name");

       try
       {
            logger.println("SSLregistry begins");
            
            String ssl_pname = ip.substitute("$SSL_PNAME$");
            String ssl_ploc = ip.substitute("$SSL_PLOC$");
            String ssl_ppass = ip.substitute("$SSL_PPASS$");
            logger.println(" ssl_pname:" + ssl_pname);
            logger.println(" ssl_ploc:" + ssl_ploc);
            // The password is masked in the log here and below; only its converted form is written
            // to the registry.
            logger.println("ssl_ppass:******");
            
            // Defaults kept when no choice variable is 1: SSL off, minimum 0 bits, maximum 256
            // bits.
            Integer i_is_ssl = new Integer(0);
            Integer i_min = new Integer(0);
            Integer i_max = new Integer(256);
            String tmp =  ip.substitute("$ENCRYPT_CHOICE_BOOLEAN_2$");
            logger.println("tmp:" + tmp.toString());
            // Integer.valueOf throws NumberFormatException on a non-numeric value; the outer
            // Throwable catch then skips every registry write below.
            if (Integer.valueOf(tmp.toString()).intValue() == 1){
                    i_is_ssl = new Integer(1);
            }
            // Checked after choice 2, so if both choices are 1 the flag ends as 0.
            tmp =  ip.substitute("$ENCRYPT_CHOICE_BOOLEAN_1$");
            logger.println("tmp:" + tmp.toString());
            if (Integer.valueOf(tmp.toString()).intValue() == 1){
                    i_is_ssl = new Integer(0);
            }

            // The four minimum choices are tested in order and the last one equal to 1 wins: with
            // min_crypt_bits_2 and min_crypt_bits_3 both 1, i_min ends as 128.
            tmp =  ip.substitute("$min_crypt_bits_1$");
            if (Integer.valueOf(tmp.toString()).intValue() == 1){
                    i_min = new Integer(0);
            }
            tmp =  ip.substitute("$min_crypt_bits_2$");
            if (Integer.valueOf(tmp.toString()).intValue() == 1){
                    i_min = new Integer(56);
            }
            tmp =  ip.substitute("$min_crypt_bits_3$");
            if (Integer.valueOf(tmp.toString()).intValue() == 1){
                    i_min = new Integer(128);
            }
            tmp =  ip.substitute("$min_crypt_bits_4$");
            if (Integer.valueOf(tmp.toString()).intValue() == 1){
                    i_min = new Integer(256);
            }

            // Same last-match rule for the maximum, starting from the 256 default.
            tmp =  ip.substitute("$max_crypt_bits_1$");
            if (Integer.valueOf(tmp.toString()).intValue() == 1){
                    i_max = new Integer(0);
            }
            tmp =  ip.substitute("$max_crypt_bits_2$");
            if (Integer.valueOf(tmp.toString()).intValue() == 1){
                    i_max = new Integer(56);
            }
            tmp =  ip.substitute("$max_crypt_bits_3$");
            if (Integer.valueOf(tmp.toString()).intValue() == 1){
                    i_max = new Integer(128);
            }
            tmp =  ip.substitute("$max_crypt_bits_4$");
            if (Integer.valueOf(tmp.toString()).intValue() == 1){
                    i_max = new Integer(256);
            }

            logger.println("is_ssl:" + i_is_ssl);
            logger.println("min:" + i_min);
            logger.println("max:" + i_max);
           
         
            logger.println("SSLregistry pname:" + ssl_pname);
            logger.println("SSLregistry ploc:" + ssl_ploc);
            logger.println("SSLregistry ppass:******");

            SimpleRegistryManager regManager = (SimpleRegistryManager) ip.
            getService(SimpleRegistryManager.class);

         
            
            regManager.setRegistryKeyValue(pathRegKey,"SECURITY_PRINCIPAL_NAME", ssl_pname);
            regManager.setRegistryKeyValue(pathRegKey,"SECURITY_PRINCIPAL_LOCATION", ssl_ploc);
            // The three numeric settings are passed as Integer objects, while name and location go
            // in as strings.
            regManager.setRegistryKeyValue(pathRegKey,"IS_SSL", i_is_ssl);
            regManager.setRegistryKeyValue(pathRegKey,"MINENCRYPTBITS", i_min);
            regManager.setRegistryKeyValue(pathRegKey,"MAXENCRYPTBITS", i_max);
            

            Runtime rt = Runtime.getRuntime();
            String[] params = new String[2];

            // convertp2e.exe lives in the bin directory, which also serves as its working
            // directory.
            File convertdir = new File(m_installDir + File.separatorChar +"bin");
		 
            String convertexec = "";
    	    // Built from m_installDir and osName, both set at the top of this method.
    	    HashMap mp = getEnv();

    	    // convertp2e turns the plain principal password into its encrypted form
    	    convertexec = convertdir.toString() +
    	            File.separatorChar + "convertp2e.exe";

    	    params[0] = convertexec;
            // The plain password is passed as the single command-line argument.
            params[1] = ssl_ppass;
            
            String ret = "";
            try
            {
                // Whatever text VarsUtil.exec returns is stored unchanged as
                // SECURITY_PRINCIPAL_ENCPW below.
                ret = VarsUtil.exec(params,mp,convertdir);
            }
		
            catch(Exception e1)
            {
                System.err.println("convertp2e raise IOException:" + params);
                e1.printStackTrace();
                // Returning here leaves the name, location and bit settings already written but no
                // encrypted password value.
                return;
            }

            logger.println("step4:"+ret);

            regManager.setRegistryKeyValue(pathRegKey,"SECURITY_PRINCIPAL_ENCPW", ret);
      
        }
        catch (Throwable e)
        {
           
           
            e.printStackTrace();
        }
    
    
    }


    /**
     * Maps TUXDIR to the install root and points the library search variables at the native
     * libraries: on Windows LIB is set to <dir>\bin, elsewhere the same <dir>/lib is set as
     * SHLIB_PATH, LIBPATH and LD_LIBRARY_PATH so whichever one the platform's loader reads is
     * present.
     */
    private HashMap getEnv()
    {
  	    HashMap mp = new HashMap();
  	    String key = "TUXDIR";
  	    mp.put(key,m_installDir);
  	    if(osName.startsWith("Win"))
        {
  		    key = "LIB";
  		    String libstr =  m_installDir + File.separatorChar + "bin";
  		    mp.put(key,libstr);                
        }
        else
        {
  	        String libstr =  m_installDir + File.separatorChar + "lib";
  		    key = "SHLIB_PATH";
  		    mp.put(key,libstr);
  		    key = "LIBPATH";
  		    mp.put(key,libstr);
  		    key = "LD_LIBRARY_PATH";
  		    mp.put(key,libstr);
        }
  	
        return mp;
    }
                                     
    /**
     * Deletes the registry keys listed in the install log; regTUXkey gives the installation path
     * that bounds the upward delete walk.
     */
    public void do_uninstall(UninstallerProxy up) throws InstallException
    {
        System.out.println("=====AddNtRegistryEntries");

        String installationpath = (String) up.getVariable("regTUXkey");

        DataInput buf = up.getLogInput();

        if (buf == null)
        {
            System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!");
        }

        System.out.println("OOOOOOOOOOOOOOOOOOOOOO");

        System.out.println("AddntRegistryEntries , null");

        SimpleRegistryManager regManager = 
		(SimpleRegistryManager) up.getService(
                                              com.zerog.ia.api.pub.SimpleRegistryManager.class);

        try
        {
		System.out.println("Delete the resource key");
		try
		{
			// Removes the IPCResources subtree with reg.exe before the log walk; failures are
			// printed and ignored.
			String cmdstr1 = "reg delete \"HKEY_LOCAL_MACHINE\\SOFTWARE\\ORACLE\\TUXEDO\\11.1.1.3.0\\IPCResources\" /f";			

                        System.out.println(cmdstr1);
			Process process1 = Runtime.getRuntime().exec(cmdstr1);
                        process1.waitFor();
		}
		catch (Throwable e)
    		{
        		e.printStackTrace();
    		}
 


            String key = null;

            // readUTF at end of input throws EOFException rather than returning null, so the loop
            // ends through the outer catch.
            while ((key = buf.readUTF()) != null)
            {
                // A blank installation path, or a key outside it, is deleted as a single key
                // without walking upward.
                if (installationpath.trim().equals("") || 
                    !key.startsWith(installationpath))
                {
                    System.out.println("delete key: " + key);
                    regManager.deleteRegistryKey(key);
                }
                else
                {
                    // Delete all keys up the registry tree that are NOT the
                    // installation one. So if on installation we have:
                    // HKEY_LOCAL_MACHINE	
                    //    Software	
                    // 	      A	
                    // 		     B	
                    // 			       C	 <==== Installation Path
                    // 				        D	
                    // 
                    // Delete in order:
                    // D
                    // C
                    // B
                    // and stop at A
                    //
                    StringBuffer sb = new StringBuffer(key);
                    int lastDir = 0;
                    // Each pass deletes the current key, then cuts its last segment. With
                    // installationpath K\A (length 3) and key K\A\B\C: the separator at 5 deletes
                    // K\A\B\C, the one at 3 deletes K\A\B, the one at 1 stops the walk, so K\A and
                    // its parents stay.
                    while ((lastDir = sb.lastIndexOf("\\")) >= 
				   installationpath.length())
                    {
                        System.out.println("delete key: " + sb);
                        // A failed delete ends the walk for this key, leaving its parents in
                        // place.
                        if (!regManager.deleteRegistryKey(sb.toString()))
                            break;
                        sb.delete(lastDir, sb.length());
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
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
     * Deletes the IPCResources key of the older release directly with reg.exe, outside an
     * installer.
     */
    public static void main(String[] args) 
    {

        try {
          
		System.out.println("Delete the resource key");

			String cmdstr1 = "reg delete \"HKEY_LOCAL_MACHINE\\SOFTWARE\\BEA Systems\\TUXEDO\\11.1.1.1.0\\IPCResources\" /f";			

                        System.out.println(cmdstr1);
			Process process1 = Runtime.getRuntime().exec(cmdstr1);
                        process1.waitFor();
		
	   }
	   catch (Exception e)
	   {
        	e.printStackTrace();
	   }

      
    }
}
