/*
 * Static helpers for an installer: localized text lookup with fallbacks, access to the installer
 * proxy's variables, warning dialogs, local host name lookup, and object serialization to files.
 * Text comes from resource bundles that are loaded once per path and cached in bundles, and the
 * locale set by setLocale chooses which localized bundle is tried first. setInstallerProxy must be
 * called before substitute or setVariable, and the dialogs share one frame that setFrame can
 * supply.
 */
package com.bea.installer.utils;

import com.zerog.ia.api.pub.InstallerProxy;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class InstallerUtils {

    /**
     * Cache from bundle path to its loaded ResourceBundle, created on the first lookup; a
     * Properties object used as a plain map.
     */
    static Properties bundles = null;
    /**
     * Holds only the bundle of the most recent lookup and is reassigned on every call.
     */
    private static ResourceBundle bundle = null;
    /**
     * Suffix of the localized bundle name; "en" is both the default and the fallback.
     */
    private static String locale = "en";
    private static InstallerProxy m_ip;
    private static Frame M_frame;
    
    private static String m_localhost;


    /**
     * Tries the localized text first and falls back to resources.installer only when that gives an
     * empty result, since the two-argument lookup returns "" for a missing key.
     */
    public static String getString(String key) {
        String str = getStringI18n(key);
        if (str == null || str.equals("")) {
            str = getString("resources.installer", key);
        }
        return str;
    }

    public static String getStringI18n(String key){
        String str=getString("resources.i18n.beainstaller_"+locale,key);
        // An empty string means the key is absent from the current locale's bundle, so the English
        // bundle is tried.
        if (str.length()==0){
            str=getString("resources.i18n.beainstaller_"+"en",key);
        }
        return str;
    }

    public static String getString(String key, boolean throwException) {
        return getString("resources.installer", key, throwException);    
       
    }
    public static String getStringI18n(String key, boolean throwException){
        String str=getString("resources.i18n.beainstaller_"+locale,key,throwException);

        if (str.length()==0){
            str=getString("resources.i18n.beainstaller_"+"en",key,throwException);
        }
        return str;
    }
    /**
     * Same lookup as the two-argument form, but a missing key is rethrown when throwException is
     * true; ResourceBundle.getBundle still throws for a missing bundle either way.
     */
    public static String getString(String path, String key,boolean throwException) throws MissingResourceException{
        String value="";
        if (bundles==null){
            bundles=new Properties();
            bundle=null;
        } else {
            bundle=(ResourceBundle) bundles.get(path);
        }
        if (bundle==null){
            // Loads a bundle only once per path; later calls reuse the cached one.
            bundle=ResourceBundle.getBundle(path);
            bundles.put(path,bundle);
        }
       
        try{
        value=bundle.getString(key);
        } catch (MissingResourceException mre){
        	if (throwException) throw mre;
        }
        
        return value;
    }

    public static String getString(String path, String key) {
        String value="";
        if (bundles==null){
            bundles=new Properties();
            bundle=null;
        } else {
            bundle=(ResourceBundle) bundles.get(path);
        }
        if (bundle==null){
            bundle=ResourceBundle.getBundle(path);
            bundles.put(path,bundle);
        }

        try{
            value=bundle.getString(key);
        } catch (MissingResourceException mre){
        }
        return value;
    }

    public static void setLocale(String l){
        locale=l;
    }

    public static void setInstallerProxy(InstallerProxy ip){
        m_ip=ip;
    }

    /**
     * Both proxy calls need setInstallerProxy first; otherwise m_ip is null and they throw
     * NullPointerException.
     */
    public static String substitute(String str){
        return m_ip.substitute(str);
    }

    public static Object setVariable(String var,Object val){
        return m_ip.setVariable(var,val);
    }

    /**
     * Shows a warning dialog with one localized button and then ends the process with status -1
     * whatever the user does, since both switch branches exit; closing the dialog yields -1 and
     * takes the default branch.
     */
    public static void exitWithMessage(String title, String message) {
        if (M_frame==null) {
            M_frame=new Frame(title);
        } else {
            M_frame.setTitle(title);
        }
        M_frame.setLayout(new BorderLayout());
        JPanel panel = new JPanel();

        M_frame.add(panel);
        M_frame.pack();
                

        int n = -1;
            String[] options= new String[1];
            options[0]=getStringI18n("Installer.Dictionary.ExitInstallation");
            n = JOptionPane.showOptionDialog(panel,
                                             message,
                                             title,
                                             JOptionPane.DEFAULT_OPTION,
                                             JOptionPane.WARNING_MESSAGE,
                                             null,
                                             options,
                                             options[0]
                                             );
            switch(n){
                case 0: Runtime.getRuntime().exit(-1);
                        break;
                default: Runtime.getRuntime().exit(-1);
            }
    }
    /**
     * Like exitWithMessage but with a fixed Continue button, and it returns to the caller once the
     * dialog is dismissed.
     */
    public static void continueWithMessage(String title, String message) {
        if (M_frame==null) {
            M_frame=new Frame(title);
        } else {
            M_frame.setTitle(title);
        }
        M_frame.setLayout(new BorderLayout());
        JPanel panel = new JPanel();

        M_frame.add(panel);
        M_frame.pack();
                

        int n = -1;
            String[] options= new String[1];
            options[0]="Continue";
            n = JOptionPane.showOptionDialog(panel,
                                             message,
                                             title,
                                             JOptionPane.DEFAULT_OPTION,
                                             JOptionPane.WARNING_MESSAGE,
                                             null,
                                             options,
                                             options[0]
                                             );
            switch(n){
                case 0: 
                        break;
                default: 
            }
    }



    /**
     * Opens a non-modal AWT dialog owned by a new frame and returns at once, without ending the
     * process.
     */
    public static void exitWithMessageAwt(String title, String message) {
        if (M_frame==null) {
            M_frame=new Frame(title);
        } else {
            M_frame.setTitle(title);
        }
        M_frame.setLayout(new BorderLayout());
                
        Frame frame = new Frame();
        Dialog d= new Dialog(frame,"AWT: "+title,false);
        d.add(new java.awt.Label("This is the label in dialog"));
        d.add(new java.awt.Button("This is the button in dialog"));
        d.show();
        d.pack();
    }



    public final static String getLocalHostName() throws Throwable
    {
       String hostname = null;
        InetAddress addr = null;
        // On HP-UX these system properties are set for the whole JVM, not just for this lookup.
        if (System.getProperty("os.name").equals("HP-UX")) {
            System.setProperty("java.net.preferIPv4Stack", "false");
            System.setProperty("java.net.preferIPv6Stack", "true");         
        }
        addr = InetAddress.getLocalHost();
        hostname = addr.getHostName();
        // Keeps only the text before the first dot: "alpha.beta.gamma" becomes "alpha", and a name
        // with no dot is returned whole.
        StringTokenizer st =  new StringTokenizer(hostname,".");
        String tempName = st.nextToken();
        hostname = new String(tempName);
        return hostname;
  }   
    
    

    /**
     * Same lookup as getLocalHostName but returns the name InetAddress reports, dots and all.
     */
    public final static String getLocalHostFullName() throws Throwable
    {
       String hostname = null;
        InetAddress addr = null;
        if (System.getProperty("os.name").equals("HP-UX")) {
            System.setProperty("java.net.preferIPv4Stack", "false");
            System.setProperty("java.net.preferIPv6Stack", "true");
        }
        addr = InetAddress.getLocalHost();
        hostname = addr.getHostName();
        return hostname;
  }

    /**
     * Closes the stream after writing, so one call writes exactly one object to it.
     */
    private static void serialize(Object o, ObjectOutputStream out) throws Throwable{

        out.writeObject(o);
        out.flush();
        out.close();
    }
    private static Object deserialize(ObjectInputStream in) throws Throwable{

        Object o = null;
        o =  in.readObject();

        return o;
    }

    public static void serialize(Object o, String file) throws Throwable{

        FileOutputStream f_out = new FileOutputStream(file);
                
        ObjectOutputStream out = new ObjectOutputStream(f_out);
        serialize(o, out);
    }
    /**
     * Reads back the single object written by serialize(Object, String); the caller casts it to
     * the expected type.
     */
    public static Object deserialize(String file) throws Throwable{

        Object o = new Object();
        FileInputStream f_in = new FileInputStream(file);

        ObjectInputStream in = new ObjectInputStream(f_in);

        o = deserialize(in);
        in.close();
        return(o);
    }
    /**
     * Lets the dialogs above reuse a caller's frame instead of creating their own.
     */
    public static void setFrame(Frame f) {
        M_frame=f;
    }
}
