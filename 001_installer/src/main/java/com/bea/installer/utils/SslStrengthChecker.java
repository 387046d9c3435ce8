/*
 * Builds a property set naming a product, release and the SSL/Domestic component, passes it to
 * ProcessManager.memCheck, and maps whether that call throws to a strength string.
 */
package com.bea.installer.utils;

import com.bea.utils.misc.ProcessManager;

import java.util.Properties;

public class SslStrengthChecker {
    // Returns "strong" when ProcessManager accepts the SSL/Domestic component, otherwise "weak".
    public static String verify(String product, String release, String beaHome) {
        Properties props = new Properties();
        props.put("product",product);
        props.put("release",release);
        props.put("component","SSL/Domestic");
        // Set JVM-wide and never restored, so it stays in effect after this method returns.
        System.setProperty("bea.home",beaHome);
        try {
            ProcessManager.memCheck(props);
            return "strong";
        } catch (Exception e) {
            // Every exception type lands here, so an unrelated failure inside memCheck also
            // reports weak.
            return "weak";
        }
    }
}
