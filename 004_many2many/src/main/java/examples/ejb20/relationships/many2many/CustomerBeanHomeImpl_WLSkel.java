/*
 * Serves remote calls on the customer home. invoke takes a method index, reads any argument from
 * the request's message input, and calls the matching method on the implementation held by the
 * server reference. It then writes any return value to the response's message output. Indices 0 to
 * 10 cover the customer-specific create and findByPrimaryKey calls plus the generic home
 * operations, numbered the same way as the indices the stub in this package passes with each call.
 * Class objects needed for (un)marshalling are resolved through classOf on first use and cached in
 * static fields shared by all calls.
 */
package examples.ejb20.relationships.many2many;

import java.io.DataOutput;

import javax.ejb.EJBObject;

import weblogic.ejb20.interfaces.RemoteHome;

public final class CustomerBeanHomeImpl_WLSkel extends weblogic.rmi.internal.Skeleton
{

  private static final boolean verbose_methods = false;

  /**
   * Template version reported by get_weblogic_template_version; the stub in this package declares
   * the same value, 4.
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4 ;

  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION ;
  }

 public CustomerBeanHomeImpl_WLSkel() { }

  /**
   * Dispatches on index, which selects one home method, and always returns the same res it was
   * given, now carrying whatever the chosen case wrote. Exceptions thrown by the implementation
   * itself are not caught here and propagate out of invoke unchanged, so neither the transaction
   * association nor any write happens for a failed call.
   */
  public weblogic.rmi.spi.OutboundResponse invoke(
    weblogic.rmi.internal.ServerReference sref,
    int index,
    weblogic.rmi.spi.InboundRequest req,
    weblogic.rmi.spi.OutboundResponse res)
    throws Throwable
  {
    switch(index){

    // Index 0 has no argument to read; the primitive boolean is written directly with writeBoolean
    // on the DataOutput view of the message output.
    case 0:
      {
        DataOutput out;
        boolean result;
        out = res.getMsgOutput();
        // Each case casts the implementation to the interface that declares its method: RemoteHome
        // for the container operations, CustomerHome for create and findByPrimaryKey.
        result = ((RemoteHome)sref.getImplementation()).usesBeanManagedTx();

        // The transaction context is attached after the implementation returns and before the
        // return value is marshalled; every case from 0 to 10 follows this order.
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          out.writeBoolean(result);
        } catch(java.io.IOException ex) {
          // An I/O failure while writing the result is rethrown as the RMI MarshalException,
          // keeping the original as the cause.
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    // Index 1 reads a single String argument and passes it to CustomerHome.create, returning the
    // resulting Customer.
    case 1:
      {
        weblogic.rmi.spi.MsgOutput out;
        Customer result;
        weblogic.rmi.spi.MsgInput in;
        java.lang.String objectA;

        out = res.getMsgOutput();
        in = req.getMsgInput();
        try {
              // The String class is looked up once and kept in stringClass; later calls see a
              // non-null field and reuse it.
              objectA = (java.lang.String) in.readObject(stringClass!=null? stringClass : (stringClass = classOf("java.lang.String"))); 
        } catch(java.io.IOException iox) {
          // Both a read failure and an unresolvable class while reading the argument become
          // UnmarshalException, so callers see one exception type for bad input.
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", iox);
        } catch(java.lang.ClassNotFoundException cnf) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
        }

          // Reached only after the argument was read, so an unmarshalling failure above leaves the
          // implementation untouched.
          result = ((CustomerHome)sref.getImplementation()).create(objectA);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          // Customer is passed as the declared type of the value being written, resolved once into
          // customerClass.
          out.writeObject(result, customerClass!=null? customerClass : (customerClass = classOf("examples.ejb20.relationships.many2many.Customer"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    // Index 2 has the same shape as index 1, but the String argument goes to findByPrimaryKey.
    case 2:
      {
        weblogic.rmi.spi.MsgOutput out;
        Customer result;
        weblogic.rmi.spi.MsgInput in;
        java.lang.String objectA;

        out = res.getMsgOutput();
        in = req.getMsgInput();
        try {
              objectA = (java.lang.String) in.readObject(stringClass!=null? stringClass : (stringClass = classOf("java.lang.String"))); 
        } catch(java.io.IOException iox) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", iox);
        } catch(java.lang.ClassNotFoundException cnf) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
        }

          result = ((CustomerHome)sref.getImplementation()).findByPrimaryKey(objectA);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          out.writeObject(result, customerClass!=null? customerClass : (customerClass = classOf("examples.ejb20.relationships.many2many.Customer"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    // Index 3 takes no argument and writes the EJBMetaData returned by the implementation.
    case 3:
      {
        weblogic.rmi.spi.MsgOutput out;
        javax.ejb.EJBMetaData result;
        out = res.getMsgOutput();
        result = ((RemoteHome)sref.getImplementation()).getEJBMetaData();

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          out.writeObject(result, ejbMetaDataClass!=null? ejbMetaDataClass : (ejbMetaDataClass = classOf("javax.ejb.EJBMetaData"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    // Indices 4 and 5 both call allocateEJBObject: 4 reads one Object argument and uses the
    // overload that takes it, 5 uses the no-argument overload.
    case 4:
      {
        weblogic.rmi.spi.MsgOutput out;
        EJBObject result;
        weblogic.rmi.spi.MsgInput in;
        java.lang.Object objectA;

        out = res.getMsgOutput();
        in = req.getMsgInput();
        try {
              // Read with java.lang.Object as the expected type, so an argument of any class the
              // input can resolve is accepted.
              objectA = (java.lang.Object) in.readObject(objectClass!=null? objectClass : (objectClass = classOf("java.lang.Object"))); 
        } catch(java.io.IOException iox) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", iox);
        } catch(java.lang.ClassNotFoundException cnf) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
        }

          result = ((RemoteHome)sref.getImplementation()).allocateEJBObject(objectA);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          out.writeObject(result, ejbObjectClass!=null? ejbObjectClass : (ejbObjectClass = classOf("javax.ejb.EJBObject"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    case 5:
      {
        weblogic.rmi.spi.MsgOutput out;
        EJBObject result;
        out = res.getMsgOutput();
        result = ((RemoteHome)sref.getImplementation()).allocateEJBObject();

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          out.writeObject(result, ejbObjectClass!=null? ejbObjectClass : (ejbObjectClass = classOf("javax.ejb.EJBObject"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    // Index 6 writes the home handle.
    case 6:
      {
        weblogic.rmi.spi.MsgOutput out;
        javax.ejb.HomeHandle result;
        out = res.getMsgOutput();
        result = ((RemoteHome)sref.getImplementation()).getHomeHandle();

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          out.writeObject(result, homeHandleClass!=null? homeHandleClass : (homeHandleClass = classOf("javax.ejb.HomeHandle"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    // Index 7 writes the deployed JNDI name as a javax.naming.Name.
    case 7:
      {
        weblogic.rmi.spi.MsgOutput out;
        javax.naming.Name result;
        out = res.getMsgOutput();
        result = ((RemoteHome)sref.getImplementation()).getDeployedJNDIName();

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        try {
          out.writeObject(result, nameClass!=null? nameClass : (nameClass = classOf("javax.naming.Name"))); 
        } catch(java.io.IOException ex) {
          throw new java.rmi.MarshalException("error marshalling return", ex);
        }
        break;
      }

    // Index 8 removes by an Object argument; it returns nothing, so only the request input is used
    // and no output is fetched or written.
    case 8:
      {
        weblogic.rmi.spi.MsgInput in;
        java.lang.Object objectA;

        in = req.getMsgInput();
        try {
              objectA = (java.lang.Object) in.readObject(objectClass!=null? objectClass : (objectClass = classOf("java.lang.Object"))); 
        } catch(java.io.IOException iox) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", iox);
        } catch(java.lang.ClassNotFoundException cnf) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
        }

          ((RemoteHome)sref.getImplementation()).remove(objectA);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        break;
      }

    // Index 9 is the same remove operation, but the argument is read and cast as a
    // javax.ejb.Handle, which selects the Handle overload.
    case 9:
      {
        weblogic.rmi.spi.MsgInput in;
        javax.ejb.Handle objectA;

        in = req.getMsgInput();
        try {
              objectA = (javax.ejb.Handle) in.readObject(handleClass!=null? handleClass : (handleClass = classOf("javax.ejb.Handle"))); 
        } catch(java.io.IOException iox) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", iox);
        } catch(java.lang.ClassNotFoundException cnf) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
        }

          ((RemoteHome)sref.getImplementation()).remove(objectA);

        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        break;
      }

    // Index 10, undeploy, takes and returns nothing, so neither the request input nor the response
    // output is touched.
    case 10:
      { 
        ((RemoteHome)sref.getImplementation()).undeploy();
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(req, res) ;
        break;
      }

    // Any index outside 0 to 10 is rejected, with the text methodInfo gives for that index in the
    // message.
    default:
      {
        throw new weblogic.rmi.UnmarshalException(
          "Method identifier ["
          + methodInfo(index)
          + "] out of range");
      }

    }

    return res;

  }
 // Lazily resolved classes used when (un)marshalling
 static Class stringClass;
 static Class customerClass;
 static Class ejbMetaDataClass;
 static Class objectClass;
 static Class ejbObjectClass;
 static Class homeHandleClass;
 static Class nameClass;
 static Class handleClass;

 /**
  * Resolves a class by name with Class.forName. A missing class becomes NoClassDefFoundError, an
  * Error, so callers need no checked-exception handling, and the failure surfaces from whichever
  * case first needs that class.
  */
 static Class classOf(String className) {
   try {
     return Class.forName(className);
   } catch(ClassNotFoundException e) {
     throw new NoClassDefFoundError(e.getMessage());
   }
 }

}
