/*
 * Returns "strong" when ProcessManager.memCheck accepts the product, the release and the fixed
 * "SSL/Domestic" component, and "weak" when it throws. bea.home is set to installDir for the whole
 * JVM and is not restored afterwards.
 */
import com.bea.utils.misc.ProcessManager;

import java.util.Properties;

public class mc
{
   public static String verify(String product, String release, String installDir)
   {
       String beaHome = installDir;

       Properties props = new Properties();
       props.put("product", product);
       props.put("release", release);
       props.put("component", "SSL/Domestic");

       System.setProperty("bea.home", beaHome);

       try
       {
           ProcessManager.memCheck(props);
       }
       catch (Exception e)
       {
           return "weak";
       }

       return "strong";
   }
}
