/*
 * Dispatches remote calls made on the inventory home to the server-side home object. invoke
 * switches on a numeric method id. For each id it reads any arguments from the request's MsgInput
 * and calls the object returned by reference.getImplementation(). It then attaches the transaction
 * context and writes any result to the response's MsgOutput. The ids must agree with those the
 * stub passes for each method. The Class objects used as expected types for reading and writing
 * are looked up by name once and cached in static fields.
 */
package com.sun.estore.inventory.ejb;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.naming.Name;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class InventoryEJBHomeImpl_WLSkel
  extends Skeleton
{
  private static final boolean verbose_methods = false;
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  /**
   * Expected types for reading arguments and writing results. Each field starts null, is filled by
   * class$ on first use, and is then reused by later calls in any case of the switch.
   */
  static Class stringClass;
  static Class inventoryClass;
  static Class ejbMetaDataClass;
  static Class objectClass;
  static Class ejbObjectClass;
  static Class homeHandleClass;
  static Class nameClass;
  static Class handleClass;
  
  /**
   * Returns the same literal that WEBLOGIC_TEMPLATE_VERSION holds, matching the stub's override.
   */
  protected final int get_weblogic_template_version()
  {
    return 4;
  }
  
  /**
   * Returns the response object it was given, with any result already written into it. An
   * exception thrown by the implementation itself, such as a FinderException from
   * findByPrimaryKey, is not caught here and propagates out of invoke.
   */
  public OutboundResponse invoke(ServerReference reference, int methodId, InboundRequest request, OutboundResponse response)
    throws Throwable
  {
    // Method ids match the order of the stub's methods table.
    switch (methodId)
    {
    case 0: 
    {
      DataOutput msgOutput = response.getMsgOutput();
      // The boolean is written as a primitive with writeBoolean, not writeObject; the stub casts
      // the value it receives to Boolean and unboxes it.
      boolean usesBeanManagedTx = ((RemoteHome)reference.getImplementation()).usesBeanManagedTx();
      
      // In every case the transaction context is attached after the implementation call returns
      // and before anything is marshalled into the response.
      BasicServerAdapter.associateTxContext(request, response);
      try
      {
        msgOutput.writeBoolean(usesBeanManagedTx);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 1: 
    {
      MsgOutput msgOutput = response.getMsgOutput();
      MsgInput msgInput = request.getMsgInput();
      String primaryKey = null;
      try
      {
        // An IOException or ClassNotFoundException while reading the key becomes an
        // UnmarshalException, so a bad argument stops the call before the implementation is
        // reached.
        primaryKey = (String)msgInput.readObject(stringClass != null ? stringClass : (stringClass = class$("java.lang.String")));
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      // Only this case casts to InventoryHome, because findByPrimaryKey is declared there; every
      // other case goes through RemoteHome.
      Inventory inventory = ((InventoryHome)reference.getImplementation()).findByPrimaryKey(primaryKey);
      BasicServerAdapter.associateTxContext(request, response);
      try
      {
        msgOutput.writeObject(inventory, inventoryClass != null ? inventoryClass : (inventoryClass = class$("com.sun.estore.inventory.ejb.Inventory")));
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 2: 
    {
      MsgOutput msgOutput = response.getMsgOutput();
      
      EJBMetaData ejbMetaData = ((RemoteHome)reference.getImplementation()).getEJBMetaData();
      
      BasicServerAdapter.associateTxContext(request, response);
      try
      {
        msgOutput.writeObject(ejbMetaData, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = class$("javax.ejb.EJBMetaData")));
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 3: 
    {
      MsgOutput msgOutput = response.getMsgOutput();
      MsgInput msgInput = request.getMsgInput();
      Object primaryKey = null;
      try
      {
        // The key is read with Object as its expected type, so no narrower type is enforced at
        // this point before it reaches allocateEJBObject.
        primaryKey = msgInput.readObject(objectClass != null ? objectClass : (objectClass = class$("java.lang.Object")));
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      EJBObject ejbObject = ((RemoteHome)reference.getImplementation()).allocateEJBObject(primaryKey);
      
      BasicServerAdapter.associateTxContext(request, response);
      try
      {
        msgOutput.writeObject(ejbObject, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = class$("javax.ejb.EJBObject")));
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 4: 
    {
      MsgOutput msgOutput = response.getMsgOutput();
      
      // Same call as case 3 without a key; ids 3 and 4 separate the two allocateEJBObject
      // overloads.
      EJBObject ejbObject = ((RemoteHome)reference.getImplementation()).allocateEJBObject();
      
      BasicServerAdapter.associateTxContext(request, response);
      try
      {
        msgOutput.writeObject(ejbObject, ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = class$("javax.ejb.EJBObject")));
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 5: 
    {
      MsgOutput msgOutput = response.getMsgOutput();
      
      HomeHandle homeHandle = ((RemoteHome)reference.getImplementation()).getHomeHandle();
      
      BasicServerAdapter.associateTxContext(request, response);
      try
      {
        msgOutput.writeObject(homeHandle, homeHandleClass != null ? homeHandleClass : (homeHandleClass = class$("javax.ejb.HomeHandle")));
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 6: 
    {
      MsgOutput msgOutput = response.getMsgOutput();
      
      Name deployedJNDIName = ((RemoteHome)reference.getImplementation()).getDeployedJNDIName();
      
      BasicServerAdapter.associateTxContext(request, response);
      try
      {
        msgOutput.writeObject(deployedJNDIName, nameClass != null ? nameClass : (nameClass = class$("javax.naming.Name")));
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 7: 
    {
      // Void operation: only the argument is read, and MsgOutput is never fetched, so the response
      // carries no result.
      MsgInput msgInput = request.getMsgInput();
      Object primaryKey = null;
      try
      {
        primaryKey = msgInput.readObject(objectClass != null ? objectClass : (objectClass = class$("java.lang.Object")));
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((RemoteHome)reference.getImplementation()).remove(primaryKey);
      BasicServerAdapter.associateTxContext(request, response);
      
      break;
    }
    case 8: 
    {
      MsgInput msgInput = request.getMsgInput();
      Handle handle = null;
      try
      {
        // The read uses Handle as the expected type, and the cast then selects the remove(Handle)
        // overload rather than remove(Object) from case 7.
        handle = (Handle)msgInput.readObject(handleClass != null ? handleClass : (handleClass = class$("javax.ejb.Handle")));
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((RemoteHome)reference.getImplementation()).remove(handle);
      BasicServerAdapter.associateTxContext(request, response);
      
      break;
    }
    case 9: 
      ((RemoteHome)reference.getImplementation()).undeploy();
      
      BasicServerAdapter.associateTxContext(request, response);
      
      break;
    
    default: 
      // Any id outside 0 to 9 ends here, reported with WebLogic's own UnmarshalException and
      // methodInfo's description of the id.
      throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(methodId) + "] out of range");
    }
    return response;
  }
  
  /**
   * Resolves a class by name. A missing class turns into NoClassDefFoundError, so callers need not
   * handle the checked ClassNotFoundException.
   */
  static Class class$(String className)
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
