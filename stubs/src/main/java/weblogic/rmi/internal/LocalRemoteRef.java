// Stand-in for the EJB server: an in-process reference; calls go through serialized streams to the skeleton.
package weblogic.rmi.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;

import weblogic.ejb20.internal.BaseEJBHome;
import weblogic.ejb20.internal.BaseEJBObject;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.rmi.spi.OutboundResponse;

final class LocalRemoteRef implements RemoteReference, Serializable {
  private final int id;

  LocalRemoteRef(int id) {
    this.id = id;
  }

  public OutboundRequest getOutboundRequest(Method m, int index) throws IOException {
    return new Call(index);
  }

  public Object invoke(Stub stub, Method m, Object[] args, int index) throws Throwable {
    Call call = new Call(index);
    Class[] types = m.getParameterTypes();
    for (int i = 0; i < types.length; i++) {
      write(call.out, types[i], args[i]);
    }
    return read(call.sendReceive().getMsgInput(), m.getReturnType());
  }

  public boolean equals(Object o) {
    return o instanceof LocalRemoteRef && ((LocalRemoteRef) o).id == id;
  }

  public int hashCode() {
    return id;
  }

  // The skeletons' format: primitives raw, everything else as an object.
  private static void write(MsgOutput out, Class t, Object v) throws IOException {
    if (t == int.class) out.writeInt((Integer) v);
    else if (t == double.class) out.writeDouble((Double) v);
    else if (t == boolean.class) out.writeBoolean((Boolean) v);
    else if (t == long.class) out.writeLong((Long) v);
    else if (t == float.class) out.writeFloat((Float) v);
    else if (t == short.class) out.writeShort((Short) v);
    else if (t == byte.class) out.writeByte((Byte) v);
    else if (t == char.class) out.writeChar((Character) v);
    else out.writeObject(v, t);
  }

  private static Object read(MsgInput in, Class t) throws IOException, ClassNotFoundException {
    if (t == void.class) return null;
    if (t == int.class) return in.readInt();
    if (t == double.class) return in.readDouble();
    if (t == boolean.class) return in.readBoolean();
    if (t == long.class) return in.readLong();
    if (t == float.class) return in.readFloat();
    if (t == short.class) return in.readShort();
    if (t == byte.class) return in.readByte();
    if (t == char.class) return in.readChar();
    return in.readObject(t);
  }

  /** One call: the request the client writes, then the reply it reads. */
  private final class Call implements OutboundRequest, InboundResponse, OutboundResponse {
    private final int index;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    final Out out;
    private In in;

    Call(int index) throws IOException {
      this.index = index;
      out = new Out(bytes);
    }

    public MsgOutput getMsgOutput() {
      return out;
    }

    public MsgInput getMsgInput() {
      return in;
    }

    public InboundResponse sendReceive() throws Throwable {
      ServerReference ref = ServerReference.byId(id);
      out.flush();
      In request = new In(bytes.toByteArray());
      Call reply = new Call(index);
      ref.skeleton.invoke(ref, index, () -> request, reply);
      reply.out.flush();
      in = new In(reply.bytes.toByteArray());
      return this;
    }

    public void close() throws IOException {
      in.close();
    }
  }

  /** Writes server objects (EJB objects and homes) as their stubs. */
  private static final class Out extends ObjectOutputStream implements MsgOutput {
    Out(ByteArrayOutputStream b) throws IOException {
      super(b);
      enableReplaceObject(true);
    }

    public void writeObject(Object o, Class declaredType) throws IOException {
      writeObject(o);
    }

    protected Object replaceObject(Object o) throws IOException {
      return o instanceof BaseEJBObject || o instanceof BaseEJBHome ? ServerReference.stubFor(o) : o;
    }
  }

  private static final class In extends ObjectInputStream implements MsgInput {
    In(byte[] b) throws IOException {
      super(new ByteArrayInputStream(b));
    }

    public Object readObject(Class declaredType) throws IOException, ClassNotFoundException {
      return readObject();
    }
  }
}
