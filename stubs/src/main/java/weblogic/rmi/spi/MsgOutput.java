// Stand-in for the EJB server: the output side of a remote call.
package weblogic.rmi.spi;

import java.io.IOException;
import java.io.ObjectOutput;

public interface MsgOutput extends ObjectOutput {
  void writeObject(Object o, Class declaredType) throws IOException;
}
