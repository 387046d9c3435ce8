/*
 * Static helpers for installer code: fixed maps from feature display names to short names and to
 * component lists, lookups in both directions, printing of installer variable values, and running
 * an external command. The static block fills the maps and the default variable list once, at
 * class load. The getters return the shared maps themselves, so a change made by any caller is
 * seen by all. exec merges the caller's environment with the OS environment, streams both outputs
 * and returns stdout.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.NonfatalInstallException;
import com.zerog.ia.api.pub.VariableAccess;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 *
 * This take code is plugin file to Zerog's installer 
 * for validation purposes. <p>
 *
 * 
 */
public class VarsUtil {
	/**
	 * Keys are the full feature names the installer shows; values are the short names.
	 */
	private static HashMap featurename_map = new HashMap(6);
	private static HashMap feature_component;

	private static List _vars;

	static {
		featurename_map.put("Server", "tuxtsrv");
		featurename_map.put("ATMI Client", "tuxtcli");
		featurename_map.put("CORBA Client", "tuxccli");
		featurename_map.put("Jolt JRLY", "joltrly");
		featurename_map.put("Jolt Client", "joltcli");
		featurename_map.put(".NET Client", "dnetcli");

		feature_component = new HashMap(6);
		// Values are comma-separated component names; "Server" maps to two.
		feature_component.put("Server", "wletsrv,wlecsrv");
		feature_component.put("ATMI Client", "wletcli");
		feature_component.put("CORBA Client", "wleccli");
		feature_component.put("Jolt JRLY", "joltrly");
		feature_component.put("Jolt Client", "joltcli");
		feature_component.put(".NET Client", "dnetcli");

		// put the vars into List
		_vars = new LinkedList();
		// Default variables, printed first by every printVars call.
		_vars.add("INSTALLER_UI");
		_vars.add("ORACLEHOME");
		_vars.add("BEAHOME");
		_vars.add("USER_INSTALL_DIR");
		_vars.add("OVERWRITE");
		_vars.add("CHOSEN_INSTALL_SET");
		_vars.add("CHOSEN_INSTALL_FEATURE_LIST");
		_vars.add("FEATURE_UNINSTALL_LIST");
		_vars.add("INSTALLER_LOCALE");
	}

	public static HashMap get_featurename_map() {
		return featurename_map;
	}


	public static HashMap get_feature_component() {
		return feature_component;
	}

	/**
	 * get full name of one product's feature<p>
	 * 
	 * @param short_name -- short name of the feature 
	 * (e.g. tuxtsrv tuxtcli)
	 */
	public static String getFullFeatureName(String short_name)
	    		throws InstallException {
		// Reverse lookup by linear scan; the values are distinct, so at most one key matches, e.g.
		// "dnetcli" → ".NET Client".
		Iterator iter = get_featurename_map().keySet().iterator();

		while (iter.hasNext()) {
			String tmp = (String) iter.next();

			if(((String)get_featurename_map().get(tmp)).equals(short_name)) {
				return tmp;
			}
		}

		// No match raises a nonfatal exception rather than returning null.
		throw new NonfatalInstallException(
			"Canot find Full name of feature:"+short_name);
	}

	/**
	 * get short name of one product's feature<p>
	 * 
	 * @param full_name -- full name of the feature 
	 * (e.g. Server, ATMI Client)
	 */
	public static String getShortFeatureName(String full_name)
	    		throws InstallException {
		// Exact, case-sensitive lookup, e.g. "Jolt JRLY" → "joltrly".
		Object value = featurename_map.get(full_name);

		if(value == null) {
	    	throw
				new NonfatalInstallException
					("Canot find short name of feature:"+full_name);
		}

		return (String) value;
	}


	public static void printVars(VariableAccess va) {
		_printvars(va, _vars);
	}

	public static void printVars(VariableAccess va, List vars) {
		// Defaults print first, then the caller's list; a name in both prints twice.
		_printvars(va, _vars);
		_printvars(va, vars);
	}

	private static void _printvars(VariableAccess va, List vars) {
	    for(Iterator iter=vars.iterator(); iter.hasNext();) {
			String var_name = (String)iter.next();
	        String var_value = va.substitute("$"+var_name+"$");
			System.out.println("\t$"+var_name+"$=(" + var_value + ")");
	    }
	}

	/**
	 * add default OS envriment into env
	 */
	private static void getDefaultEnv(HashMap env) {
		try {
		    String osName = System.getProperty("os.name").toLowerCase();
	      
		    Process evp = null;
		    // Lowercased so any os.name containing "windows" uses cmd's "set" instead of "env".
		    if (osName.indexOf("windows") > -1) {
		        evp = Runtime.getRuntime().exec("cmd /c set");
		    } else {
		        evp = Runtime.getRuntime().exec("env");
		    }
	      
		    String evl = null;
		    BufferedReader rd = 
				new BufferedReader(
					new InputStreamReader(evp.getInputStream()));
	      
		    while ((evl = rd.readLine()) != null) 
			{
		        // Split at the first '=', so "A=b=c" gives var "A" and value "b=c"; lines with no
		        // '=' are skipped.
		        int eqidx = evl.indexOf("=");
		        if (eqidx > -1) 
				{
					String var = evl.substring(0,eqidx);
		            String value = evl.substring(eqidx+1);
		            // Keys already present are kept, so the caller's entries override OS values.
		            if (!env.containsKey(var)) 
					{
		                env.put(var, value);
		            }
		        }
		    }
		} catch(Exception e) {
		}
	}

	/**
	 * execute the command.
	 * @param command -- the command name with argements
	 * @param env -- the envriments string to start command.
	 *      add/override default envirments
	 */
	public static String exec(
		String[] command,
		HashMap env,
		File dir)
	        throws IOException, InterruptedException {

        int ret;
        String errorst = null;
        System.out.println("Excuting external command:");

        if (dir != null) {
            System.out.println("\t<<dir>>" + dir.getAbsolutePath()); 
        }

        for (int i=0; i<command.length; i++) {
            System.out.println("\tcommand["+i+"]"+command[i]); 
        }

        Runtime runtime = Runtime.getRuntime();
        // Left null when env is null, so the child inherits this process's environment.
        String envp[] = null;

        if (env != null) {
			int i = 0;
			// Fills the caller's map in place; it holds the OS variables afterwards.
			getDefaultEnv(env);
    	    // Sized after the merge so every entry gets a slot.
    	    envp = new String[env.size()];

	        for (Iterator iter = env.entrySet().iterator(); iter.hasNext();) {
	        	Map.Entry e = (Map.Entry)iter.next();
	        	String k = (String)e.getKey();
	        	String v = (String)e.getValue();
	        	envp[i] = k+"="+v;
		        System.out.println("env:"+k+"="+v);
	        	i++;
			}
		}

		Process process = runtime.exec(command, envp, dir);
	    BufferedReader proc_outst = new BufferedReader (
						new InputStreamReader(process.getInputStream()) );

		final BufferedReader proc_errst=new BufferedReader(new InputStreamReader(process.getErrorStream() ));

		// Stderr is drained at the same time as stdout so the child cannot stall on either full
		// pipe.
		Thread errThread = new Thread() {
			public void run() {
				try {
					String line;
					while ((line=proc_errst.readLine()) != null) {
						System.err.println("\t<<error>>"+line);
					}
				} catch (IOException e) {
				}
			}
		};
		errThread.start();

	    String tmp, output = null;

	    // Stderr is drained on its own thread while stdout is read here.
	    while ((tmp=proc_outst.readLine()) != null) {
	    	System.out.println("\t<<output>>"+tmp); 
	    	// Lines are joined with "\n" and no trailing newline; output stays null if stdout is
	    	// empty.
	    	output = output == null ? tmp : output + "\n" + tmp;
	    }

		// Joining first makes all stderr lines print before the exit code is reported.
		errThread.join();

	    ret = process.waitFor();
	    System.out.println("\t<<return>>:"+ret);

	    // A nonzero exit throws with the code, and the captured output is dropped.
	    if (ret != 0) {
			throw new IOException("return:"+ret);
		}

		return output;
	}
}
