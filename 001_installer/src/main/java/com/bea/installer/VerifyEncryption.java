/*
 * An install-time action that asks a checker class inside the product being installed whether its
 * SSL encryption is strong, and records the answer in the IS_STRONG_ENCRYPTION installer variable.
 * do_install gathers the product name, version and BEA home first, because isStrongEncryption
 * passes those fields as the arguments of the reflective call it makes through invokeMethod.
 */
package com.bea.installer;

import com.bea.installer.classloader.ClassInvoker;
import com.bea.installer.classloader.ClasspathClassLoader;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

public class VerifyEncryption extends BeaCustomCodeAction
{
	String m_beahome;

	String m_productName;

	String m_productVersion;

	String m_installDir;

	public void do_install(InstallerProxy ip) throws InstallException
	{
		super.init(ip);
		M_ip = ip;
		// Reset on every install run, before the check.
		M_ip.setVariable("EXIT_WITH_MESSAGE", "false");
		m_beahome = M_ip.substitute("$BEAHOME$");
		m_productName = M_ip.substitute("$PRODUCT_NAME$");
		m_productVersion = M_ip.substitute("$PRODUCT_VERSION$");

		if (isStrongEncryption())
		{
			System.out.println("Yeeeeees! is STRONG encryption");
			M_ip.setVariable("IS_STRONG_ENCRYPTION", "true");
		}
		else
		{
			System.out.println("Too Bad! is NOT strong encryption");
			M_ip.setVariable("IS_STRONG_ENCRYPTION", "false");
		}
	}

	/**
	 * Loads SslStrengthChecker from the installed lib directory and weblogic.jar through a separate
	 * class loader, then calls verify(name, version, beahome). Only the exact result "strong"
	 * counts as strong.
	 */
	public boolean isStrongEncryption()
	{
		ClassInvoker ci = new ClassInvoker();
		String method = "verify";
		String className = "com.bea.installer.utils.SslStrengthChecker";
		// Both entries are resolved by substitute and joined with the platform path separator, so
		// the loader sees the lib directory and the jar as two classpath entries.
		String classpath = M_ip.substitute("$USER_INSTALL_DIR$$/$lib"
				+ File.pathSeparator + "$USER_INSTALL_DIR$$/$lib$/$weblogic.jar");
		Object[] methodParms =
		{ m_productName, m_productVersion, m_beahome };
		Class[] classParms =
		{ (new String()).getClass(), (new String()).getClass(), (new String()).getClass() };
		try
		{
			String result = (String) invokeMethod(classpath, className, method,
					methodParms, classParms);
			// If invokeMethod returns null, this call throws and the catch below yields false.
			if (result.equals("strong"))
			{
				return true;
			}
            return false;
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			return false;
		}
	}

	public void do_uninstall(UninstallerProxy arg0) throws InstallException
	{
	}

	public String getInstallStatusMessage()
	{
		return "";
	}

	public String getUninstallStatusMessage()
	{
		return "";
	}

	/**
	 * Builds a fresh class loader for each call and creates the instance through the no-argument
	 * constructor. It looks the method up only among those declared by that class; any failure is
	 * printed and null is returned.
	 */
	Object invokeMethod(String classpath, String name, String method,
			Object[] methodParms, Class[] classParms)
	{
		try
		{
			Class c = new ClasspathClassLoader(classpath).loadClass(name);
			return c.getDeclaredMethod(method, classParms).invoke(c.newInstance(),
					methodParms);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
