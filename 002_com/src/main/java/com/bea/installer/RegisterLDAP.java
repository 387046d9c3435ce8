/*
 * Writes SSL and LDAP settings by running the epifregedt tool from the install's bin directory
 * three times. Before that, it removes earlier entries with epifunreg when SSL_DONE is already
 * "yes". The LDAP host, port, base object and filter file come from installer variables, and if
 * any of them is blank, nothing is registered. Each tool run gets the environment map from getEnv
 * and the bin directory, both passed to VarsUtil.exec. Success sets SSL_DONE to "yes"; a failed
 * registration sets the CONTINUE_* variables and clears the four LDAP variables.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.util.HashMap;

/* 
 * This class handles the registration of LDAP
 *
 */
public class RegisterLDAP extends BeaCustomCodeAction {

	private InstallerProxy m_ip;
	private String m_installDir;
	private String m_ldapURL;
	private String m_ldapBaseObject;
	private String m_ldapFilterFile;
	private String osName;
	private final String cmd = "";
	private File binDir = null;

	public void do_install(InstallerProxy ip) throws InstallException {
		init(ip);
		m_ip = ip;
		m_installDir = m_ip.substitute("$USER_INSTALL_DIR$");
		osName = System.getProperty("os.name");
		binDir = new File(m_installDir + File.separatorChar + "bin");
		System.out.println("var $SSL_DONE$="
				+ m_ip.substitute("$SSL_DONE$").trim());
		
		// Hashmap to store the environment variables.
		HashMap envvars = getEnv();
		// Unregistration runs before the blank check. If it fails, the LDAP variables are cleared,
		// so the blank check below then skips registration.
		if(m_ip.substitute("$SSL_DONE$").trim().equals("yes"))
			epifunreg(envvars);
		if (m_ip.substitute("$LDAP_HOSTNAME$").trim().equals("")
				|| m_ip.substitute("$LDAP_PORTID$").trim().equals("")
				|| m_ip.substitute("$LDAP_BASE_OBJECT$").trim().equals("")
				|| m_ip.substitute("$LDAP_FILTER_FILE$").trim().equals("")) {
			// CONTINUE_WITH_MESSAGE is "false" on both branches; only set_epifregedt_fail sets it
			// to "true".
			m_ip.setVariable("CONTINUE_WITH_MESSAGE", "false");
		} else {
			m_ip.setVariable("CONTINUE_WITH_MESSAGE", "false");
        	// this will indicated that we have installed SSL
        		if(m_ip.substitute("$SSL_INSTALL_CHOICE$") == null ||
			   m_ip.substitute("$SSL_INSTALL_CHOICE$").trim().equals("")) {
            			m_ip.setVariable("SSL_INSTALL_CHOICE", "yes");
        	}

			Process p = null;
			String LdapDir;
			if (osName.startsWith("Win")) {

				LdapDir = m_ip.substitute("$USER_INSTALL_DIR$");
				m_ldapFilterFile = m_ip.substitute("$LDAP_FILTER_FILE$");
			} else {
				LdapDir = m_ip.substitute("$USER_INSTALL_DIR$")
						.substring(1);
				m_ldapFilterFile = m_ip.substitute("$LDAP_FILTER_FILE$")
						.substring(1);
			}
			m_ldapURL = m_ip.substitute("$LDAP_HOSTNAME$") + ":"
					+ m_ip.substitute("$LDAP_PORTID$");
			m_ldapBaseObject = m_ip.substitute("$LDAP_BASE_OBJECT$");
			if (osName.startsWith("Win")) {
				m_ldapFilterFile = m_ip.substitute("$LDAP_FILTER_FILE$");
			} else {
				m_ldapFilterFile = m_ip.substitute("$LDAP_FILTER_FILE$")
						.substring(1);
			}
			String epifreg="";
			if (osName.startsWith("Win")) {
				epifreg = "epifregedt.exe";
			} else {
				epifreg = "epifregedt";
			}
			// Each array is one epifregedt run against the key after -k, with each Params value
			// preceded by -a. The paths point under udataobj/security in the install directory.
			String epifregs1[] = {binDir.getAbsolutePath()+File.separatorChar+epifreg, "-s", "-k", "SYSTEM/impl/security/BEA/key_management", "-a", "Params=privateKeyDir=file:///"+LdapDir+File.separatorChar+"udataobj" + File.separatorChar+"security" + File.separatorChar + "keys"};
			String epifregs2[] = { binDir.getAbsolutePath()+File.separatorChar+epifreg, "-s", "-k", "SYSTEM/impl/security/BEA/certificate_validation", "-a", "Params=caCertificateFile=file:///"+LdapDir+File.separatorChar+"udataobj" + File.separatorChar + "security" + File.separatorChar + "certs" + File.separatorChar+"trust_ca.cer", "-a", "Params=peerValidationRuleFile=file:///"+LdapDir+File.separatorChar+"udataobj" + File.separatorChar + "security" + File.separatorChar + "certs" + File.separatorChar+"peer_val.rul" } ;
			String epifregs3[] = { binDir.getAbsolutePath()+File.separatorChar+epifreg, "-s", "-k", "SYSTEM/impl/security/BEA/certificate_lookup", "-a", "Params=userCertificateLdap=ldap://"+m_ldapURL+"/", "-a", "Params=ldapBaseObject="+m_ldapBaseObject, "-a", "Params=filterFileLocation=file:///"+m_ldapFilterFile  };

			// The three runs go in order. An exception from any of them skips the rest, sets the
			// failure variables, and returns before SSL_DONE is set.
			try {
				VarsUtil.exec(epifregs1, envvars, binDir);
				VarsUtil.exec(epifregs2, envvars, binDir);
				VarsUtil.exec(epifregs3, envvars, binDir);
			} catch (Exception ioe) {
				System.err.println("Registering LDAP raise IOException:");
				ioe.printStackTrace();
				set_epifregedt_fail(m_ip);
				return;
			}
			m_ip.setVariable("SSL_DONE", "yes");
		}
	}

	/**
	 * Removes the three security/BEA entries that do_install writes, using the same environment
	 * and bin directory.
	 */
	private void epifunreg(HashMap envvars) {
		String epifunreg="";
		if (osName.startsWith("Win")) {
			epifunreg = "epifunreg.exe";
		} else {
			epifunreg = "epifunreg";
		}
		String epifunregs1[] = {binDir.getAbsolutePath()+File.separatorChar+epifunreg, "-p", "security/BEA/key_management"};
		String epifunregs2[] = {binDir.getAbsolutePath()+File.separatorChar+epifunreg, "-p", "security/BEA/certificate_lookup"};
		String epifunregs3[] = {binDir.getAbsolutePath()+File.separatorChar+epifunreg, "-p", "security/BEA/certificate_validation"};
		try {
			VarsUtil.exec(epifunregs1, envvars, binDir);
			VarsUtil.exec(epifunregs2, envvars, binDir);
			VarsUtil.exec(epifunregs3, envvars, binDir);
		} catch (Exception ioe) {
			System.err.println("Registering LDAP raise IOException:");
			ioe.printStackTrace();
			set_epifunreg_fail(m_ip);
		}
	}
        
	/**
	 * Sets the continue title and message from resource keys, sets CONTINUE_WITH_MESSAGE to
	 * "true", and blanks the four LDAP variables. A later run of do_install then takes the
	 * no-registration branch.
	 */
	private void set_epifregedt_fail(InstallerProxy ip) {
		ip.setVariable("CONTINUE_TITLE", resolveString("Configuration.LDAP.Title.exception"));
		ip.setVariable("CONTINUE_MESSAGE", resolveString("Configuration.LDAP.error"));
		ip.setVariable("CONTINUE_WITH_MESSAGE", "true");
		ip.setVariable("LDAP_HOSTNAME", "");
		ip.setVariable("LDAP_PORTID", "");
		ip.setVariable("LDAP_BASE_OBJECT", "");
		ip.setVariable("LDAP_FILTER_FILE", "");
	}
	
	// Function to store environment variables in a HashMap
	private HashMap getEnv() {
		// TUXDIR points at the install directory. Windows gets LIB set to bin; other systems get
		// the lib directory under SHLIB_PATH, LIBPATH and LD_LIBRARY_PATH, the library search
		// variables read by different Unix loaders.
		HashMap envMap = new HashMap();

		envMap.put("TUXDIR", m_installDir);
		if (osName.startsWith("Win")) {
			envMap.put("LIB", m_installDir + File.separatorChar + "bin");
		} else {
			String libs = m_installDir + File.separatorChar + "lib";
			envMap.put("SHLIB_PATH", libs);
			envMap.put("LIBPATH", libs);
			envMap.put("LD_LIBRARY_PATH", libs);
		}
		return envMap;
	}

	private void set_epifunreg_fail(InstallerProxy ip) {

		ip.setVariable("LDAP_HOSTNAME", "");
		ip.setVariable("LDAP_PORTID", "");
		ip.setVariable("LDAP_BASE_OBJECT", "");
		ip.setVariable("LDAP_FILTER_FILE", "");
	}

	public void do_uninstall(UninstallerProxy upg) throws InstallException {
	}

	public String getInstallStatusMessage() {
		return "";
	}

	public String getUninstallStatusMessage() {
		return "";
	}
}
