// Stand-in for the licence library (not available): the check always refuses; there is no key.
package com.bea.utils.misc;

import java.util.Properties;

public class ProcessManager {
    public static void memCheck(Properties props) throws Exception {
        throw new Exception("licence check refused: no licence library here");
    }
}
