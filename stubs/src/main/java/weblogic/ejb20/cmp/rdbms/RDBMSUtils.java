// Stand-in for the EJB server: message helpers of the CMP code.
package weblogic.ejb20.cmp.rdbms;

import weblogic.utils.StackTraceUtils;

public final class RDBMSUtils {
  public static String throwable2StackTrace(Throwable t) {
    return StackTraceUtils.throwable2StackTrace(t);
  }
}
