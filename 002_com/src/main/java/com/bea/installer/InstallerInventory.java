/*
 * Writes an inventory file at inventory/ContentsXML/comps.xml under the install directory during
 * install, and on uninstall deletes it along with any directories that are left empty. The
 * constructor fills one OracleComponent with fixed defaults. install then overwrites the
 * product-specific fields from installer variables and calls generateXML, which opens the file and
 * passes the writer to updateComponentDetailsToXML for the COMP element. install and uninstall
 * both build the path from $USER_INSTALL_DIR$ and the file separator, so both must resolve to the
 * same directory for removal to find the file. Failures during install are printed to the console
 * and not passed on to the installer.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Date;

/**
 * <p>
 * Title: Generic Installer Framework
 * </p>
 * <p>
 * Description: This CustomActionCode writes the inventory comps.xml file for
 * the installed product and removes it on uninstall.
 * </p>
 */

public class InstallerInventory extends CustomCodeAction {

    /**
     * Holds every value written into comps.xml and is shared by install, generateXML and
     * updateComponentDetailsToXML, so install must set its fields before generateXML reads them.
     */
    OracleComponent component = new OracleComponent();

    /**
     * Sets fixed defaults for each field. The fields left empty here are book_name, desc, extName,
     * install_loc, install_time, name and version, and install fills all of them. invLocation and
     * xml_invLocation stay empty and are written as empty attributes.
     */
    public InstallerInventory() {
        component.act_inst_ver = "11.1.1.3.0";
        component.book_name = "";
        component.buildnumber = "0";
        component.deinst_ver = "11.1.1.3.0";
        component.desc = "";
        component.descID = "COMPONENT_DESC";
        component.extName = "";
        component.home_idx = "26";
        component.install_loc = "";
        component.install_time = "";

        component.invLocation = "";
        // Written unchanged as the BITSET attribute of LANGSET; the string is never parsed.
        component.lang_bit_set = "{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, "
                + "26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36,37, 38, 39,40, 41, 42, 43, 44}";
        component.lang_idx = "1";
        component.langs = "en";
        component.name = "";
        component.ospVersion = "11.1.1.3.0";
        component.plat_list = "100";
        component.platset_bitset = "{0}";
        component.platset_idx = "1";
        component.pre_req_def = "F";
        component.prod_home_def = "F";
        component.release = "Production";
        component.repVersion = "0.0.0.0.0";
        component.version = "";
        component.xml_invLocation = "";
    }

    /**
     * Builds <install_loc>/inventory/ContentsXML/comps.xml using the platform separator, for
     * example /opt/app/inventory/ContentsXML/comps.xml on Unix. It creates any missing directories
     * and then writes the fixed PRD_LIST wrapper around the single component entry.
     */
    private void generateXML() {

        String path = component.install_loc;
        String psep = System.getProperty("file.separator");

        String invPath = path + psep + "inventory";
        String cxmlPath = invPath + psep + "ContentsXML";
        String compsxmlPathname = cxmlPath + psep + "comps.xml";
        PrintWriter compsxmlOut = null;

        // FileOutputStream without an append flag truncates an existing comps.xml, so each install
        // replaces the file rather than adding to it.
        try {
            // create directory if not present
            File dir = new File(cxmlPath);
            // mkdirs creates both inventory and ContentsXML in one call, and its result is not
            // checked when they already exist.
            dir.mkdirs();

            //create Comps.xml if not present
            compsxmlOut = new PrintWriter(new FileOutputStream(compsxmlPathname));

        } catch (Throwable t) {
            System.out.println("Error while creating Comps.xml: " + t.getMessage());
            t.printStackTrace();
        }

        // The component goes inside TL_LIST, while COMP_LIST and ONEOFF_LIST are written with no
        // content.
        compsxmlOut.println("<?xml version=\"1.0\" standalone=\"yes\"?>");
        compsxmlOut.println("<PRD_LIST>");
        compsxmlOut.println("<TL_LIST>");

        updateComponentDetailsToXML(compsxmlOut);

        compsxmlOut.println("</TL_LIST>");
        compsxmlOut.println("<COMP_LIST>");
        compsxmlOut.println("</COMP_LIST>");
        compsxmlOut.println("<ONEOFF_LIST>");
        compsxmlOut.println("</ONEOFF_LIST>");
        compsxmlOut.println("</PRD_LIST>");
        // Closing flushes the buffered output. PrintWriter records write errors internally instead
        // of throwing, so none surface here.
        compsxmlOut.close();

        System.out.println("Created the " + compsxmlPathname + " file successfully");
    }

    // Updates Component Details to XML
    void updateComponentDetailsToXML(PrintWriter compsxmlOut) {
        // Values are placed between double quotes as they are, with no XML escaping. INSTALL_TIME
        // carries the locale-formatted date string set by install.
        compsxmlOut.println("<COMP NAME=\"" + component.name + "\" VER=\"" + component.version + "\" BUILD_NUMBER=\""
                + component.buildnumber + "\" REP_VER=\"" + component.repVersion + "\" " + " RELEASE=\"" + component.release
                + "\" INV_LOC=\"" + component.invLocation + "\"" + " LANGS=\"" + component.langs + "\" XML_INV_LOC=\""
                + component.xml_invLocation + "\"" + " ACT_INST_VER=\"" + component.act_inst_ver + "\" DEINST_VER=\""
                + component.deinst_ver + "\" INSTALL_TIME=\"" + component.install_time + "\"" + " INST_LOC=\""
                + component.install_loc + "\"" + ">");

        compsxmlOut.println("<EXT_NAME>");
        compsxmlOut.println(component.extName);
        compsxmlOut.println("</EXT_NAME>");

        compsxmlOut.println("<DESC>");
        compsxmlOut.println(component.desc);
        compsxmlOut.println("</DESC>");

        compsxmlOut.println("<DESCID>");
        compsxmlOut.println(component.descID);
        compsxmlOut.println("</DESCID>");

        compsxmlOut.println("<STG_INFO OSP_VER=\"" + component.ospVersion + "\" />");

        // CMP_JAR_INFO, and the LOC_INFO and DST entries below it, are written with empty names
        // and values whatever the component holds.
        compsxmlOut.println("<CMP_JAR_INFO>");
        compsxmlOut.println("<INFO NAME=\"\" VAL=\"\" />");
        compsxmlOut.println("<INFO NAME=\"\" VAL=\"\" />");
        compsxmlOut.println("<INFO NAME=\"\" VAL=\"\" />");
        compsxmlOut.println("</CMP_JAR_INFO>");

        compsxmlOut.println("<LOC_INFO INST_DFN_LOC=\"\"  JAR_NAME=\"\" />");

        compsxmlOut.println("<BOOK NAME=\"" + component.book_name + "\"/>");

        compsxmlOut.println("<PRE_REQ DEF=\"" + component.pre_req_def + "\"/>");

        compsxmlOut.println("<PROD_HOME DEF=\"" + component.prod_home_def + "\"/>");

        compsxmlOut.println("<LANG_IDX_MAP>");
        compsxmlOut.println("<LANG LIST=\"" + component.langs + "\"/>");
        compsxmlOut.println("<LANGSET IDX=\"" + component.lang_idx + "\" BITSET=\"" + component.lang_bit_set + "\" />");
        compsxmlOut.println("</LANG_IDX_MAP>");

        compsxmlOut.println("<PLAT_IDX_MAP>");
        compsxmlOut.println("<PLAT LIST=\"" + component.plat_list + "\"/>");
        compsxmlOut.println("<PLATSET IDX=\"" + component.platset_idx + "\" BITSET=\"" + component.platset_bitset + "\"/>");
        compsxmlOut.println("</PLAT_IDX_MAP>");

        compsxmlOut.println("<DST_IDX_MAP>");
        compsxmlOut.println("<DST LIST=\"\"/>");
        compsxmlOut.println("</DST_IDX_MAP>");

        compsxmlOut.println("<DEP_GRP_LIST/>");
        compsxmlOut.println("<DEP_LIST/>");

        compsxmlOut.println("<REF_LIST>");
        // REF repeats the component's own name and version together with home_idx, which keeps its
        // constructor value because install never changes it.
        compsxmlOut.println("<REF NAME=\"" + component.name + "\" VER=\"" + component.version + "\" HOME_IDX=\""
                + component.home_idx + "\"/>");
        compsxmlOut.println("</REF_LIST>");

        // The install type and FILESIZEINFO entries are constant text, identical for every
        // product.
        compsxmlOut.println("<INST_TYPE_LIST>");
        compsxmlOut.println("<INST_TYPE NAME=\"Custom\" NAME_ID=\"Custom\" DESC_ID=\"Custom_DESC\"/>");
        compsxmlOut.println("</INST_TYPE_LIST>");
        compsxmlOut.println("<FILESIZEINFO>");
        compsxmlOut.println("<DEST VOLUME=\"%ORACLE_HOME%\" SPACE_REQ=\"2110\"/>");
        compsxmlOut.println("<DEST VOLUME=\"%INVENTORY_LOCATION%\" SPACE_REQ=\"2000\"/>");
        compsxmlOut.println("</FILESIZEINFO>");
        compsxmlOut.println("</COMP>");
    }

    /**
     * Fills in the component details from the installer variables and writes
     * the comps.xml inventory file. Errors are printed, not rethrown.
     * 
     * @see com.zerog.ia.api.pub.InstallerProxy
     * @param ip The proxy to the installer, basically an Installer object
     * @exception InstallException declared by the custom code action contract
     */
    public void install(InstallerProxy ip) throws InstallException {

        try {
            // With PRODUCT_NAME_IN_PATH set to "abc", name becomes "oracle.abc" and book_name
            // becomes "oracle.abc.hs". A null value would appear as the text "null", because
            // string concatenation converts it.
            String productShortName = (String) ip.getVariable("PRODUCT_NAME_SHORT");
            String productName = (String) ip.getVariable("PRODUCT_NAME_IN_PATH");
            String productVersion = (String) ip.getVariable("PRODUCT_VERSION");

            component.book_name = "oracle." + productName + ".hs";
            component.desc = "Installs Oracle " + productShortName;
            component.extName = (String) ip.getVariable("PRODUCT_NAME");
            // install_loc sets both the INST_LOC attribute and the directory where generateXML
            // writes the file.
            component.install_loc = ip.substitute("$USER_INSTALL_DIR$");
            // Uses the default locale's date-time style, so the INSTALL_TIME text differs between
            // machines with different locales.
            component.install_time = DateFormat.getDateTimeInstance().format(new Date());

            component.name = "oracle." + productName;
            component.version = productVersion;
            System.out.println("name[" + component.name + "]extName[" + component.extName + "]install_loc["
                    + component.install_loc + "]install_time[" + component.install_time + "]");

            // Must come after all the assignments above, because generateXML reads the component
            // fields directly.
            generateXML();
        } catch (Throwable t) {
            // Any Throwable from reading the variables or from generateXML is printed and
            // swallowed, so the install carries on.
            t.printStackTrace();
        }
    }

    /**
     * Deletes the comps.xml inventory file and the directories that become
     * empty.
     * 
     * @see com.zerog.ia.api.pub.UninstallerProxy
     * @param up The proxy to the installer, basically an Uninstaller object
     * @exception InstallException declared by the custom code action contract
     */
    public void uninstall(UninstallerProxy up) throws InstallException {

        //Delete Comps.xml
        //If there are no no more files, Delete ContentsXML directory
        //If there are no no other files, 'Inventory' Directory 
        // --Note: Delete directory only if they are empty.

        String psep = System.getProperty("file.separator");
        // Rebuilds the same path that generateXML used. If $USER_INSTALL_DIR$ differs at uninstall
        // time, the file is not found and nothing is removed.
        String userHome = up.substitute("$USER_INSTALL_DIR$");
        String path = userHome;

        /* Delete comps.xml */
        String invPath = path + psep + "inventory";
        String cxmlPath = invPath + psep + "ContentsXML";
        String compsxmlPathname = cxmlPath + psep + "comps.xml";

        File cxml = new File(compsxmlPathname);
        // With no comps.xml there is nothing of this action's to clean up, so the directories are
        // left alone even if they are empty.
        if (!cxml.exists()) {
            return;
        } else {
            cxml.delete();
        }

        File contentsXmlPath = new File(cxmlPath);
        if (!contentsXmlPath.exists()) {
            return;
        }
        // ContentsXML is removed only when deleting comps.xml left it with no entries; any other
        // file in it keeps both it and inventory.
        File[] contentsXml = contentsXmlPath.listFiles();

        if (contentsXml.length == 0) {
            contentsXmlPath.delete();

            // inventory is examined only after ContentsXML was removed, and is deleted only if
            // that left it empty, so other inventory content survives.
            File invDirPath = new File(invPath);
            if (!invDirPath.exists())
                return;

            File[] invDir = invDirPath.listFiles();

            if (invDir.length == 0) {
                invDirPath.delete();
                return;
            }
        }

        return;
    }

    /**
     * Status text shown by the installer while the install step of this action runs.
     */
    public String getInstallStatusMessage() {
        return ("install inventory");
    }

    public String getUninstallStatusMessage() {
        return ("uninstall inventory");
    }
}
