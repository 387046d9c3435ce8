/*
 * Stops Windows services around an install or uninstall: install stops the previous version's
 * process-manager and listener services, and uninstall stops the current version's. Each path
 * first calls GetTlistenerVariables so that path_ and the listener service name are set. It then
 * loads the svcutils native library from path_ before calling ServiceHelper.stopService, and
 * finally pauses the calling thread for ten seconds.
 */
package com.bea.installer;

import com.bea.installer.utils.ServiceHelper;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class StopService extends ServiceOperator{
	
	// stop the previous version Tuxedo services
    protected void StopPreService(InstallerProxy pp) throws InstallException{
    	System.out.println("ReplaceService begin");
    	
    	System.out.println("ReplaceService get tlistener variable");
    	// update Tlistener related variables
    	GetTlistenerVariables(pp,PREVIOUS_VERSION);
    	System.out.println("ReplaceService remove old service");

        // stop the TuxIPC service and the previous Tlistener service
        try{
        	// An os.arch value containing "64", such as "amd64", selects svcutils_64.dll; "x86"
        	// selects svcutils.dll.
        	if (System.getProperty("os.arch").indexOf("64")!=-1)	
        		System.load(path_ + File.separator + "svcutils_64.dll");
        	else 
        		System.load(path_ + File.separator + "svcutils.dll");

            ServiceHelper.stopService(TUXIPC_SERVICE_pre);		
            ServiceHelper.stopService(tlistener_service_pre_);
        }catch(Exception e){
        	System.out.println("ReplaceService: Stop old services error!");
        }
    	
    }

    // stop the current version Tuxedo services
    protected void StopCurService(UninstallerProxy pp) throws InstallException{
    	// update Tlistener related variables
    	GetTlistenerVariables(pp,CURRENT_VERSION);
        // Stop TuxIPC service
    	// load DLL to stop services
        try {
        	if (System.getProperty("os.arch").indexOf("64")!=-1)	
        		System.load(path_ + File.separator + "svcutils_64.dll");
        	else 
        		System.load(path_ + File.separator + "svcutils.dll");

            // Same text as TUXIPC_SERVICE_cur.
            ServiceHelper.stopService("Oracle ProcMGR V11.1.1.3.0");
            ServiceHelper.stopService(tlistener_service_cur_);
        }catch(Exception e){
        	System.out.println("ReplaceService: Stop new services error!");
        	e.printStackTrace();
        }
    	
    }

	/* (non-Javadoc)
	 * @see com.bea.installer.BeaCustomCodeAction#do_install(com.zerog.ia.api.pub.InstallerProxy)
	 */
	@Override
	public void do_install(InstallerProxy pp) throws InstallException {
		StopPreService(pp);
        try
        {
            // Ten-second pause after the stop requests; an interrupt ends it early and is only
            // logged.
            Thread.sleep(10000);
        }
        catch (InterruptedException ie)
        {
            ie.printStackTrace();
        }		
	}
	
	/* (non-Javadoc)
	 * @see com.bea.installer.BeaCustomCodeAction#do_uninstall(com.zerog.ia.api.pub.UninstallerProxy)
	 */
	@Override
	public void do_uninstall(UninstallerProxy pp) throws InstallException {
		StopCurService(pp);
    	System.out.println("Stopping service");
        try
        {
            Thread.sleep(10000);
        }
        catch (InterruptedException ie)
        {
            ie.printStackTrace();
        }	
	}
	
	@Override
	   public String getInstallStatusMessage()
	   {
	       return "Stopping the Tuxedo 11.1.1.3.0 Services";
	   }

	@Override
	   public String getUninstallStatusMessage()
	   {
	       return "Stopping The Tuxedo 11.1.1.3.0 Services";
	   }

	
	public static void main(String[] args){
		try{
		
		StopService ss=new StopService();
		// Runs the uninstall path and then the install path with no proxy, outside the installer.
		ss.StopCurService(null);
		ss.StopPreService(null);
		
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
