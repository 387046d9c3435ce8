// Stand-in for the EJB server: the input side of a remote call.
package weblogic.rmi.spi;

import java.io.IOException;
import java.io.ObjectInput;

public interface MsgInput extends ObjectInput {
  Object readObject(Class declaredType) throws IOException, ClassNotFoundException;
}
