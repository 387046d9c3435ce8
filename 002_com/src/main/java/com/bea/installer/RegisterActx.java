/*
 * Registers COM components with regsvr32 from the installer's system directory and unregisters
 * them at uninstall. do_install reads the component list from the installer.actx.components
 * string, splits it on whitespace and commas, expands installer variables in each entry, and runs
 * regsvr32 /s once per entry. It writes the system directory and then each entry to the installer
 * log. do_uninstall reads them back in that same order and runs regsvr32 /u /s on each, so the
 * write order here fixes the format the uninstall side expects.
 */
package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class RegisterActx extends BeaCustomCodeAction {
	InstallerProxy m_ip;
	String m_beahome;
	String m_productName;
	String m_productVersion;
	String m_installDir;
	String m_systemDir;
	String osName;

	/**
	 * Reads the stream to its end into one array, growing it by each chunk read. With bufsize 4
	 * and a 6-byte stream, the first pass gives 4 bytes and the second copies those 4 and appends
	 * 2. A read that returns 0 also ends the loop.
	 */
	private byte[] readToByteArray(InputStream inS, int bufsize) throws Exception {
		byte[] buf = new byte[bufsize];
		byte[] retBuf = new byte[0];
		int cnt = 0;
		while ((cnt = inS.read(buf, 0, bufsize)) > 0) {
			byte tmp[] = retBuf;
			retBuf = new byte[tmp.length + cnt];
			int i = 0;
			for (i = 0; i < tmp.length; i++) {
				retBuf[i] = tmp[i];
			}
			int j = 0;
			// Append the buffer
			for (j = 0; j < cnt; j++) {
				retBuf[i + j] = buf[j];
			}
		}// while
		return retBuf;
	}

	public void do_install(InstallerProxy ip) throws InstallException {
		init(ip);
		this.m_ip = ip;

		m_installDir = m_ip.substitute("$USER_INSTALL_DIR$");
		m_systemDir = m_ip.substitute("$SYSTEM$");
		String opt = new String();
		String[] options = new String[20];
		DataOutput logOut = m_ip.getLogOutput();
		try {
			// The system directory is the first log entry; do_uninstall reads it first, so it must
			// be written before any component.
			logOut.writeUTF(m_systemDir);
			File sysDir = new File(m_systemDir);
			// index of the last option read
			int i = 0;
			try {
				InstallerUtils.getString("installer.actx.components");
				StringTokenizer st = new StringTokenizer(InstallerUtils.getString("installer.actx.components"), " \t\n\r\f,");
				int count = 0;
				while (st.hasMoreTokens()) {
					opt = st.nextToken().trim();
					opt = InstallerUtils.substitute(opt);
					// options holds at most 20 entries. A 21st token throws, the catch below ends
					// parsing, and the entries already stored are still registered.
					options[count] = opt;
					System.out.println("Got " + opt + " OK!!");
					System.out.println("Option[" + count + "] is = " + options[count]);
					i = count;
					logOut.writeUTF(opt);
					count++;
				}
			} catch (Throwable th) {
				System.out.println("Error getting " + opt);
			}

			Runtime rt = Runtime.getRuntime();
			String[] cmd = new String[3];

			String retString = new String();
			osName = System.getProperty("os.name");
			// An os.name ending in "98" runs regsvr32 directly. Every other system runs it through
			// cmd.exe /c, with the whole regsvr32 line handed to cmd as the third array element.
			if (osName.endsWith("98")) {
				for (int j = 0; j <= i; j++) {
					String command = sysDir.toString() + File.separatorChar + "regsvr32.exe /s " + options[j];
					Process p = rt.exec(command);
					InputStream inS = p.getInputStream();
					InputStreamReader inSRead = new InputStreamReader(inS);
					BufferedReader brRead = new BufferedReader(inSRead);
					String prnString = null;
					// Output is read to the end before waitFor so regsvr32 cannot stall on a full
					// pipe. The exit value is only logged, so a failing component does not stop
					// the rest.
					while ((prnString = brRead.readLine()) != null) {
						System.out.println(prnString);
					}
					int exitValue = p.waitFor();
					System.out.println("Executing: " + command + " exitValue: " + exitValue);
				}
			} else {
				cmd[0] = "cmd.exe";
				cmd[1] = "/c";
				for (int j = 0; j <= i; j++) {
					cmd[2] = sysDir.toString() + File.separatorChar + "regsvr32.exe /s " + options[j];
					Process p = rt.exec(cmd);
					InputStream inS = p.getInputStream();
					InputStreamReader inSRead = new InputStreamReader(inS);
					BufferedReader brRead = new BufferedReader(inSRead);
					String prnString = null;
					while ((prnString = brRead.readLine()) != null) {
						System.out.println(prnString);
					}
					int exitValue = p.waitFor();
					System.out.println("Executing: " + cmd[2] + " exitValue: " + exitValue);
				}
			}
		} catch (Exception ex) {
			// Any exception from exec or waitFor lands here and skips the remaining components.
			System.out.println("Error Registering " + opt);
		}
	}

	public void do_uninstall(UninstallerProxy upg) throws InstallException {
		String opt = new String();
		DataInput logInp = upg.getLogInput();
		try {
			// Reads the system directory, which do_install writes as the first log entry.
			m_systemDir = logInp.readUTF();
			File sysDir = new File(m_systemDir);

			Runtime rt = Runtime.getRuntime();
			String[] cmd = new String[3];

			String retString = new String();
			osName = System.getProperty("os.name");
			if (osName.endsWith("98")) {
				// Each pass reads one component name. readUTF throws EOFException at the end of
				// the log rather than returning null, so the loop ends through the catch below,
				// which prints the last name read.
				while ((opt = logInp.readUTF()) != null) {
					String command = sysDir.toString() + File.separatorChar + "regsvr32.exe /u /s " + opt;
					Process p = rt.exec(command);
					InputStream inS = p.getInputStream();
					InputStreamReader inSRead = new InputStreamReader(inS);
					BufferedReader brRead = new BufferedReader(inSRead);
					String prnString = null;
					while ((prnString = brRead.readLine()) != null) {
						System.out.println(prnString);
					}
					int exitValue = p.waitFor();
					System.out.println("Executing: " + command + " exitValue: " + exitValue);
				}
			} else {
				cmd[0] = "cmd.exe";
				cmd[1] = "/c";
				while ((opt = logInp.readUTF()) != null) {
					cmd[2] = sysDir.toString() + File.separatorChar + "regsvr32.exe /u /s " + opt;
					Process p = rt.exec(cmd);
					InputStream inS = p.getInputStream();
					InputStreamReader inSRead = new InputStreamReader(inS);
					BufferedReader brRead = new BufferedReader(inSRead);
					String prnString = null;
					while ((prnString = brRead.readLine()) != null) {
						System.out.println(prnString);
					}
					int exitValue = p.waitFor();
					System.out.println("Executing: " + cmd[2] + " exitValue: " + exitValue);
				}
			}
		} catch (Exception ex) {
			System.out.println("Error UnRegistering " + opt);
		}
	}

	public String getInstallStatusMessage() {
		return "";
	}

	public String getUninstallStatusMessage() {
		return "";
	}

}
