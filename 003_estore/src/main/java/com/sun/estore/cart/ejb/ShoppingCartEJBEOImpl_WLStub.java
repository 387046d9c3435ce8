/*
 * Client-side proxy for a stateful shopping-cart EJB object that turns each call on the cart and
 * EJBObject interfaces into one remote request and reply. Every call asks the remote reference
 * held in super.ror for an outbound request keyed by a reflective Method and its index. It then
 * writes the arguments with their declared types, calls sendReceive, reads any typed return value,
 * and closes the reply. The Method fields, the methods table and the cached Class objects are
 * static and shared by all stubs. ensureInitialized fills them once, and both constructors and
 * wl_getMethods call it before any request can be built. Failures are reported as RMI exceptions:
 * MarshalException for writing, UnmarshalException for reading, and UnexpectedException for
 * checked exceptions a method does not declare.
 */
package com.sun.estore.cart.ejb;

import com.sun.estore.cart.model.ShoppingCartModel;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.ejb20.interfaces.StatefulEJBObjectIntf;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;

public class ShoppingCartEJBEOImpl_WLStub
  extends AbstractStub
  implements BaseEJBObjectIntf, StatefulEJBObjectIntf, ShoppingCart, Remote, Externalizable, Stub
{
  /**
   * Each Method identifies one remote operation in the request. All of them stay null until
   * ensureInitialized resolves them, and both constructors run it before any method can build a
   * request.
   */
  private static Method isIdenticalMethod;
  private static Method getDetailsMethod;
  private static Method getPKMethod;
  private static Method getPrimaryKeyMethod;
  private static Method getEJBHomeMethod;
  private static Method getHandleMethod;
  private static Method addItemMethod;
  private static Method addItemQtyMethod;
  private static Method deleteItemMethod;
  private static Method emptyMethod;
  private static Method removeMethod;
  private static Method setPrimaryKeyMethod;
  private static Method updateItemQtyMethod;
  /**
   * Built while every Method field above is still null, so each slot holds null until
   * ensureInitialized writes it. For example, slot 7 becomes addItem(String, int) and slot 12
   * becomes updateItemQty.
   */
  private static Method[] methods = { isIdenticalMethod, getDetailsMethod, getPKMethod, getPrimaryKeyMethod, getEJBHomeMethod, getHandleMethod, addItemMethod, addItemQtyMethod, deleteItemMethod, emptyMethod, removeMethod, setPrimaryKeyMethod, updateItemQtyMethod };
  /**
   * Only one thread at a time may run the resolution block guarded by this object.
   */
  private static volatile Object lock = new Object();
  /**
   * Read without the lock on the fast path of ensureInitialized. Because it is volatile, the true
   * written inside the lock is seen by those unlocked reads.
   */
  private static volatile boolean initialized = false;
  private static final boolean verbose_methods = false;
  /**
   * Holds the same value that get_weblogic_template_version returns.
   */
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  /**
   * Class objects loaded on first use through the pattern x != null ? x : (x = classForName(...)).
   * Two threads racing on the first use both look the class up and store the same result.
   */
  static Class stringClass;
  static Class ejbObjectClass;
  static Class shoppingCartClass;
  static Class statefulEJBObjectIntfClass;
  static Class objectClass;
  static Class shoppingCartModelClass;
  static Class ejbHomeClass;
  static Class handleClass;

  /**
   * An Externalizable class needs a public no-arg constructor. This one takes no reference but
   * still resolves the shared method table.
   */
  public ShoppingCartEJBEOImpl_WLStub()
  {
    ensureInitialized();
  }

  public ShoppingCartEJBEOImpl_WLStub(RemoteReference reference)
    throws RemoteException
  {
    // The reference is handed to the superclass before resolution, because every remote call
    // builds its request from super.ror.
    super(reference);
    ensureInitialized();
  }

  /**
   * Sends one item id as request index 6, which is methods[6] = addItemMethod. No return value is
   * read, since the interface method returns void.
   */
  public void addItem(String itemId)
    throws RemoteException
  {
    Object result = null;
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        // The index passed with the Method must equal that Method's slot in methods. Here 6 pairs
        // with addItemMethod.
        request = super.ror.getOutboundRequest(addItemMethod, 6);
        try
        {
          // The argument is written with its declared parameter type, String, taken from the
          // cached Class field.
          request.getMsgOutput().writeObject(itemId, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        }
        catch (RemoteException e)
        {
          // RemoteException extends IOException, so this catch must come before the IOException
          // one. Otherwise a remote failure raised while writing would be rewrapped as a
          // MarshalException.
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        // The same ordering one level out covers failures from getOutboundRequest itself. A
        // MarshalException made by the inner block is a RemoteException and passes through here
        // unchanged.
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      // The reply is not kept, because addItem returns void. So response stays null and the
      // finally block closes nothing.
      request.sendReceive();
    }
    catch (Throwable t)
    {
      // Error and RuntimeException pass through unchanged, and so does RemoteException, including
      // the Marshal and Unmarshal wrappers made above. Any other checked exception is not declared
      // by this method and is wrapped in UnexpectedException.
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof RemoteException))
        throw ((RemoteException)t);
      throw new UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
      // Closes the reply whenever one was received, even when reading the result failed. A failure
      // to close is swallowed, so it cannot replace the method's own result or exception.
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException ignored)
      {
      }
    }
  }

  /**
   * Overload that also carries a quantity and goes out as index 7. That slot was resolved with the
   * parameter types (String, int), which is how it differs from addItem(String) at index 6.
   */
  public void addItem(String itemId, int qty)
    throws RemoteException
  {
    Object result = null;
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = super.ror.getOutboundRequest(addItemQtyMethod, 7);
        try
        {
          // Both arguments go to the same output stream in parameter order, id first, then
          // quantity.
          MsgOutput out = request.getMsgOutput();
          out.writeObject(itemId, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
          // The quantity is written as a primitive int, matching Integer.TYPE in the resolved
          // Method.
          out.writeInt(qty);
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof RemoteException))
        throw ((RemoteException)t);
      throw new UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException ignored)
      {
      }
    }
  }

  /**
   * Removes a line by item id through request index 8. It uses the same single-String layout as
   * addItem(String), with a different Method and index.
   */
  public void deleteItem(String itemId)
    throws RemoteException
  {
    Object result = null;
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = super.ror.getOutboundRequest(deleteItemMethod, 8);
        try
        {
          request.getMsgOutput().writeObject(itemId, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof RemoteException))
        throw ((RemoteException)t);
      throw new UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException ignored)
      {
      }
    }
  }

  /**
   * Takes no arguments, so the request is sent as soon as it is obtained. The IOException catch
   * here covers only getOutboundRequest.
   */
  public void empty()
    throws RemoteException
  {
    Object result = null;
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        // Index 9 pairs with emptyMethod in methods.
        request = super.ror.getOutboundRequest(emptyMethod, 9);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof RemoteException))
        throw ((RemoteException)t);
      throw new UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException ignored)
      {
      }
    }
  }

  // Resolves the remote methods once; array positions match the indexes sent with each request.
  private static void ensureInitialized()
  {
    // Once the flag is set, calls return here without taking the lock.
    if (initialized)
      return;
    try
    {
      synchronized (lock)
      {
        // Checked again under the lock, because another thread may have finished resolution while
        // this one waited.
        if (initialized)
          return;
      // getMethod needs the exact parameter types. isIdentical is looked up with EJBObject as its
      // single parameter, the type isIdentical writes its argument as.
      isIdenticalMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("isIdentical", new Class[] { ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")) });
      methods[0] = isIdenticalMethod;
      getDetailsMethod = (shoppingCartClass != null ? shoppingCartClass : (shoppingCartClass = classForName("com.sun.estore.cart.ejb.ShoppingCart"))).getMethod("getDetails", new Class[0]);
      methods[1] = getDetailsMethod;
      // getPK and setPrimaryKey are found on the stateful interface, not on EJBObject or the cart
      // interface.
      getPKMethod = (statefulEJBObjectIntfClass != null ? statefulEJBObjectIntfClass : (statefulEJBObjectIntfClass = classForName("weblogic.ejb20.interfaces.StatefulEJBObjectIntf"))).getMethod("getPK", new Class[0]);
      methods[2] = getPKMethod;
      getPrimaryKeyMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("getPrimaryKey", new Class[0]);
      methods[3] = getPrimaryKeyMethod;
      getEJBHomeMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("getEJBHome", new Class[0]);
      methods[4] = getEJBHomeMethod;
      getHandleMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("getHandle", new Class[0]);
      methods[5] = getHandleMethod;
      // The two addItem overloads are told apart only by their parameter arrays: (String) goes to
      // slot 6 and (String, int) to slot 7.
      addItemMethod = (shoppingCartClass != null ? shoppingCartClass : (shoppingCartClass = classForName("com.sun.estore.cart.ejb.ShoppingCart"))).getMethod("addItem", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
      methods[6] = addItemMethod;
      addItemQtyMethod = (shoppingCartClass != null ? shoppingCartClass : (shoppingCartClass = classForName("com.sun.estore.cart.ejb.ShoppingCart"))).getMethod("addItem", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), Integer.TYPE });
      methods[7] = addItemQtyMethod;
      deleteItemMethod = (shoppingCartClass != null ? shoppingCartClass : (shoppingCartClass = classForName("com.sun.estore.cart.ejb.ShoppingCart"))).getMethod("deleteItem", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
      methods[8] = deleteItemMethod;
      emptyMethod = (shoppingCartClass != null ? shoppingCartClass : (shoppingCartClass = classForName("com.sun.estore.cart.ejb.ShoppingCart"))).getMethod("empty", new Class[0]);
      methods[9] = emptyMethod;
      removeMethod = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("remove", new Class[0]);
      methods[10] = removeMethod;
      setPrimaryKeyMethod = (statefulEJBObjectIntfClass != null ? statefulEJBObjectIntfClass : (statefulEJBObjectIntfClass = classForName("weblogic.ejb20.interfaces.StatefulEJBObjectIntf"))).getMethod("setPrimaryKey", new Class[] { objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")) });
      methods[11] = setPrimaryKeyMethod;
      updateItemQtyMethod = (shoppingCartClass != null ? shoppingCartClass : (shoppingCartClass = classForName("com.sun.estore.cart.ejb.ShoppingCart"))).getMethod("updateItemQty", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), Integer.TYPE });
      methods[12] = updateItemQtyMethod;
        // The flag is set only after every Method field is filled in, so a second thread arriving
        // during the first thread's resolution waits for the lock and then returns with every
        // Method field and slot in methods ready.
        initialized = true;
      }
    }
    catch (NoSuchMethodException e)
    {
      // Turned into an Error so it passes unchecked out of a constructor or wl_getMethods;
      // initialized is still false, so a later call retries resolution.
      throw new NoSuchMethodError(e.toString());
    }
  }

  /**
   * The only cart operation here that returns data. The reply is read back as a ShoppingCartModel
   * through request index 1.
   */
  public ShoppingCartModel getDetails()
    throws RemoteException
  {
    Object result = null;
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = super.ror.getOutboundRequest(getDetailsMethod, 1);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      // The reply is kept in response so that the finally block can close it after the return
      // value has been read.
      response = request.sendReceive();
      try
      {
        // The expected class is passed to readObject and the result is cast to ShoppingCartModel.
        // The class comes from the lazily loaded shoppingCartModelClass.
        return (ShoppingCartModel)response.getMsgInput().readObject(shoppingCartModelClass != null ? shoppingCartModelClass : (shoppingCartModelClass = classForName("com.sun.estore.cart.model.ShoppingCartModel")));
      }
      catch (IOException e)
      {
        // A read failure and a class that cannot be loaded locally both become UnmarshalException.
        // That is a RemoteException, so the outer handler rethrows it unchanged.
        throw new UnmarshalException("Unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t)
    {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof RemoteException))
        throw ((RemoteException)t);
      throw new UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException ignored)
      {
      }
    }
  }

  /**
   * Fetches the bean's home through request index 4 and reads the reply as an EJBHome.
   */
  public EJBHome getEJBHome()
    throws RemoteException
  {
    Object result = null;
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = super.ror.getOutboundRequest(getEJBHomeMethod, 4);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      response = request.sendReceive();
      try
      {
        return (EJBHome)response.getMsgInput().readObject(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t)
    {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof RemoteException))
        throw ((RemoteException)t);
      throw new UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException ignored)
      {
      }
    }
  }

  /**
   * Fetches a Handle for this object through request index 5. The reply goes through the same
   * read, unmarshal-wrap and close steps as getDetails.
   */
  public Handle getHandle()
    throws RemoteException
  {
    Object result = null;
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = super.ror.getOutboundRequest(getHandleMethod, 5);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      response = request.sendReceive();
      try
      {
        return (Handle)response.getMsgInput().readObject(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t)
    {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof RemoteException))
        throw ((RemoteException)t);
      throw new UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException ignored)
      {
      }
    }
  }

  /**
   * Reads a plain Object through request index 2. The operation comes from the stateful interface,
   * while getPrimaryKey below, at index 3, comes from EJBObject.
   */
  public Object getPK()
    throws RemoteException
  {
    Object result = null;
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = super.ror.getOutboundRequest(getPKMethod, 2);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      response = request.sendReceive();
      try
      {
        return response.getMsgInput().readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t)
    {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof RemoteException))
        throw ((RemoteException)t);
      throw new UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException ignored)
      {
      }
    }
  }

  /**
   * Same steps as getPK, but the Method is resolved on EJBObject and the request index is 3.
   */
  public Object getPrimaryKey()
    throws RemoteException
  {
    Object result = null;
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = super.ror.getOutboundRequest(getPrimaryKeyMethod, 3);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      response = request.sendReceive();
      try
      {
        return response.getMsgInput().readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t)
    {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof RemoteException))
        throw ((RemoteException)t);
      throw new UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException ignored)
      {
      }
    }
  }

  /**
   * Returns the same number as WEBLOGIC_TEMPLATE_VERSION.
   */
  protected final int get_weblogic_template_version()
  {
    return 4;
  }

  /**
   * Writes the other object as an EJBObject argument under index 0 and reads the answer back as a
   * primitive boolean.
   */
  public boolean isIdentical(EJBObject object)
    throws RemoteException
  {
    Object result = null;
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = super.ror.getOutboundRequest(isIdenticalMethod, 0);
        try
        {
          request.getMsgOutput().writeObject(object, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      response = request.sendReceive();
      try
      {
        // readBoolean reads a primitive, so only IOException can arise here and no
        // ClassNotFoundException handler is needed.
        return response.getMsgInput().readBoolean();
      }
      catch (IOException e)
      {
        throw new UnmarshalException("Unmarshalling return", e);
      }
    }
    catch (Throwable t)
    {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof RemoteException))
        throw ((RemoteException)t);
      throw new UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException ignored)
      {
      }
    }
  }

  /**
   * Sends index 10 with no arguments. It is the one call here that also declares RemoveException.
   */
  public void remove()
    throws RemoteException, RemoveException
  {
    Object result = null;
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = super.ror.getOutboundRequest(removeMethod, 10);
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof RemoteException))
        throw ((RemoteException)t);
      // This test runs after the RemoteException test. RemoveException is not a RemoteException,
      // so without it a RemoveException would fall through and be wrapped as UnexpectedException.
      if ((t instanceof RemoveException))
        throw ((RemoveException)t);
      throw new UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException ignored)
      {
      }
    }
  }

  /**
   * Sends the key under index 11, written as a plain Object to match the Method resolved with a
   * java.lang.Object parameter.
   */
  public void setPrimaryKey(Object primaryKey)
    throws RemoteException
  {
    Object result = null;
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = super.ror.getOutboundRequest(setPrimaryKeyMethod, 11);
        try
        {
          request.getMsgOutput().writeObject(primaryKey, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof RemoteException))
        throw ((RemoteException)t);
      throw new UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException ignored)
      {
      }
    }
  }

  /**
   * Same wire layout as addItem(String, int), with the id first and then the int quantity. It
   * differs from that call only in Method and index: 12 instead of 7.
   */
  public void updateItemQty(String itemId, int qty)
    throws RemoteException
  {
    Object result = null;
    InboundResponse response = null;
    try
    {
      OutboundRequest request;
      try
      {
        request = super.ror.getOutboundRequest(updateItemQtyMethod, 12);
        try
        {
          MsgOutput out = request.getMsgOutput();
          out.writeObject(itemId, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
          out.writeInt(qty);
        }
        catch (RemoteException e)
        {
          throw e;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
      }
      catch (RemoteException e)
      {
        throw e;
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling arguments", e);
      }
      request.sendReceive();
    }
    catch (Throwable t)
    {
      if ((t instanceof Error))
        throw ((Error)t);
      if ((t instanceof RuntimeException))
        throw ((RuntimeException)t);
      if ((t instanceof RemoteException))
        throw ((RemoteException)t);
      throw new UnexpectedException("Undeclared checked exception", (Exception)t);
    }
    finally
    {
      try
      {
        if (response != null)
          response.close();
      }
      catch (IOException ignored)
      {
      }
    }
  }

  /**
   * Resolves first, so callers never see the null slots. It returns the shared static array
   * itself, the same instance for every stub.
   */
  public Method[] wl_getMethods()
  {
    ensureInitialized();
    return methods;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the helper can sit
   * inside the inline caching expressions. Inside a remote call that Error reaches the Throwable
   * handler and is rethrown unchanged.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
