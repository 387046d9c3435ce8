/*
 * Client-side proxy for a remote Customer entity object: each business or EJBObject call becomes
 * an outbound request on the inherited remote reference, with arguments written to the message
 * output and the result read from the inbound response. ensureInitialized resolves each remote
 * operation's reflected Method once per class. It stores each one in a named static field and at a
 * fixed slot of the methods array, and each delegate passes that Method and slot number when it
 * opens a request. Lazily loaded Class objects in static fields give the declared types used for
 * marshalling. All delegates let Errors, runtime exceptions and RemoteExceptions pass unchanged
 * and wrap any other checked failure as UnexpectedException.
 */
package examples.ejb20.relationships.one2one;

import java.io.DataInput;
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
import weblogic.ejb20.interfaces.EntityEJBObjectIntf;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;

/*-----------------------------------------------------------------
 * Client-side RMI stub for the Customer entity bean. Each call
 * is marshalled and sent through the remote reference; the
 * result is read back from the inbound response.
 *-----------------------------------------------------------------
 */

public class CustomerBeanEOImpl_WLStub extends AbstractStub implements BaseEJBObjectIntf,EntityEJBObjectIntf,Customer,Remote,Externalizable,Stub 
{


    /**
     * A public no-argument constructor is required of any Externalizable class; it sets up the
     * shared Method table but is given no remote reference here.
     */
    public CustomerBeanEOImpl_WLStub() 
    {
        ensureInitialized();
    }

    /**
     * Passes the reference to AbstractStub, whose ror field every delegate method uses to build
     * its requests; the Method table is then ensured so the first call finds its fields filled in.
     */
    public CustomerBeanEOImpl_WLStub(RemoteReference ref) throws RemoteException
    {
        super(ref);
        ensureInitialized();
    }

    /**
     * One monitor shared by all instances, so initialization is serialized across every stub of
     * this class rather than per object.
     */
    private static volatile Object lock = new Object();
    /**
     * Volatile so the unlocked fast-path check in ensureInitialized sees a write made under the
     * lock; once set to true it is never reset.
     */
    private static volatile boolean initialized=false;
    /**
     * Double-checked lazy setup: after the first success the cheap read returns at once, and only
     * the first caller through the lock performs the reflective lookups. It is called from both
     * constructors and from wl_getMethods.
     */
    private static void ensureInitialized() {
        if (initialized) return;
        try{
            synchronized (lock){
            // Checked again under the lock so only one caller does the lookups and then sets the
            // flag.
            if (initialized) return;

            // Each lookup searches the interface that declares the operation (EJBObject, Customer
            // or EntityEJBObjectIntf), loading and caching its Class on first use. The result goes
            // to a named field and to the methods slot that the matching delegate passes to
            // getOutboundRequest; for example getNameMethod lands in slot 2 and getName sends
            // index 2. Adding or reordering an operation means keeping these three in step.
            isIdenticalMethod =
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("isIdentical", new Class[] {ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")) }); methods[0] = isIdenticalMethod;        
            getPrimaryKeyMethod =
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getPrimaryKey", new Class[] {}); methods[1] = getPrimaryKeyMethod;        
            getNameMethod =
                (customerClass != null ? customerClass : (customerClass = loadClass("examples.ejb20.relationships.one2one.Customer"))).getMethod("getName", new Class[] {}); methods[2] = getNameMethod;        
            getBalanceMethod =
                (customerClass != null ? customerClass : (customerClass = loadClass("examples.ejb20.relationships.one2one.Customer"))).getMethod("getBalance", new Class[] {}); methods[3] = getBalanceMethod;        
            getAccountMethod =
                (customerClass != null ? customerClass : (customerClass = loadClass("examples.ejb20.relationships.one2one.Customer"))).getMethod("getAccount", new Class[] {}); methods[4] = getAccountMethod;        
            getEJBHomeMethod =
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getEJBHome", new Class[] {}); methods[5] = getEJBHomeMethod;        
            getHandleMethod =
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getHandle", new Class[] {}); methods[6] = getHandleMethod;        
            removeMethod =
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("remove", new Class[] {}); methods[7] = removeMethod;        
            // The parameter type matters for getMethod: setAccount is found only with the Account
            // class as its single parameter, and setPrimaryKey below only with Object.
            setAccountMethod =
                (customerClass != null ? customerClass : (customerClass = loadClass("examples.ejb20.relationships.one2one.Customer"))).getMethod("setAccount", new Class[] {accountClass != null ? accountClass : (accountClass = loadClass("examples.ejb20.relationships.one2one.Account")) }); methods[8] = setAccountMethod;        
            setPrimaryKeyMethod =
                (entityEJBObjectIntfClass != null ? entityEJBObjectIntfClass : (entityEJBObjectIntfClass = loadClass("weblogic.ejb20.interfaces.EntityEJBObjectIntf"))).getMethod("setPrimaryKey", new Class[] {objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")) }); methods[9] = setPrimaryKeyMethod;        
            // Set last, so a thread that reads true also sees every Method assigned above, by the
            // volatile write-then-read ordering; if a lookup throws, the flag stays false and the
            // next call tries again.
            initialized = true;
            }
        }catch(NoSuchMethodException e){
                // A missing method means the interface does not match this stub; the checked
                // exception becomes an Error so callers, constructors included, need not declare
                // it.
                throw new NoSuchMethodError(e.toString());
        }
    }

    //--------------- beginWLMethodDeclarations ---------------
    private static Method isIdenticalMethod ;
    /**
     * These fields are written only inside ensureInitialized; each delegate reads its field
     * without a null check, relying on construction having run initialization first.
     */
    private static Method getPrimaryKeyMethod ;
    private static Method getNameMethod ;
    private static Method getBalanceMethod ;
    private static Method getAccountMethod ;
    private static Method getEJBHomeMethod ;
    private static Method getHandleMethod ;
    private static Method removeMethod ;
    private static Method setAccountMethod ;
    private static Method setPrimaryKeyMethod ;
    //--------------- endWLMethodDeclarations ---------------

    // Entries start out null and are filled in by ensureInitialized().
    private static Method[] methods = {
    //--------------- beginWeblogicMethodArray ---------------
        isIdenticalMethod, getPrimaryKeyMethod, getNameMethod, getBalanceMethod, getAccountMethod, getEJBHomeMethod, getHandleMethod, removeMethod, setAccountMethod, setPrimaryKeyMethod
    //--------------- endWeblogicMethodArray ---------------
    };

    //--------------- beginDelegateMethods ---------------
    public boolean isIdentical(EJBObject the_ejb_obj) throws RemoteException
    {
        // Declared outside the try so the finally block can close the response once it has been
        // received, whether the result was read or an exception was thrown.
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                // The second argument is this operation's slot in the methods array, 0 for
                // isIdentical; the argument is then written with its declared type EJBObject, not
                // its runtime class.
                request = super.ror.getOutboundRequest(isIdenticalMethod, 0);                try 
                { 
                  {request.getMsgOutput().writeObject(the_ejb_obj, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));}
                } 
                 catch(RemoteException ex) {
                  throw ex;
                } 
                 catch(IOException ex) {
                  // An I/O failure while writing arguments becomes MarshalException, a
                  // RemoteException subclass, so the outer handler rethrows it unchanged instead
                  // of wrapping it.
                  throw new MarshalException("error marshalling arguments", ex);
                }
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            // Sends the request and blocks until the reply arrives; the reply stream is then read
            // in the order the result was written, here a single boolean.
            response = request.sendReceive();
            try 
            { 
              {return((DataInput) response.getMsgInput()).readBoolean();}
            } 
             catch(IOException ex) {
              // Reading a primitive needs no class lookup, so only IOException can arise here; it
              // is reported as UnmarshalException.
              throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
         catch(Throwable throwable) 
        { 
          {
            // Tested in this order so unchecked throwables and every RemoteException, including
            // the Marshal and Unmarshal ones raised above, leave unchanged; for example a
            // NoClassDefFoundError from loadClass matches the first test and is rethrown as is.
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            // Reached only for a checked exception the method does not declare; the cast to
            // Exception holds because Errors were already rethrown.
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            // Closing failures are ignored so they cannot replace the result already returned or
            // the exception already in flight.
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    public java.lang.String getName() throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                // No arguments follow; slot 2 matches methods[2], so the request carries only the
                // operation.
                request = super.ror.getOutboundRequest(getNameMethod, 2);
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            // The reply is decoded as an object with String as its declared type; a
            // ClassNotFoundException from that read is wrapped like an I/O failure, as
            // UnmarshalException.
            response = request.sendReceive();
            try 
            { 
              {return (java.lang.String) response.getMsgInput().readObject(
                          stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));}
            } 
             catch(IOException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            } 
             catch(ClassNotFoundException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * Same request path as getName with slot 3, but the double result is read straight from the
     * DataInput view of the stream rather than as an object.
     */
    public double getBalance() throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(getBalanceMethod, 3);
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            response = request.sendReceive();
            try 
            { 
              {return((DataInput) response.getMsgInput()).readDouble();}
            } 
             catch(IOException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * Returns the related Account as decoded from the reply with Account as its declared type;
     * slot 4.
     */
    public Account getAccount() throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(getAccountMethod, 4);
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            response = request.sendReceive();
            try 
            { 
              {return (Account) response.getMsgInput().readObject(
                          accountClass != null ? accountClass : (accountClass = loadClass("examples.ejb20.relationships.one2one.Account")));}
            } 
             catch(IOException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            } 
             catch(ClassNotFoundException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * Slot 5; the home is decoded with EJBHome as its declared type and cast.
     */
    public javax.ejb.EJBHome getEJBHome() throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(getEJBHomeMethod, 5);
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            response = request.sendReceive();
            try 
            { 
              {return (javax.ejb.EJBHome) response.getMsgInput().readObject(
                          ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));}
            } 
             catch(IOException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            } 
             catch(ClassNotFoundException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * Slot 6; the reply object is decoded against javax.ejb.Handle.
     */
    public javax.ejb.Handle getHandle() throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(getHandleMethod, 6);
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            response = request.sendReceive();
            try 
            { 
              {return (javax.ejb.Handle) response.getMsgInput().readObject(
                          handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));}
            } 
             catch(IOException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            } 
             catch(ClassNotFoundException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * Slot 1, the second lookup in ensureInitialized; the key comes back decoded as a plain
     * Object, so the caller casts it to the key class.
     */
    public java.lang.Object getPrimaryKey() throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(getPrimaryKeyMethod, 1);
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            response = request.sendReceive();
            try 
            { 
              {return (java.lang.Object) response.getMsgInput().readObject(
                          objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));}
            } 
             catch(IOException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            } 
             catch(ClassNotFoundException ex) {
              throw new UnmarshalException("Unmarshalling return", ex);
            }
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * Slot 7; no arguments are written and no result is read, so the call completes once
     * sendReceive returns.
     */
    public void remove() throws RemoteException, javax.ejb.RemoveException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(removeMethod, 7);
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            request.sendReceive();
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            // Unlike the other delegates, remove declares RemoveException, so one raised by the
            // call passes through as itself rather than being wrapped as UnexpectedException.
            if (throwable instanceof javax.ejb.RemoveException)
            throw ((javax.ejb.RemoveException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * Slot 8; the Account argument is written with Account as its declared type and no result is
     * read, so the method returns once sendReceive completes.
     */
    public void setAccount(Account value) throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(setAccountMethod, 8);
                try 
                { 
                  {request.getMsgOutput().writeObject(value, accountClass != null ? accountClass : (accountClass = loadClass("examples.ejb20.relationships.one2one.Account")));}
                } 
                 catch(RemoteException ex) {
                  throw ex;
                } 
                 catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            request.sendReceive();
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    /**
     * Slot 9; the key is written with Object as its declared type, whatever the key's runtime
     * class.
     */
    public void setPrimaryKey(java.lang.Object key) throws RemoteException
    {
        InboundResponse response = null;
        try
        {
            OutboundRequest request = null;
            try 
            {
              {
                request = super.ror.getOutboundRequest(setPrimaryKeyMethod, 9);
                try 
                { 
                  {request.getMsgOutput().writeObject(key, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));}
                } 
                 catch(RemoteException ex) {
                  throw ex;
                } 
                 catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }
              }
            } 
             catch(RemoteException ex) {
                  throw ex;
                } 
             catch(IOException ex) {
                  throw new MarshalException("error marshalling arguments", ex);
                }

            // No return value is read; any exception thrown by sendReceive goes through the
            // handler below.
            request.sendReceive();
        }
         catch(Throwable throwable) 
        { 
          {
            if (throwable instanceof Error)
            throw ((Error)throwable);
            if (throwable instanceof RuntimeException)
            throw ((RuntimeException)throwable);
            if (throwable instanceof RemoteException)
            throw ((RemoteException)throwable);
            throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)throwable);
          }
        } 
         finally {
          try { 
            if (response != null) {response.close();}
          } 
           catch(IOException doNothing) {}
        }
    }

    //--------------- endDelegateMethods ---------------

    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    /**
     * Returns the constant 4; final, so subclasses cannot report a different value.
     */
    protected final int get_weblogic_template_version()
    {
        return WEBLOGIC_TEMPLATE_VERSION;
    }

    /**
     * Calls ensureInitialized first so the slots are filled before the array is handed out.
     */
    public Method[] wl_getMethods() {
        ensureInitialized();
        // The shared static array itself is returned, so a write into it by a caller would change
        // the table seen by every stub of this class.
        return methods;
    }

    private static final boolean verbose_methods = false;
    /**
     * Class caches filled on first use by the inline null checks; each holds the declared type
     * handed to writeObject or readObject, or the interface searched by getMethod. The checks are
     * not locked, so two threads may both call loadClass, each storing the class that
     * Class.forName returns.
     */
    static Class ejbObjectClass;
    static Class customerClass;
    static Class accountClass;
    static Class entityEJBObjectIntfClass;
    static Class objectClass;
    static Class ejbHomeClass;
    static Class handleClass;
    static Class stringClass;
    /**
     * Resolves a name with Class.forName, which uses the defining class loader of this class.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // A failed lookup becomes NoClassDefFoundError, so it escapes the delegates' handlers
            // as an Error and is never wrapped as UnexpectedException.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
