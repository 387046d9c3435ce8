/*
 * Sets up and tears down the product's Windows environment. On install, do_install adds the bin
 * and JRE directories to the machine Path in the registry, sets TUXDIR and JAVA_OPTS, and loads a
 * native library before any ServiceHelper call. It then installs and starts an IPC service and a
 * listener service, and writes a listener address value derived from the chosen port and the local
 * IP. Key paths and service names are stored as installer variables. do_uninstall reads those
 * variables back to delete the registry keys, strip the same Path entries and run beasvc.exe to
 * remove each service.
 */
package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.bea.installer.utils.Logger;
import com.bea.installer.utils.ServiceHelper;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.SimpleRegistryManager;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class Tuxinst extends BeaCustomCodeAction
{
    private InstallerProxy ip;
    private String installDir;

    /**
     * Machine-wide environment key; Path, TUXDIR and JAVA_OPTS are all read or written under it by
     * the helper methods below.
     */
    final static String pathRegKey = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Control\\Session Manager\\Environment";
    /**
     * Assigned in do_install before getNLSAddress runs, because getPort encodes this field into
     * the listener address.
     */
    private int tlistenPort;

    /**
     * Does whatever needs to be done when the component or add-on being
     * installed.
     */
    public void do_install(InstallerProxy ip) throws InstallException
    {
      // Initiates variables for registry utils.
      init(ip);

      this.ip = ip;

      //Initialization
      ip.setVariable("EXIT_WITH_MESSAGE", "false");
      installDir = ip.substitute("$USER_INSTALL_DIR$");

      String licFile = installDir+File.separator+"udataobj"+File.separator+"lic.txt";
      String binDir = installDir+File.separator+"bin";
      String jvmBinDir = ip.substitute("$USER_INSTALL_DIR$$/$jre$/$bin");
      String jvmLibDir = jvmBinDir+File.separator+"server";
      String jvmOpt = (String)ip.getVariable("javaopt");
      File licTxt = new File(licFile);

      Logger logger = new Logger();
      logger.println("enter TUXINST install()");
      logger.println("jvmlib="+jvmLibDir);
      logger.println("jvmbin="+jvmBinDir);
      logger.println("javaopts="+jvmOpt);
      logger.flush();
      logger.close();

      // add PATH
      SimpleRegistryManager srm = (SimpleRegistryManager)ip.getService(SimpleRegistryManager.class);
      // Each directory is appended only if the existing Path lacks an identical entry, so running
      // the install again does not duplicate entries.
      addPaths(srm, new String[]{binDir, jvmLibDir, jvmBinDir});
      addTuxDir(srm, installDir);
      addJAVAOPTS(srm, jvmOpt);

      // Install ipc service
      if(System.getProperty("os.arch").indexOf("64") != -1)
        System.load(binDir + File.separator  + "svcutils_64.dll");
      else
        System.load(binDir + File.separator  + "svcutils.dll");

      String serverName = binDir + File.separator  + "tuxipc.exe";

      String displayName = ip.substitute(InstallerUtils.getString("installer.variables.IPC_SERVICE"));
      String serviceName = ip.substitute(InstallerUtils.getString("installer.variables.IPC_SERVICE_NAME"));

      int installFlag = ServiceHelper.installService(serverName, displayName, serviceName);

      // The service is started only when installService returns 1; with any other result the names
      // are still recorded so uninstall can find them.
      if(installFlag == 1) {
          ServiceHelper.startService(displayName);
      }
      ip.setVariable("IPC_SERVICE", displayName);
      ip.setVariable("IPC_SERVICE_NAME", serviceName);

      // install and start TLISTEN service
      serverName = binDir + File.separator  + "slisten.exe";

      String DEFAULT_TLISTEN_PORT = InstallerUtils.getString("installer.variables.DEFAULT_TLISTEN_PORT");
      String port  = ip.substitute("$TLISTEN_PORT$");

      // An unresolved or non-numeric variable, e.g. "abc", throws NumberFormatException and the
      // default port string is used instead; a non-numeric default is not caught and propagates.
      try
      {
          this.tlistenPort = Integer.parseInt(port);
      }
      catch (NumberFormatException ex)
      {
          this.tlistenPort = Integer.parseInt(DEFAULT_TLISTEN_PORT);
      }
      // Stores the resolved port back, so later substitutions of $TLISTEN_PORT$ see the number
      // actually used.
      ip.setVariable("TLISTEN_PORT", new Integer(this.tlistenPort));

      displayName = ip.substitute(InstallerUtils.getString("installer.variables.TLISTEN_SERVICE"));
      serviceName = ip.substitute(InstallerUtils.getString("installer.variables.TLISTEN_SERVICE_NAME"));
      installFlag = ServiceHelper.installService(serverName, displayName, serviceName);

      String keyPathKey = InstallerUtils.getString("installer.variables.TLISTEN_KEYPATH");
      String nlsAddrKey = InstallerUtils.getString("installer.variables.TLISTEN_NLSADDR_KEY");
      String svcPortKeyPathKey = InstallerUtils.getString("installer.variables.ENV_SVC_TLISTEN_PORT_KEYPATH");
      keyPathKey = ip.substitute(keyPathKey);
      svcPortKeyPathKey = ip.substitute(svcPortKeyPathKey);

      // Must run after tlistenPort is assigned above, since the value embeds the encoded port.
      String nlsValue = getNLSAddress();

      srm.createRegistryKey(keyPathKey+"\\Parameters");
      srm.setRegistryKeyValue(keyPathKey+"\\Parameters", nlsAddrKey, nlsValue);
      srm.createRegistryKey(svcPortKeyPathKey);

      // Both key paths are saved as installer variables, because do_uninstall reads them back
      // under these names to delete the keys.
      ip.setVariable("TLISTEN_KEYPATH", keyPathKey);
      ip.setVariable("SERVICES_PORT_ENV_KEYPATH", svcPortKeyPathKey);

      if(installFlag == 1) {
          ServiceHelper.startService(displayName);
      }
      ip.setVariable("TLISTEN_SERVICE", displayName);
      ip.setVariable("TLISTEN_SERVICE_NAME", serviceName);

    }

    /**
     * Does whatever needs to be done when the component or add-on being
     * uninstalled.
     */
    public void do_uninstall(UninstallerProxy ip) throws InstallException
    {
        String tlistenKeyPath = (String)ip.getVariable("TLISTEN_KEYPATH");
        String envSvcTlistenPortKeyPath = (String)ip.getVariable("SERVICES_PORT_ENV_KEYPATH");
        String tuxedoBaseKey = (String)ip.getVariable("regTUXkey");

        SimpleRegistryManager srm = (SimpleRegistryManager)ip.getService(SimpleRegistryManager.class);

        Logger logger=null;
        String BEA_HOME = ip.substitute("$BEAHOME$$/$spu.log");

        System.out.println("Tuxinst.uninatll executing");
        System.out.println("envSvcTlistenPortKeyPath1="+envSvcTlistenPortKeyPath);
        System.out.println("tuxedoBaseKey="+tuxedoBaseKey);
        System.out.println("tlistenKeyPath="+tlistenKeyPath);
        System.out.println("envSvcTlistenPortKeyPath="+envSvcTlistenPortKeyPath);

        try
        {
            logger = new Logger();
            logger.println("Tuxinst uninstall begin");
            logger.flush();

            // A null or blank path skips the delete rather than passing an empty key name to the
            // registry manager.
            if(tlistenKeyPath != null && !tlistenKeyPath.trim().equals("")){
              if(srm.deleteRegistryKey(tlistenKeyPath))
                System.out.println("delete key: "+tlistenKeyPath);
            }

            if(tuxedoBaseKey != null && !tuxedoBaseKey.trim().equals("")){
              // Deletes from the leaf upward while the last backslash lies at or beyond the base
              // key's length. With base "A\B" and path "A\B\C\D", it deletes "A\B\C\D", then
              // "A\B\C", then stops before "A\B". The walk also stops at the first delete that
              // returns false.
              if(envSvcTlistenPortKeyPath != null && envSvcTlistenPortKeyPath.startsWith(tuxedoBaseKey)){
                StringBuffer sb = new StringBuffer(envSvcTlistenPortKeyPath);
                int idx = -1;
                while((idx = sb.lastIndexOf("\\")) >= tuxedoBaseKey.length()){
                  System.out.println("delete key: "+sb);
                  if(srm.deleteRegistryKey(sb.toString()))
                    sb.delete(idx, sb.length());
                  else
                    break;
                }
              }
            }

            installDir = ip.substitute("$USER_INSTALL_DIR$");
            String binDir = installDir+File.separator+"bin";
            String jvmBinDir = ip.substitute("$USER_INSTALL_DIR$$/$jre$/$bin");
            String jvmLibDir = jvmBinDir+File.separator+"server";

            //remove PATH
            removePaths(srm, new String[]{binDir, jvmBinDir, jvmLibDir});
            removeTuxDir(srm);

            //remove services
            String ipcService = (String)ip.getVariable("IPC_SERVICE");
            String tlistenService = (String)ip.getVariable("TLISTEN_SERVICE");
            // One beasvc.exe argument string is built per recorded service name, so a service
            // whose variable was never set is simply not removed.
            List svcList = new ArrayList();
            if(ipcService != null)
                svcList.add("-remove -svcname:\""+ipcService+"\"");
            if(tlistenService != null)
                svcList.add("-remove -svcname:\""+tlistenService+"\"");
            Runtime runtime = Runtime.getRuntime();
            Process proc;
            String curLine;
            try{
                for(Iterator it=svcList.iterator(); it.hasNext();){
                    StringBuilder executable = new StringBuilder(binDir);
                    executable.append(File.separator).append("beasvc.exe").append(" ").append((String)it.next());
                    proc = runtime.exec(executable.toString());
                    // Reading the child's output to the end before waitFor keeps the process from
                    // stalling on a full output pipe.
                    BufferedReader instr = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                    while ((curLine = instr.readLine()) != null) {
                      System.out.println(curLine);
                    }
                    int exitValue = proc.waitFor();
                    System.out.println("Executing " + executable.toString() + ": " + exitValue);
                }
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
            catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }

        finally
        {
            logger.close();
        }
    }

    /**
     * Gets the status message that will be displayed when the component or
     * add-on is being installed.
     */
    public String getInstallStatusMessage()
    {
        return "";
    }

    /**
     * Gets the status message that will be displayed when the component or
     * add-on is being uninstalled.
     */
    public String getUninstallStatusMessage()
    {
        return "";
    }
    
    private void addTuxDir(SimpleRegistryManager srm, String tuxdir){
      srm.setRegistryKeyValue(pathRegKey, "TUXDIR", tuxdir);
    }

    private void addJAVAOPTS(SimpleRegistryManager srm, String javaopts){
      srm.setRegistryKeyValue(pathRegKey, "JAVA_OPTS", javaopts);
    }

    private void removeTuxDir(SimpleRegistryManager srm){
      srm.deleteRegistryKeyValue(pathRegKey, "TUXDIR");
    }
    
    private void addPaths(SimpleRegistryManager srm, String[] paths){
      // Splits Path on ';', which drops empty segments, and appends missing entries using exact,
      // case-sensitive matches. Example: "C:\a;C:\b" plus {"C:\b","C:\c"} gives "C:\a;C:\b;C:\c".
      String prevPaths = (String)srm.getRegistryKeyValue(pathRegKey, "Path");
      String sep = ";";
	  ArrayList searchPaths = new ArrayList();
	  StringTokenizer st = new StringTokenizer(prevPaths, sep);
	  while(st.hasMoreTokens())
		searchPaths.add(st.nextToken());
	  for(int i=0; i<paths.length; i++){
		String str = paths[i];
		if(searchPaths.contains(str))
		  continue;
		searchPaths.add(str);
	  }
	  StringBuffer sb = new StringBuffer();
	  for(Iterator it=searchPaths.iterator(); it.hasNext();){
		sb.append(sep+it.next());
	  }
	  // Every entry was written with a leading separator, so this removes only the first ';'.
	  sb.deleteCharAt(0);
      srm.setRegistryKeyValue(pathRegKey, "Path", sb.toString());
    }

    private void removePaths(SimpleRegistryManager srm, String[] paths){
      String prevPaths = (String)srm.getRegistryKeyValue(pathRegKey, "Path");
      String sep = ";";
      ArrayList searchPaths = new ArrayList();
      StringTokenizer st = new StringTokenizer(prevPaths, sep);
      while(st.hasMoreTokens())
        searchPaths.add(st.nextToken());

      for(int i=0; i<paths.length; i++){
        String str = paths[i];
        if(!searchPaths.contains(str))
          continue;
        // List.remove drops only the first matching entry, so an entry that appears twice in Path
        // keeps one copy.
        searchPaths.remove(str);
      }

      StringBuffer sb = new StringBuffer();
      for(Iterator it=searchPaths.iterator(); it.hasNext();){
        sb.append(sep+it.next());
      }
      sb.deleteCharAt(0);
      srm.setRegistryKeyValue(pathRegKey, "Path", sb.toString());
    }

    protected String getNLSAddress()
    {
      String types = "0x0002";
      String ipAddr = getIPAddress();
      String port = this.getPort();
      String nlsValue = types + port + ipAddr;
      return nlsValue;
    }

    /**
     * Masks the value, then left-pads its lowercase hex form with zeros to the width of the mask's
     * hex form. With mask 0xff, 5 gives "05" and the signed byte -64 gives "c0"; with mask 0xffff
     * the width is four digits.
     */
    private String encode(int value, int mask)
    {
      StringBuffer sb = new StringBuffer();
      String s1 =Integer.toHexString(value & mask);
      String s2 = Integer.toHexString(mask);

      int bufferLen = s2.length() - s1.length();

      for(int i = 0; i < bufferLen; i++)
        sb.append('0');

      sb.append(s1);

      return sb.toString();
    }

    private String getIPAddress()
    {
      StringBuffer sb = new StringBuffer();

      try
      {
        // On HP-UX these stack properties are set before the local address lookup.
        if(System.getProperty("os.name").equals("HP-UX"))
        {
          System.setProperty("java.net.preferIPv4Stack","false");
          System.setProperty("java.net.preferIPv6Stack","true");
        }
        InetAddress inetAddr = InetAddress.getLocalHost();

        // An IPv4 address yields 4 bytes, or 8 hex characters; an IPv6 address yields 16 bytes, or
        // 32 characters.
        byte ipAddr[] = inetAddr.getAddress();

        for(int i = 0; i < ipAddr.length; i++)
        {
          sb.append(encode(ipAddr[i], 0xff));
        }
      }
      catch (UnknownHostException ex)
      {
        // If the lookup fails, an empty string is returned, so the listener address then holds
        // only the prefix and the port.
        ex.printStackTrace();
      }

      return sb.toString();
    }

    private String getPort()
    {
      // Only the low 16 bits are kept: 70000 & 0xffff = 4464, which encodes as "1170".
      return encode(this.tlistenPort, 0xffff);
    }
}
