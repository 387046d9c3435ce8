/*
 * Moves the USER_SHORTCUTS variable from the Windows directory to the user's home when it points
 * at a Quick Launch folder there, and writes it back unchanged otherwise. Errors are printed and
 * swallowed, so do_install never fails on them; both status messages are null.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.Properties;

public class QuickLaunchBarFix	extends	BeaCustomCodeAction		
{

	private static final String LAUNCH_DIR_END =	"\\Application Data\\Microsoft\\Internet Explorer\\Quick Launch";
	private static final String VAR_NAME			=	"USER_SHORTCUTS";


	public void CheckDir(InstallerProxy	ip)	 throws	InstallException {


		try{

		String	home_dir	=	ip.substitute("$USER_HOME$");
		String	win_dir	=	ip.substitute(	"$WIN_WINDOWS$"	);
			System.out.println("QuickLaunchBarFix: home_dir =" + home_dir);
			System.out.println("QuickLaunchBarFix: win_dir =" + win_dir);

		String	user_short_cuts	=	ip.substitute(	"$USER_SHORTCUTS$"	);		
			System.out.println("QuickLaunchBarFix:USER_SHORTCUTS="+ user_short_cuts);

		String	root	=	win_dir;

		// Move a Quick Launch folder resolved under the Windows directory into the user's home
		if	(user_short_cuts.startsWith(	root	))		{

			// The Quick Launch suffix may appear anywhere in the path, not only at its end.
			if	(-1	!=	user_short_cuts.indexOf(	LAUNCH_DIR_END	))	{

				user_short_cuts	=	
					(
						home_dir	
						+	
						user_short_cuts.substring(
							root.length()	
							)	
					);
					System.out.println(user_short_cuts);										
			}

		}

			System.out.println("QuickLaunchBarFix:USER_SHORTCUTS="+ user_short_cuts);
			ip.setVariable(VAR_NAME,user_short_cuts);	
			System.out.println("QuickLaunchBarFix:USER_SHORTCUTS new ="+ ip.substitute("$USER_SHORTCUTS$"));
		}	
		catch(Throwable	e){
			e.printStackTrace();
		}

	}

		public	void	do_install(InstallerProxy	ip)		throws	InstallException
		{
			CheckDir(ip);
		}

		public	void	do_uninstall(UninstallerProxy	up)		throws	InstallException
		{
		}

		public	String	getInstallStatusMessage()
		{	
			return	null;
		}

		public	String	getUninstallStatusMessage()
		{
			return	null	;
		}


		/**
		 * Prints a sample Quick Launch path built from fixed sample directories. The check always
		 * passes because both strings are equal, and CheckDir is not called.
		 */
		public static void main(String[] args){


			Properties props = System.getProperties();

			String home_dir = "C:\\Documents and Settings" + "\\" + "jdoe";
			String	win_dir	=	"C:" + "\\" + "Windows";





	 		if	("C:\\Windows".startsWith(win_dir)){
			  System.out.println(home_dir	+ "\\Application Data\\Microsoft\\Internet Explorer\\Quick Launch");
			}
		}


}
