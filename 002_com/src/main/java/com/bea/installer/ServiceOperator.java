/*
 * Holds the version strings, registry key prefixes and service names shared by the
 * service-handling actions, plus per-instance fields that GetTlistenerVariables fills in.
 * GetTlistenerVariables reads the install directory from the proxy and runs a Windows reg query on
 * the Services key of the chosen version. It takes as the listener port the first output line
 * whose text after the last backslash parses as an integer. From that port it builds the old and
 * new listener service names and display names, so subclasses must call it before reading path_ or
 * those name fields. The install, uninstall and status hooks here do nothing and return empty
 * text.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class ServiceOperator extends BeaCustomCodeAction{
	
	protected static final String PREVIOUS_VERSION="11.1.1.1.0";
	protected static final String PREVIOUS_VERSION_DESC="11gR1PS2";
	protected static final String CURRENT_VERSION="11.1.1.3.0";
	protected static final String CURRENT_VERSION_DESC="11.1.1.3.0";
	protected static final String TUXEDO_REG_BASE="HKEY_LOCAL_MACHINE\\SOFTWARE\\BEA Systems\\TUXEDO\\";
	protected static final String TUXEDO_REG_BASE_ORACLE="HKEY_LOCAL_MACHINE\\SOFTWARE\\ORACLE\\TUXEDO\\";
	/**
	 * The previous version's key hangs under the older base and the current one under the newer
	 * base; GetTlistenerVariables builds the same kind of path from its version argument instead.
	 */
	protected static final String TUXEDO_REG_BASE_pre=TUXEDO_REG_BASE + "11.1.1.1.0";
	protected static final String TUXEDO_REG_BASE_cur=TUXEDO_REG_BASE_ORACLE+ "11.1.1.3.0";

	protected static final String TUXIPC_SERVICE_base="BEA ProcMGR V";
	protected static final String TUXIPC_SERVICE_base_oracle="Oracle ProcMGR V";
	protected static final String TUXIPC_SERVICE_pre=TUXIPC_SERVICE_base + "11gR1PS2";
	protected static final String TUXIPC_SERVICE_cur=TUXIPC_SERVICE_base_oracle + "11.1.1.3.0";

	protected static final String CPL_FILE_PRE="beaadmin11gR1.cpl";
	protected static final String CPL_HELP_PRE="beaadmin11gR1.hlp";
	protected static final String CPL_FILE_CUR="beaadmin11gR1PS2.cpl";		
	protected static final String CPL_HELP_CUR="beaadmin11gR1PS2.hlp";
	
	/**
	 * Service key prefixes to which a listener port number is appended.
	 */
	protected static final String TLISTENER_REG_PRE="HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\TUXEDO 11gR1PS2 Listener on Port ";
	protected static final String TLISTENER_REG_CUR="HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\TUXEDO 11.1.1.3.0 Listener on Port ";
	/**
	 * Stays 0 until GetTlistenerVariables parses a port; a failed lookup leaves the last value in
	 * place.
	 */
	protected int tlistener_port_=0;
	
	protected String tuxdir_="";
	protected String tlistener_service_pre_="";
	protected String tlistener_service_cur_="";
	protected String path_="";

	protected String tlistener_display_pre_="";
	protected String tlistener_display_cur_="";
	@Override
	public void do_install(InstallerProxy proxy) throws InstallException {

	}

	@Override
	public void do_uninstall(UninstallerProxy proxy) throws InstallException {

	}

	@Override
	public String getInstallStatusMessage() {
		return "";
	}

	@Override
	public String getUninstallStatusMessage() {
		return "";
	}

	 /*
     * @param pp 安装或卸载代理，用于获取安装目录
     * @param version 获取哪个版本的Tlistener变量，包括版本，端口，安装目录，服务名字
     * @return 如果获取成功，返回true，否则返回false
     * */
    public boolean GetTlistenerVariables(IAProxy pp,String version) throws InstallException{
    	tuxdir_ = pp.substitute("$USER_INSTALL_DIR$");
    	// StopService loads its native helper DLLs from this bin directory.
    	path_=tuxdir_ + File.separator + "bin";
    	System.out.println("GetTlistenerVariable path_=" + path_);
    	String reg_query="";
    	// first get the Tlistener port number
    	if (CURRENT_VERSION.equals(version))
    		reg_query="reg query \"" + TUXEDO_REG_BASE_ORACLE + version + "\\Environment\\Services\"";
    	else
	        reg_query="reg query \"" + TUXEDO_REG_BASE + version + "\\Environment\\Services\"";
    	String sport="";
        try {
        	System.out.println("GetTlistenerVariables reg_query=" + reg_query);
            Process p = Runtime.getRuntime().exec(reg_query);
            InputStreamReader ir = new InputStreamReader(p.getInputStream());
            // Waits for reg to exit before reading its output.
            p.waitFor();
            String line = null;
            sport = "";
            BufferedReader bufferedreader = new BufferedReader(ir);            
            // ready() is false when no standard output is buffered, and that is treated as a
            // failed lookup.
            if (ir.ready()) {
                while ((line = bufferedreader.readLine()) != null) {
                    try {
                    	System.out.println("GetTlistenerVariables st=" + line);
                        // Example: a value line ending in \3050 yields "3050". Blank or
                        // non-numeric lines throw NumberFormatException, which is printed, and the
                        // loop moves on to the next line.
                        int l=line.lastIndexOf("\\");
                        String portText = line.substring(l+1).trim();
                        System.out.println("GetTlistenerVariables sport=" + portText);
                        tlistener_port_=Integer.parseInt(portText);
                        sport = portText;
                        // only need the first Tlistener x port number.
                        break;
                    }catch(Exception e) {e.printStackTrace();}
                }
            }
            else {
            	System.out.println("ReplaceService: Reader not ready.");
            	return false; 
            }
        }
        catch (Exception e)
        {
            System.out.println("ReplaceService: Get Tlistener port error!");
            e.printStackTrace();
            return false;
        }
        // Empty only when no line parsed as a port.
        if (sport.length()==0) return false;
        
        // With port 3050 each service name ends in "Port 3050" and each display name in "(Port:
        // 3050)"; the previous-version names carry the older version labels.
        tlistener_service_pre_="TUXEDO 11gR1PS2 Listener on Port " + sport;
        tlistener_service_cur_="TUXEDO 11.1.1.3.0 Listener on Port " + sport;
        tlistener_display_pre_="TListen " + PREVIOUS_VERSION + " (Port: " + sport + ")" ;
        tlistener_display_cur_="TListen " + CURRENT_VERSION + " (Port: " + sport + ")";
    	return true;
    }
    
}
