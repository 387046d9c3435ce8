/*
 * Runs the steps that follow file copying in an installer custom code action. install() reads the
 * domain name, password, platform and product variables from the InstallerProxy into fields, then
 * calls updateFileRealm, renameFiles, mergeLicense and updateBeaHomeList in that order. Each step
 * has its own try, so a failing step does not stop the later ones. updateFileRealm depends on
 * readFileRealmProperties to split the realm file into tables, and on invokeMethod to call server
 * classes loaded from jars under the install directory. The fields must be set before any helper
 * runs, because the helpers read m_ip, m_password and m_productName.
 */
package com.bea.installer;

import com.bea.installer.classloader.ClasspathClassLoader;
import com.bea.installer.registry.LicenseMerger;
import com.bea.installer.utils.Genl;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class AfterCopying extends CustomCodeAction
{

    /**
     * Passed to g.setYad in mergeLicense before the generated license file is written.
     */
    static final int evaluationLicenseDuration = 30; // 30 days
    /**
     * Third constructor argument for Genl in mergeLicense.
     */
    static final String ASTERISK = "*"; // for license creation

    /**
     * Assigned first in install(); every helper resolves variables through it, so a helper called
     * before install() would use a null proxy.
     */
    InstallerProxy m_ip;

    String m_domainName;
    String m_serverName;
    String m_password;
    String platform;

    String m_productName;
    String m_productVersion;

    Runtime runtime = Runtime.getRuntime();

    public void install(InstallerProxy ip) throws InstallException
    {
        m_ip = ip;

        // These values are resolved once and kept: updateFileRealm gets the password and domain
        // name as arguments, and mergeLicense reads m_productName.
        m_domainName = m_ip.substitute("$C_domainName$");
        m_password = m_ip.substitute("$C_password$");
        platform = m_ip.substitute("$PLATFORM$");

        m_ip.substitute("$C_savePassword$");

        m_productName = m_ip.substitute("$PRODUCT_NAME$");
        m_productVersion = m_ip.substitute("$PRODUCT_VERSION$");

        // The first three steps discard any Throwable, so their own failures are visible only
        // through the stack traces the helpers print themselves.
        try
        {
            updateFileRealm(m_password, m_domainName);
        }
        catch (Throwable ignore)
        {
        }

        try
        {
            renameFiles();
        }
        catch (Throwable ignore)
        {
        }

        try
        {
            mergeLicense();
        }
        catch (Throwable ignore)
        {
        }

        // Unlike the steps above, a failure escaping this step has its stack trace printed here.
        try
        {
            updateBeaHomeList();
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }

    }

    /**
     * Reads the existing fileRealm.properties, sets user.system to the given
     * password and group.Administrators to system, reads the salt from
     * SerializedSystemIni.dat and lets FileRealm.convertFromClearTextPasswords()
     * rewrite fileRealm.properties with the converted passwords.
     */
    void updateFileRealm(String password, String domainName)
    {
        // Index 0 of each array points into the domain's config directory and index 1 into a
        // convertprops directory; the two arrays are indexed in step.
        String[] targetFileRealmProperties = new String[2];
        String[] serializedSystemIni = new String[2];

        try
        {

            targetFileRealmProperties[0] = m_ip.substitute("$USER_INSTALL_DIR$$/$config$/$" + domainName +
                    "$/$fileRealm.properties");
            targetFileRealmProperties[1] = m_ip.substitute("$USER_INSTALL_DIR$$/$config$/$convertprops$/$fileRealm.properties");

            serializedSystemIni[0] = m_ip.substitute("$USER_INSTALL_DIR$$/$config$/$" + domainName +
                    "$/$SerializedSystemIni.dat");
            serializedSystemIni[1] = m_ip.substitute("$USER_INSTALL_DIR$$/$config$/$convertprops$/$SerializedSystemIni.dat");

            // Class path for the ClasspathClassLoader that invokeMethod creates: foo.jar and
            // weblogic.jar under lib, joined with the platform path separator (';' on Windows, ':'
            // elsewhere).
            String CLASSPATH = 
                m_ip.substitute("$USER_INSTALL_DIR$$/$lib$/$foo.jar" + File.pathSeparator
                                + "$USER_INSTALL_DIR$$/$lib$/$weblogic.jar");


            // With a bound of 1 only index 0, the domain's own copy, is processed.
            for (int i = 0; i < 1; i++)
            {
                // A missing file yields three empty tables, so the conversion still runs, holding
                // just the system user and the Administrators group added below.
                Properties oldProps[] = readFileRealmProperties(targetFileRealmProperties[i]);
                // Properties extends Hashtable, so the array elements can be held as Hashtables
                // without a cast.
                Hashtable userTable = oldProps[0];
                Hashtable groupTable = oldProps[1];
                Properties aclsAndLastToken = oldProps[2];
                
                String serSystemIni2 = new String(serializedSystemIni[i]);
                // The salt comes from getSalt(String) called on a new instance of the loaded class
                // with the SerializedSystemIni.dat path; invokeMethod returns null on any failure,
                // so derivedSalt may be null here.
                byte[] derivedSalt = (byte[])invokeMethod(CLASSPATH,
                    "weblogic.security.Salt",  "getSalt",
                    new Object[] { serSystemIni2 }, new Class[] { (new String()).getClass() });

                // The key is the bare user name because readFileRealmProperties stripped the
                // "user." prefix; any existing system entry is replaced by the entered password.
                userTable.put("system", password);

                if (i == 0)
                {
                    // Any Administrators value read from the file is replaced, leaving system as
                    // its only member.
                    groupTable.put("Administrators", "system");
                }

                serializedSystemIni[i].getBytes();
                // getDeclaredMethod matches parameter types exactly, so this Class array must
                // match the declared signature (String, byte[] and three Properties) or the call
                // quietly returns null.
                invokeMethod(CLASSPATH,
                    "weblogic.security.acl.internal.FileRealm",  "convertFromClearTextPasswords",
                    new Object[] { targetFileRealmProperties[i], derivedSalt, userTable,
                    groupTable, aclsAndLastToken },
                    new Class[] { (new String()).getClass(), (new byte[0]).getClass(),
                    (new Properties()).getClass(),
                    (new Properties()).getClass(),
                    (new Properties()).getClass() });

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

   /**
    * Loads className through a new ClasspathClassLoader over CLASSPATH, finds a method declared on
    * that class itself with exactly the given parameter types, and calls it on an instance made by
    * the no-argument constructor. Any failure, such as a missing class, method or constructor, or
    * an exception thrown by the method, is printed and null is returned. Callers therefore cannot
    * tell a null result from a failure.
    */
   Object invokeMethod(String CLASSPATH, String className, String methodName,
                        Object[] params, Class[] paramsClass)
    {
        try
        {
            ClasspathClassLoader clclObj = new ClasspathClassLoader(CLASSPATH);
            Class cl = clclObj.loadClass(className);
            Method m = cl.getDeclaredMethod(methodName, paramsClass);
            return m.invoke(cl.newInstance(), params);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Splits a realm file into three tables by key prefix and strips the prefix: "user.system=abc"
     * goes into the user table as system=abc, "group.x" goes into the group table and "acl.x" into
     * the acl table. Keys with any other prefix are dropped. The array order (users, groups, acls)
     * is what updateFileRealm indexes.
     */
    Properties[] readFileRealmProperties( String fileRealmPath )
    {
        Properties userTable = new Properties();
        Properties groupTable = new Properties();
        Properties otherProps = new Properties();

        try
        {
            InputStream is = new FileInputStream(fileRealmPath);

            Properties fileRealmProps = new Properties();
            fileRealmProps.load(is);

            Enumeration propKeys = fileRealmProps.keys();

            while (propKeys.hasMoreElements())
            {
                String key = (String)propKeys.nextElement();
                // The prefixes are tried in this order and are distinct, so a key lands in at most
                // one table.
                String username = getUserFromKey(key);

                if (username != null)
                {
                    userTable.put(username, fileRealmProps.get(key));
                    continue;
                }

                String groupName = getGroupFromKey(key);
                if (groupName != null)
                {
                    groupTable.put(groupName, fileRealmProps.get(key));
                    continue;
                }

                String permDotAcl = getPermDotAclFromKey(key);
                if (permDotAcl != null)
                {
                    otherProps.put(permDotAcl, fileRealmProps.get(key));
                }
            }
            is.close();
        }
        catch (Exception ex)
        {
            // the file may not exist yet, e.g. on a first install
        }
        return new Properties[]
            {
                userTable, groupTable, otherProps
            };
    }

    /**
     * Returns the part after prefix, or null when key does not start with it; the key "user."
     * gives an empty name, not null.
     */
    private static String getRestOfKey(String key, String prefix)
    {
        if (key.startsWith(prefix))
        {
            return key.substring(prefix.length());
        }
        return null;
    }

    private static String getUserFromKey(String key)
    {
        return getRestOfKey(key, "user.");
    }

    private static String getGroupFromKey(String key)
    {
        return getRestOfKey(key, "group.");
    }

    private static String getPermDotAclFromKey(String key)
    {
        return getRestOfKey(key, "acl.");
    }

    /**
     * Removes any existing password.ini in $MYDOMAIN_DIR$ first, so choosing not to save leaves no
     * file behind. The password is then written as the file's whole contents only when
     * savePassword is exactly "true", compared case-sensitively. A null savePassword throws
     * NullPointerException after the delete.
     */
    void updatePasswordIniFile(String savePassword)
    {
        String fileName = m_ip.substitute("$MYDOMAIN_DIR$$/$password.ini");

        File f = new File(fileName);

        if (f.exists())
        {
            f.delete();
        }

        if (!savePassword.equals("true"))
        {
            return;
        }

        String cfgPass = m_password;

        try
        {
            FileWriter fw = new FileWriter(fileName);
            fw.write(cfgPass);
            fw.flush();
        }
        catch (Throwable t)
        {
        }
    }


    public void uninstall(UninstallerProxy up) throws InstallException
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
     * Writes a ';'-separated list of homes to $C_BEAHOMESFILE$. A non-blank $BEAHOMES_NEW$ is
     * written unchanged. Otherwise the current $BEAHOME$ is moved to the front of $BEAHOMES$, and
     * any earlier entry for it is removed.
     */
    void updateBeaHomeList()
    {
        try
        {
            FileWriter fw;

            // FileWriter truncates the file here, before the list is computed, so a failure below
            // leaves it empty.
            fw = new FileWriter(m_ip.substitute("$C_BEAHOMESFILE$"));

            String beahomes_new = m_ip.substitute("$BEAHOMES_NEW$");

            String beahome = m_ip.substitute("$BEAHOME$");

            if (beahomes_new.trim().length() == 0)
            {
                String beahomes = m_ip.substitute("$BEAHOMES$");

                String newList;

                // Only a whole ';'-separated entry matches, so a home that is a prefix of another
                // listed path does not match inside that path.
                int i = (";" + beahomes + ";").indexOf(";" + beahome + ";");

                // i is the entry's start in the unpadded list, because the leading ';' of the
                // search string cancels the padding. Example: home "b" in "a;b;c" is found at 2 in
                // ";a;b;c;", and index 2 of "a;b;c" is 'b'; sc becomes 3, delete(2,4) leaves
                // "a;c", and the result is "b;a;c".
                if (i >= 0)
                {
                    // remove beahome from the list
                    int sc = beahomes.indexOf(";", i);

                    if (sc < 0)
                    {
                        sc = beahomes.length();
                    }

                    StringBuffer sb = new StringBuffer(beahomes);

                    // For the last entry sc + 1 is past the end, and StringBuffer.delete clamps
                    // it. Example: moving "c" in "a;b;c" gives i = 4 and sc = 5, leaving "a;b;",
                    // so the result is "c;a;b;".
                    sb.delete(i, sc + 1);

                    newList = beahome + ";" + sb.toString();
                }
                else
                {
                    // A home not yet listed is put in front; with an empty $BEAHOMES$ the result
                    // is just the home followed by ';'.
                    newList = beahome + ";" + beahomes;
                }

                beahomes_new = newList;
            }

            fw.write(beahomes_new);
            fw.flush();

        }
        catch (Throwable t)
        {
        }
    }

    /**
     * Builds the paths of DefaultWebApp_myserver and DefaultWebApp_Dbai_ followed by the server
     * name under the domain's applications directory, with $C_domainName$ resolved inside the same
     * substitution.
     */
    void renameFiles()
    {
        String src = m_ip.substitute("$USER_INSTALL_DIR$$/$config$/$"
            + "$C_domainName$" + "$/$applications$/"
            + "$" + "DefaultWebApp_" + "myserver");
        String dst = m_ip.substitute("$USER_INSTALL_DIR$$/$config$/$"
            + "$C_domainName$" + "$/$applications$/"
            + "$" + "DefaultWebApp_" + "Dbai_" + "$C_serverName$");


        File df = new File(dst);

        File sf = new File(src);
    }

    /**
     * Generates license_new.bea in $BEAHOME$ with Genl. It becomes license.bea when no license
     * exists yet; otherwise it is merged into the existing license.bea through LicenseMerger.
     */
    private void mergeLicense()
    {
        try
        {
            LicenseMerger m = null;

            String beaLic = m_ip.substitute("$BEAHOME$$/$license.bea");

            String newLic = m_ip.substitute("$BEAHOME$$/$license_new.bea");

            File f1 = new File(beaLic);

            File f2 = new File(newLic);

            // create new license
            String[] newLicenseArgs = new String[3];

            newLicenseArgs[0] = "/com/bea/installer/utils/UtilImage.class";
            newLicenseArgs[1] = m_productName;
            newLicenseArgs[2] = ASTERISK;

            Genl g = new Genl(newLicenseArgs);

            g.setYad(evaluationLicenseDuration);

            g.doIt(newLic);


            // With no existing license, the generated file is simply renamed and no merge is
            // needed.
            if (!f1.exists())
            {
                // rename license as license.bea
                f2.renameTo(f1);
                return;
            }

            try
            {
                m = new LicenseMerger(beaLic, newLic);
                m.merge();
                // The finally block calls close(false) on the same merger too, after a successful
                // close(true) as well as after a failure.
                m.close(true);
            }
            catch (Throwable t)
            {
                t.printStackTrace();
            }
            finally
            {
                if (m != null)
                {
                    m.close(false);
                }
            }
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
    }


    /**
     * Walks directory recursively and runs "chmod 755" on each file whose path ends with one of
     * the suffixes, waiting for each process before going on. Any exception ends the whole walk
     * silently; this includes the NullPointerException thrown when dir.list() returns null for a
     * directory that cannot be listed.
     */
    public static void chmodAllFilesWithSuffixes(String directory,
                                                    String[] desiredSuffixes)
    {
        try
        {
            Runtime runtime = Runtime.getRuntime();
            Process process = null;
            // Get a list of the files in this directory
            File dir = new File(directory);
            String[] list = dir.list();
            File file;
            String path = null;
            for (int i = 0 ; i < list.length ; i++) {
                file = new File(dir.getPath(), list[i]);
                path = file.getPath();

                if (file.isDirectory()) {
                    chmodAllFilesWithSuffixes(path, desiredSuffixes);
                } else {
                    // Is it an acceptable file type?
                    for (int j = 0 ; j < desiredSuffixes.length ; j++) {
                        if (path.endsWith(desiredSuffixes[j])) {
                            // Setting j to the array length ends the suffix loop after the first
                            // match, so a file matching two suffixes gets chmod only once.
                            j = desiredSuffixes.length;
                            process = runtime.exec(new String[] { "chmod", "755", path });
                            process.waitFor();
                        }
                    }
                }
            }
        }
        catch (Exception e) {  }
    }

    /**
     * Applies the recursive chmod to ".sh" and ".sl" files under the install directory.
     */
    private void chmodFiles()
    {
        String[] s = {".sh", ".sl"};
        chmodAllFilesWithSuffixes(m_ip.substitute("$USER_INSTALL_DIR$"), s);
    }

}
