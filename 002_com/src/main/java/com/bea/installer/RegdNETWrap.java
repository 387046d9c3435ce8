/*
 * Copies eight bundled .NET registration tools from the class's resources into the install's bin
 * directory. It then runs the tool that matches the installer variable framework_ver and the JVM's
 * os.arch to register each listed assembly in the GAC, or runs the matching remove tool at
 * uninstall. copyRegTool reads the install directory through m_ip, so do_install calls it only
 * after m_ip is set. Each tool runs with its own path and the DLL path as two separate arguments
 * built by toCommand. Failures never stop the loop; they set GAC_REG_ERROR to "true" and set
 * GAC_REG_ERROR_MSG on the proxy.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/*
This class registers the .NET wrapper assemblies in the GAC and removes them again.
*/
public class RegdNETWrap extends BeaCustomCodeAction {
	/**
	 * Register and remove tools come in pairs, one pair for each case tested on framework_ver and
	 * os.arch. The names are both the resource names read in copyRegTool and the file names
	 * written under bin.
	 */
	static String copyFileNames[] = {"RegGac.exe",
										"RemoveGac.exe",
										"RegGac_v2.exe",
										"RemoveGac_v2.exe",
										"RegGac_v3.5.exe",
										"RemoveGac_v3.5.exe",
										"RegGac_v3.5_64.exe",
										"RemoveGac_v3.5_64.exe",
										};
	
	InstallerProxy m_ip;

	String m_installDir;
	
	/**
	 * Expects a lower-cased OS name, and the substring matches are loose. "windows xp" and any
	 * name containing "nt" get "cmd.exe /c ", "windows 98" gets "command.com /c ", and anything
	 * else gets no prefix, so the command runs directly.
	 */
	private String execPrefix( String os )
	{
		if( os.indexOf( "windows 9") > -1 ) //  windows 9x/Me
		{
			return "command.com /c ";
		}
		else if( os.indexOf( "nt") > -1 || os.indexOf( "windows 20") >-1 || os.indexOf( "windows xp") > -1) // windows NT/2000/XP
		{
			return "cmd.exe /c ";
		}
		return "";
	}
	/**
	 * Runs the shell's set command and splits each output line at its first '=' into a key and a
	 * value, so "SystemRoot=C:\WINDOWS" gives the key SystemRoot. Output is read to the end before
	 * waitFor so the child cannot stall on a full pipe.
	 */
	private Properties getEnvvars( String os ) throws Throwable
	{
		
		Process process = null; 
		Properties envvars = new Properties(); 
		Runtime rt = Runtime.getRuntime(); 
		process = rt.exec( execPrefix( os) + "set"); 
		InputStream envOutputStream = process.getInputStream(); 
		BufferedReader envOutputReader = new BufferedReader(new InputStreamReader(envOutputStream));
		String envLine = null; 
		while ( ( envLine = envOutputReader.readLine() ) != null) 
		{ 
			int idx = envLine.indexOf( '=' );
			String key = envLine.substring( 0, idx ); 
			String value = envLine.substring( idx+1 ); 
			envvars.setProperty( key, value ); 
		} 
		process.waitFor();
		return envvars;
	}	
	
	private String getInstallUtilPath(String os)
	{
		String installUtil="";
		// startsWith is case-sensitive, so the caller must pass a lower-cased name; "Windows XP"
		// returns "" here.
		if ( ! os.startsWith("win" ) ) 
		{
			return installUtil;
		}

		try 
		{
			Properties envvars = getEnvvars( os );
			String frameWorkVer = (String)this.m_ip.getVariable("framework_ver");
			String systemRoot = envvars.getProperty( "SystemRoot"); 
			// With framework_ver "v2.0.50727" and SystemRoot "C:\WINDOWS", the path is
			// C:\WINDOWS\Microsoft.NET\Framework\v2.0.50727\InstallUtil.exe. If no such file
			// exists, or any step throws, the method returns "".
			String installUtilRelPath = "Microsoft.NET" + File.separatorChar + "Framework" +  File.separatorChar + frameWorkVer + 
                                                  File.separatorChar + "InstallUtil.exe";
			installUtil = systemRoot + File.separatorChar + installUtilRelPath;
			System.out.println( "InstallUtil path is :" + installUtil );
			File installUtilFile = new File( installUtil );
			if( ! installUtilFile.isFile()) 
			{
				installUtil="";
			}
		}catch( Throwable ex ) { 

			System.out.println( );
			ex.printStackTrace();
			installUtil="";
		} 
		return installUtil;
	}	
	
	public void do_install(InstallerProxy ip) throws InstallException
	{
		// init runs before m_ip is assigned, and copyRegTool below reads m_ip, so these three
		// steps must keep this order.
		init(ip);
		this.m_ip = ip;
		
		copyRegTool();
		String installDir = m_ip.substitute("$USER_INSTALL_DIR$");
		StringBuffer sb = new StringBuffer();
		// for rgac library
		for (int bb = 0; bb < m_asmfiles.length ; bb++) 
		{
			// A fresh buffer for each assembly keeps one tool command per DLL; framework_ver is
			// read again on every pass.
			StringBuffer installBuff = new StringBuffer();
			String frameWorkVer = (String)m_ip.getVariable("framework_ver");
			// The four checks are exclusive. If framework_ver matches none of them, installBuff
			// stays empty and exec throws, so the catch below records the error. A null
			// framework_ver throws out of the method instead.
			if(frameWorkVer.equals("v1.1.4233"))
				installBuff.append(installDir + File.separator + "bin" + File.separator +
					"RegGac.exe" + " " +
					installDir + File.separator + "bin" + File.separator +
					m_asmfiles[bb] + ".dll");
			if(frameWorkVer.equals("v2.0.50727"))
				installBuff.append(installDir + File.separator + "bin" + File.separator +
					"RegGac_v2.exe" + " " +
					installDir + File.separator + "bin" + File.separator +
					m_asmfiles[bb] + ".dll");
			if(frameWorkVer.equals("v3.5") && (System.getProperty("os.arch")).indexOf("64") == -1)
				installBuff.append(installDir + File.separator + "bin" + File.separator +
					"RegGac_v3.5.exe" + " " +
					installDir + File.separator + "bin" + File.separator +
					m_asmfiles[bb] + ".dll");
			if(frameWorkVer.equals("v3.5") && (System.getProperty("os.arch")).indexOf("64") != -1)
				installBuff.append(installDir + File.separator + "bin" + File.separator +
					"RegGac_v3.5_64.exe" + " " +
					installDir + File.separator + "bin" + File.separator +
					m_asmfiles[bb] + ".dll");

			try 
			{
				Runtime rt = Runtime.getRuntime();
				System.out.println( "---------reg .Net-----" + installBuff.toString());
				// toCommand turns the line into {tool path, DLL path}. Passing an array keeps a
				// path with spaces as one argument, instead of letting exec split a single string
				// on whitespace.
				Process p = rt.exec(toCommand(installBuff.toString(),
					installDir + File.separator + "bin" + File.separator + m_asmfiles[bb] + ".dll"));
				InputStream envOutputStream = p.getInputStream(); 
				BufferedReader br = new BufferedReader(new InputStreamReader(envOutputStream));
				String line = null;
				// Drains and echoes the tool's output before waitFor so the child cannot block on
				// a full output pipe.
				while ((line = br.readLine()) != null)
					System.out.println(line);

				// A nonzero exit records the error and moves on to the next assembly. Nothing
				// registered earlier is undone, and a later failure overwrites the message.
				if ( p.waitFor() != 0 )
				{
					m_ip.setVariable("GAC_REG_ERROR", "true");
					m_ip.setVariable("GAC_REG_ERROR_MSG", "executing gacutil.exe failed");
					continue;
				}
			} catch ( Throwable th) 
			{
				System.out.println( "Exception when execute rgac :" + th);
				th.printStackTrace();
				m_ip.setVariable("GAC_REG_ERROR", "true");
				m_ip.setVariable("GAC_REG_ERROR_MSG", "executing RegGac.exe failed");
			}
		}    
	}
	
	/**
	 * Mirrors do_install with the remove tools, but works through the uninstaller proxy and copies
	 * no tools, so it relies on the files left in bin at install time. Each failure sets the same
	 * GAC_REG_ERROR variables.
	 */
	public void do_uninstall(UninstallerProxy up) throws InstallException
	{
		System.out.println("remove GAC begins...");
		String installDir = up.substitute("$USER_INSTALL_DIR$");
		System.out.println("remove GAC "+ installDir);
		StringBuffer sb = new StringBuffer();
		System.out.println("remove GAC m_asmfiles=" + m_asmfiles.length);
		// for rgac library
		for (int bb = 0; bb < m_asmfiles.length ; bb++) 
		{
			StringBuffer installBuff = new StringBuffer();
			String frameWorkVer = (String)up.getVariable("framework_ver");
			if(frameWorkVer.equals("v1.1.4233"))
			installBuff.append(installDir + File.separator + "bin" + File.separator +
								"RemoveGac.exe" + " " +
								installDir + File.separator + "bin" + File.separator +
								m_asmfiles[bb] + ".dll");
			if(frameWorkVer.equals("v2.0.50727"))
			installBuff.append(installDir + File.separator + "bin" + File.separator +
								"RemoveGac_v2.exe" + " " +
								installDir + File.separator + "bin" + File.separator +
								m_asmfiles[bb] + ".dll");
			if(frameWorkVer.equals("v3.5") && (System.getProperty("os.arch")).indexOf("64") == -1)
			installBuff.append(installDir + File.separator + "bin" + File.separator +
								"RemoveGac_v3.5.exe" + " " +
								installDir + File.separator + "bin" + File.separator +
								m_asmfiles[bb] + ".dll");
			if(frameWorkVer.equals("v3.5") && (System.getProperty("os.arch")).indexOf("64") != -1)
			installBuff.append(installDir + File.separator + "bin" + File.separator +
								"RemoveGac_v3.5_64.exe" + " " +
								installDir + File.separator + "bin" + File.separator +
								m_asmfiles[bb] + ".dll");
			// The existence check only logs; the remove tool runs whether or not the DLL is
			// present.
			File existFile = new File( installDir + File.separator + "bin" + File.separator + m_asmfiles[bb] + ".dll");
			if (existFile.exists())
				System.out.println("RemoveGac dll exist");
			else
				System.out.println("RemoveGac dll not exist");
			
			try 
			{
				Runtime rt = Runtime.getRuntime();
				System.out.println( "---------remove reg .Net-----" + installBuff.toString());
				Process p = rt.exec(toCommand(installBuff.toString(),
					installDir + File.separator + "bin" + File.separator + m_asmfiles[bb] + ".dll"));
				InputStream envOutputStream = p.getInputStream(); 
				BufferedReader br = new BufferedReader(new InputStreamReader(envOutputStream));
				String line = null;
				while ((line = br.readLine()) != null)
					System.out.println(line);

				if ( p.waitFor() != 0 )
				{
					up.setVariable("GAC_REG_ERROR", "true");
					up.setVariable("GAC_REG_ERROR_MSG", "executing remove.exe failed");
					continue;
				}
			} catch ( Throwable th) 
			{
				System.out.println( "Exception when execute reggac :" + th);
				th.printStackTrace();
				up.setVariable("GAC_REG_ERROR", "true");
				up.setVariable("GAC_REG_ERROR_MSG", "executing RemoveGac.exe failed");
			}
		}    
	}
                                        
	public String getInstallStatusMessage(){
		return "";
	}
	public String getUninstallStatusMessage(){
		return "";
	}
	/**
	 * Splits "tool dll" back into its two parts after checking that cmd ends with a space plus the
	 * DLL path. Example: cmd "D:\app\bin\RegGac_v2.exe D:\app\bin\libwscdnet.dll" with that DLL
	 * path gives {"D:\app\bin\RegGac_v2.exe", "D:\app\bin\libwscdnet.dll"}. An empty cmd, left
	 * when no framework case matched, yields an empty array, which exec rejects by throwing.
	 */
	private String[] toCommand(String cmd, String dll) {
		if (!cmd.endsWith(" " + dll))
			return new String[0];
		return new String[] { cmd.substring(0, cmd.length() - dll.length() - 1), dll };
	}
	/**
	 * Base names of the assemblies to handle; each becomes bin/<name>.dll and is passed to the
	 * tool chosen in do_install or do_uninstall.
	 */
	private final String[] m_asmfiles = {
		"libwscdnet"
	};

	/**
	 * Also stores the install directory in m_installDir; m_ip must be set before this runs.
	 */
	public void copyRegTool(){
        m_installDir = 	 m_ip.substitute("$USER_INSTALL_DIR$");

		String binDir = m_installDir + File.separator + "bin";

     	File bin = new File(binDir);
		try{
			if (!bin.exists()) {
				bin.mkdirs();
      		}

			int intBufferSize = 1024;
			for(int i=0; i < copyFileNames.length ; i++) {
				System.out.println("copying: " + copyFileNames[i]);
				// Resources are looked up relative to BeforeCopying, so the tools must sit beside
				// that class in its package. If one is absent, the stream is null and the read
				// throws. The catch below then ends the whole loop, and later tools are not
				// copied.
				InputStream is = BeforeCopying.class.getResourceAsStream( copyFileNames[i]);
				BufferedInputStream bis = new BufferedInputStream(is);
				// An existing file of the same name in bin is overwritten.
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream( bin.toString() + File.separatorChar + copyFileNames[i]));
  				byte[] bytes = new byte[intBufferSize];

 				int readbytes=0;
 				// Copies in 1024-byte chunks and writes only the count read each time, so a final
 				// partial chunk adds no stale bytes.
 				while((readbytes = bis.read(bytes)) != -1) {
 	 				bos.write(bytes,0, readbytes);
 	 			}
  				bos.flush();
  				bos.close();
  				bis.close();
			}
		} catch(Exception e){
			e.printStackTrace();
		}

	}

}
