/*
 * Swaps an older install's Windows services, registry tree and control-panel files for the new
 * release on install, and reverses the swap on uninstall. do_install runs ReplaceService, which
 * removes the old process-manager and listener services, moves the old registry tree with reg.exe
 * through ReplaceRegistry, then installs and starts the new services and writes the listener's
 * NLSADDR value; ReplaceCPL then renames the old applet files to .sbk backups. do_uninstall
 * mirrors this through RestoreService, RestoreRegistry and RestoreCPL. The service steps share the
 * inherited path_, tuxdir_ and tlistener_ fields, read only after GetTlistenerVariables has run,
 * and they need the native svcutils library loaded before any ServiceHelper call.
 */
package com.bea.installer;

import com.bea.installer.utils.ServiceHelper;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.SimpleRegistryManager;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class ReplaceTux90 extends ServiceOperator 
{
    /**
     * Moves the old release key to the new one: reg copy /s copies the whole subtree and /f
     * suppresses prompts, then reg delete removes the source. A nonzero copy exit leaves the old
     * key in place, and any exception from exec or waitFor is only logged, so the caller carries
     * on either way.
     */
    protected void ReplaceRegistry()
    {
			String cmdstr1 = "reg copy \"HKEY_LOCAL_MACHINE\\SOFTWARE\\BEA Systems\\TUXEDO\\11.1.1.1.0\" \"HKEY_LOCAL_MACHINE\\SOFTWARE\\ORACLE\\TUXEDO\\11.1.1.3.0\" /s /f";			
			String cmdstr2 = "reg delete \"HKEY_LOCAL_MACHINE\\SOFTWARE\\BEA Systems\\TUXEDO\\11.1.1.1.0\" /f";
			
			try 
			{
			    System.out.println("Exec: " + cmdstr1);
			
				Process process1 = Runtime.getRuntime().exec(cmdstr1);
				// The delete runs only when the copy exits with 0.
				if (process1.waitFor() != 0) { System.err.println("ReplaceRegistry Error!"); return; }

          System.out.println("Exec: " + cmdstr2);	 
					
				Process process2 = Runtime.getRuntime().exec(cmdstr2);					
				// Waits so the delete finishes before ReplaceService goes on; the exit code of the
				// delete is not checked.
				process2.waitFor();														  				
			}
			catch(Exception e) 
      {
          System.err.println("ReplaceRegistry Error!");
          e.printStackTrace();
      }		                	
    }

    /**
     * Mirror of ReplaceRegistry: copies the new release key back to the old location, then deletes
     * the new one, with the same exit-code gate between the two steps.
     */
    protected void RestoreRegistry()
    {
			String cmdstr1 = "reg copy \"HKEY_LOCAL_MACHINE\\SOFTWARE\\ORACLE\\TUXEDO\\11.1.1.3.0\" \"HKEY_LOCAL_MACHINE\\SOFTWARE\\BEA Systems\\TUXEDO\\11.1.1.1.0\" /s /f";
			String cmdstr2 = "reg delete \"HKEY_LOCAL_MACHINE\\SOFTWARE\\ORACLE\\TUXEDO\\11.1.1.3.0\" /f";
			
			try 
			{
			    System.out.println("Exec: " + cmdstr1);
			
				Process process1 = Runtime.getRuntime().exec(cmdstr1);
				if (process1.waitFor() != 0) { System.err.println("RestoreRegistory Error!"); return; }

          System.out.println("Exec: " + cmdstr2);	 
					
				Process process2 = Runtime.getRuntime().exec(cmdstr2);					
				process2.waitFor();														  				
			}
			catch(Exception e) 
      {
          System.err.println("RestoreRegistory Error!");
          e.printStackTrace();
      }			
    }
    
    /**
     * Runs in a fixed order: listener lookup, native library load and removal of both old
     * services, registry move, then install and start of the new services. Each try block catches
     * its own failures, so an error in one phase does not stop the registry move.
     */
    protected void ReplaceService(InstallerProxy ip) throws InstallException
    {
        System.out.println("ReplaceService begin");
        boolean load_status = false;
        
        System.out.println("ReplaceService get tlistener variable");
        // Must come first, since path_, tuxdir_ and the tlistener_ fields are read from here on.
        GetTlistenerVariables(ip,"11.1.1.1.0");
        try {
            // An os.arch such as amd64 contains 64 and selects svcutils_64.dll; any other value
            // loads the 32-bit svcutils.dll from the same path_ directory.
            if (System.getProperty("os.arch").indexOf("64") != -1)
                System.load(path_ + File.separator + "svcutils_64.dll");
            else
                System.load(path_ + File.separator + "svcutils.dll");
            // Set right after the load, so a later failure in removeService still counts as loaded
            // and the install phase below still runs.
            load_status = true;

            System.out.println("ReplaceService remove old service");
            ServiceHelper.removeService("BEA ProcMGR V11gR1PS2","BEA ProcMGR V11gR1PS2");
            ServiceHelper.removeService(tlistener_service_pre_,tlistener_display_pre_);
        } catch (Throwable e) {
           e.printStackTrace();
        }
        
        // Sits outside the try so the registry move happens even when the library failed to load
        // or a service removal threw.
        ReplaceRegistry();

        // Without the native library no service is installed; the registry move above has already
        // happened by this point.
        if (load_status != true) {
            return;
        }

        try {
            
            String licenseName = tuxdir_+File.separator+"udataobj"+File.separator+"lic.txt";
            File licenseFile = new File(licenseName);
          
            System.out.println("ReplaceService install new service");
            // A return of 1 from installService is taken as success and only then is the service
            // started; any other result skips the start.
            if (ServiceHelper.installService(path_+File.separator+"tuxipc.exe","Oracle ProcMGR V11.1.1.3.0","Oracle ProcMGR V11.1.1.3.0") == 1)
            {
                ServiceHelper.startService("Oracle ProcMGR V11.1.1.3.0");
            }
            
            // A port of 0 means no listener, so only the process-manager service is replaced.
            if (tlistener_port_ != 0) 
            {
                String listenerPath = path_+File.separator+"slisten.exe";
                
                System.out.println("ReplaceService: ServiceHelper.installService("+listenerPath+","+tlistener_service_cur_+","+tlistener_display_cur_+");");
                // The result is held until the registry parameters are written, so the listener is
                // started only after its NLSADDR value exists.
                int reti = ServiceHelper.installService(listenerPath,tlistener_service_cur_,tlistener_display_cur_);
                // Publishes the port and the new release key name as installer variables for later
                // actions.
                ip.setVariable("TLISTEN_PORT", new Integer(tlistener_port_));
                ip.setVariable("regRELkey", "11.1.1.3.0");
                     
                String NLSAddres = getNLSAddress();
                SimpleRegistryManager regManager = (SimpleRegistryManager) ip.getService(com.zerog.ia.api.pub.SimpleRegistryManager.class);
      
			          // The port is part of the service key name, so port 2000 writes under
			          // ...Listener on Port 2000\Parameters, one key per listener port.
			          regManager.createRegistryKey("HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\TUXEDO 11.1.1.3.0 Listener on Port "+tlistener_port_+"\\Parameters");
                regManager.setRegistryKeyValue("HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\TUXEDO 11.1.1.3.0 Listener on Port "+tlistener_port_+"\\Parameters", "NLSADDR", NLSAddres);

                if (reti == 1) {
                	ServiceHelper.startService(tlistener_service_cur_);
                }
            }
        } catch (Exception e) {
            
            e.printStackTrace();
            System.out.println("ReplaceService: Install and start up the services error!");
        }                        
    }

    /**
     * Reverse of ReplaceService: looks up listener settings for the new release, removes the new
     * services, restores the old registry tree, then reinstalls and starts the old process manager
     * and, for a nonzero port, the old listener with its NLSADDR value under the old-release
     * Services key.
     */
    protected void RestoreService(UninstallerProxy up) throws InstallException
    {
        boolean load_status = false;

        GetTlistenerVariables(up,"11.1.1.3.0");
        
        try {
            if (System.getProperty("os.arch").indexOf("64") != -1)
                System.load(path_ + File.separator + "svcutils_64.dll");
            else
                System.load(path_ + File.separator + "svcutils.dll");
            load_status = true;
            
            ServiceHelper.removeService("Oracle ProcMGR V11.1.1.3.0","Oracle ProcMGR V11.1.1.3.0");
            ServiceHelper.removeService(tlistener_service_cur_,tlistener_display_cur_);
        } catch (Throwable e) {
           e.printStackTrace();
        }
        
        // As in ReplaceService, the registry restore runs whatever the outcome of the library
        // load.
        RestoreRegistry();
        
        if (load_status != true) 
        {
            return;
        }

        try {
            
            String licenseName = tuxdir_+File.separator+"udataobj"+File.separator+"lic.txt";
            File licenseFile = new File(licenseName);
          
            if (ServiceHelper.installService(path_+File.separator+"tuxipc.exe","BEA ProcMGR V11gR1PS2","BEA ProcMGR V11gR1PS2") == 1)
            {
                ServiceHelper.startService("BEA ProcMGR V11gR1PS2");
            }
            
            if (tlistener_port_ != 0) 
            {
                String listenerPath = path_+File.separator+"slisten.exe";
                
                System.out.println("ReplaceService: ServiceHelper.installService("+listenerPath+","+tlistener_service_cur_+","+tlistener_display_cur_+");");
                // Reinstalls the listener under the tlistener_service_pre_ and
                // tlistener_display_pre_ names, the same pair removed by ReplaceService.
                int reti = ServiceHelper.installService(listenerPath,tlistener_service_pre_,tlistener_display_pre_);
                up.setVariable("TLISTEN_PORT", new Integer(tlistener_port_));
                // regRELkey is set back to the old release string.
                up.setVariable("regRELkey", "11.1.1.1.0");
                     
                String NLSAddres = getNLSAddress();
                SimpleRegistryManager regManager = (SimpleRegistryManager) up.getService(com.zerog.ia.api.pub.SimpleRegistryManager.class);
      
			          regManager.createRegistryKey("HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\TUXEDO 11gR1PS2 Listener on Port "+tlistener_port_+"\\Parameters");
                regManager.setRegistryKeyValue("HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\TUXEDO 11gR1PS2 Listener on Port "+tlistener_port_+"\\Parameters", "NLSADDR", NLSAddres);

                if (reti == 1) {
                	ServiceHelper.startService(tlistener_service_pre_);
                }
            }
        } catch (Exception e) {
            
            e.printStackTrace();
            System.out.println("ReplaceService: Install and start up the services error!");
        }                        

    }
    
    /**
     * Renames beaadmin11gR1.cpl and beaadmin11gR1.hlp in the $SYSTEM$ directory to .sbk backups,
     * moving the old applet aside. Each rename is attempted even if the other fails, and a false
     * from renameTo, for example for a missing file, is only printed.
     */
    protected void ReplaceCPL(InstallerProxy ip) throws InstallException
    {
        boolean res = false;
        
        String system_path = ip.substitute("$SYSTEM$");
        File beaadmin11gR1_cpl    = new File(system_path + File.separator + "beaadmin11gR1.cpl");
        File beaadmin11gR1_hlp    = new File(system_path + File.separator + "beaadmin11gR1.hlp");
        File backup_beaadmin11gR1_cpl = new File(system_path + File.separator + "beaadmin11gR1.cpl" + ".sbk");
        File backup_beaadmin11gR1_hlp = new File(system_path + File.separator + "beaadmin11gR1.hlp" + ".sbk");
        
        res = beaadmin11gR1_cpl.renameTo(backup_beaadmin11gR1_cpl);
        if (res != true) 
        {
            System.out.println("ReplaceCPL: Replace cpl error.");
        }
        res = beaadmin11gR1_hlp.renameTo(backup_beaadmin11gR1_hlp);
        if (res != true) 
        {
            System.out.println("ReplaceCPL: Replace hlp error.");
        }
    }

    /**
     * Renames the .sbk backups back to their original names; if a backup is missing, renameTo
     * returns false and only a message is printed.
     */
    protected void RestoreCPL(UninstallerProxy up) throws InstallException
    {
        boolean res = false;;
        String system_path = up.substitute("$SYSTEM$");
        File beaadmin11gR1_cpl    = new File(system_path + File.separator + "beaadmin11gR1.cpl");
        File beaadmin11gR1_hlp    = new File(system_path + File.separator + "beaadmin11gR1.hlp");
        File backup_beaadmin11gR1_cpl = new File(system_path + File.separator + "beaadmin11gR1.cpl" + ".sbk");
        File backup_beaadmin11gR1_hlp = new File(system_path + File.separator + "beaadmin11gR1.hlp" + ".sbk");
        
        res = backup_beaadmin11gR1_cpl.renameTo(beaadmin11gR1_cpl);
        if (res != true) 
        {
            System.out.println("ReplaceCPL: Restore cpl error.");
        }
        res = backup_beaadmin11gR1_hlp.renameTo(beaadmin11gR1_hlp);
        if (res != true) 
        {
            System.out.println("ReplaceCPL: Restroe hlp error.");
        }
        
    }
    
    protected String getNLSAddress()
    {
        String addressHead = "0x0002";
        String encodedIP = getIPAddress();
        String encodedPort = getPort();
        
        String nlsAddress = addressHead + encodedPort + encodedIP;
        
        return nlsAddress;
    }
    
    /**
     * Service replacement runs before the control-panel files are renamed; an InstallException
     * thrown out of ReplaceService skips ReplaceCPL.
     */
    public void do_install(InstallerProxy ip) throws InstallException
    {
		   ReplaceService(ip);
       ReplaceCPL(ip);
    }

    /**
     * Restores services and registry first, then the control-panel files.
     */
    public void do_uninstall(UninstallerProxy up) throws InstallException
    {
		   RestoreService(up);
       RestoreCPL(up);
    }
    
    public String getInstallStatusMessage()
    {
        return "Replace the Tuxedo 9.0 settings.";
    }

    public String getUninstallStatusMessage()
    {
        return "Restore the Tuxedo 9.0 settings.";
    }
    
    /**
     * Returns the local host address as hex pairs: 8 characters for a 4-byte IPv4 address, 32 for
     * a 16-byte IPv6 one. If the host cannot be resolved it returns an empty string, so NLSADDR
     * then holds only the head and the port.
     */
    private String getIPAddress()
    {
        StringBuffer   ipbuf = new StringBuffer();
        
        try
        {
            // Force prefer IPv6 on HP-UX.
            if (System.getProperty("os.name").equals("HP-UX"))
            {
                System.setProperty("java.net.preferIPv4Stack", "false");
                System.setProperty("java.net.preferIPv6Stack", "true");
            }
            
            InetAddress inetaddr = InetAddress.getLocalHost();
            byte[] address = inetaddr.getAddress();
            for (int i = 0; i < address.length; i++)
            {
                // The mask in encode turns a signed byte such as -64 into 192, written c0.
                ipbuf.append(encode((int)address[i], 0xFF));
            }
        }
        catch(UnknownHostException e)
        {
            e.printStackTrace();
        }

        return ipbuf.toString();
    }
    
    private String getPort()
    {
        // The port is masked to 16 bits and padded to four hex digits.
        return encode(tlistener_port_, 0xFFFF);
    }
    
    /**
     * Writes value & maxBound in lowercase hex, left-padded with zeros to the hex width of
     * maxBound: encode(5, 0xFF) gives 05 and encode(2000, 0xFFFF) gives 07d0. Bits above maxBound
     * are dropped by the mask, so the output never exceeds that width.
     */
    private String encode(int value, int maxBound)
    {
            StringBuffer   buf      = new StringBuffer();

            String  valueHex   = Integer.toHexString(value & maxBound);
            String  maxHex     = Integer.toHexString(maxBound);

            for (int i = 0; i < maxHex.length() - valueHex.length(); i++)
            {
                buf.append('0');
            }
            
            buf.append(valueHex);
            
            return buf.toString();
    }

    /**
     * Prints the previous and current listener service and display names.
     */
    public void status_dump() 
    {
  		System.out.println("tlistener_service_pre_ = " + tlistener_service_pre_);
  		System.out.println("tlistener_service_cur_ = " + tlistener_service_cur_);
  		System.out.println("tlistener_display_pre_ = " + tlistener_display_pre_);
  		System.out.println("tlistener_display_cur_ = " + tlistener_display_cur_);        	
    }
    
    /**
     * Runs the service and registry restore directly, outside an installer, then prints the
     * listener names.
     */
    public static void main(String[] args) 
    {
        try 
        {
            ReplaceTux90  tux = new ReplaceTux90 ();
            
            System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++");
            
            tux.RestoreService(null);
            tux.RestoreRegistry();
            tux.status_dump();
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
