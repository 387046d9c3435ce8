package examples.ejb20.relationships.one2one;

/**
 * Skeleton that dispatches remote calls to AccountBeanEOImpl.
 */

public final class AccountBeanEOImpl_WLSkel
extends weblogic.rmi.internal.Skeleton
{
    // ---------------------------------------------------------------

    static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    /**
     *  Returns the template version of this skeleton.
     */
    
    protected final int get_weblogic_template_version() { return 4; }
    // ---------------------------------------------------------------
    

    /**
     *  Loads a class by name, turning a missing class into
     *  a NoClassDefFoundError.
     */
    static Class classForName(String cname)
    {
        // Turning the checked exception into an Error lets the lazy cache expressions in invoke
        // call this inline without a throws clause.
        try { return Class.forName(cname); }
        catch(ClassNotFoundException exc) { throw 
           new NoClassDefFoundError(exc.getMessage()); }
    }
    
    
    private static final boolean verbose_methods = false;
    
    
    /**
     * Used to cache Class object returned by classForName("javax.ejb.EJBObject")
     */
    static Class ejbObjectClass ;
    
    /**
     * Used internally during invoke to avoid redundant classForName("java.lang.Object") calls.
     */
    static Class objectClass ;
    
    /**
     * Used internally during invoke to avoid redundant classForName("java.lang.String") calls.
     */
    static Class stringClass ;
    
    /**
     * Used internally during invoke to avoid redundant classForName("examples.ejb20.relationships.one2one.Customer") calls.
     */
    static Class customerClass ;
    
    /**
     * Used internally during invoke to avoid redundant classForName("javax.ejb.EJBHome") calls.
     */
    static Class ejbHomeClass ;
    
    /**
     * Used internally during invoke to avoid redundant classForName("javax.ejb.Handle") calls.
     */
    static Class handleClass ;
    

    /**
     * Dispatches one remote call selected by methodIndex. It reads the arguments from the request,
     * calls the implementation, associates the transaction context, writes any return value, and
     * returns the same outboundResponse it was given. An exception from the implementation
     * propagates out of invoke before the context is associated or anything is written.
     */
    public weblogic.rmi.spi.OutboundResponse invoke(
      weblogic.rmi.internal.ServerReference obj,
      int methodIndex,
      weblogic.rmi.spi.InboundRequest inboundRequest,
      weblogic.rmi.spi.OutboundResponse outboundResponse) throws Throwable {
        weblogic.rmi.spi.MsgOutput out = null;


            // Only the case numbers matter, not their order in the source: case 11 appears between
            // 7 and 8. The valid indices are 0 through 12, and any other value falls to default.
            switch( methodIndex )
            {
                
/*****************************************************************
* METHODS FROM JAVAX.EJB.EJBOBJECT
******************************************************************/
                        


/*****************************************************************
* isIdentical(javax.ejb.EJBObject);
******************************************************************/
                case 0 :
                {
                    // Get the output stream to write into
                    out  = outboundResponse.getMsgOutput();
                
                    

                    // Instantiate the arguments.
                    javax.ejb.EJBObject arg1;
                    weblogic.rmi.spi.MsgInput msginput = null ;
            
                    try 
                    { 
                        msginput = inboundRequest.getMsgInput(); 
                        // The argument is read against the declared EJBObject type. Both an
                        // IOException and a missing class are reported as UnmarshalException.
                        arg1 =  
                        (javax.ejb.EJBObject) msginput.readObject( ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")) );
                        
                    } 
                    catch (java.io.IOException ioe )
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
                    } 
                    catch (java.lang.ClassNotFoundException cnfe )
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
                    } 

                    // Cast the remote object to the class instance, call the
                    // method and pack up the return values, if any.
                    boolean _rval = ((examples.ejb20.relationships.one2one.Account)obj.getImplementation()).isIdentical(arg1);
                
                    // Runs only after the implementation call has returned normally, and before
                    // the return value is written.
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext( inboundRequest, outboundResponse );
                    
                    // Write failures become MarshalException, but only after isIdentical has run.
                    try { out.writeBoolean(_rval); }
                    catch(java.io.IOException ioe) { throw new java.rmi.MarshalException("error marshalling return", ioe); }

                    return outboundResponse;
                }
                        


/*****************************************************************
* getPrimaryKey();
******************************************************************/
                case 1 :
                {
                    // Get the output stream to write into
                    out  = outboundResponse.getMsgOutput();
                
                    

                    // Cast the remote object to the class instance, call the
                    // method and pack up the return values, if any.
                    Object _rval = ((examples.ejb20.relationships.one2one.Account)obj.getImplementation()).getPrimaryKey();
                
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext( inboundRequest, outboundResponse );
                    
                    // The Object class is cached here and shared with setPrimaryKey in case 12.
                    try { out.writeObject(_rval, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")) ); }
                    catch(java.io.IOException ioe) { throw new java.rmi.MarshalException("error marshalling return", ioe); }

                    return outboundResponse;
                }
                        

/*****************************************************************
* METHODS FROM EXAMPLES.EJB20.RELATIONSHIPS.ONE2ONE.ACCOUNT
******************************************************************/
                        


/*****************************************************************
* accountType();
******************************************************************/
                case 2 :
                {
                    // Get the output stream to write into
                    out  = outboundResponse.getMsgOutput();
                
                    

                    // Cast the remote object to the class instance, call the
                    // method and pack up the return values, if any.
                    String _rval = ((examples.ejb20.relationships.one2one.Account)obj.getImplementation()).accountType();
                
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext( inboundRequest, outboundResponse );
                    
                    // stringClass is filled by whichever of accountType or getAccountId runs
                    // first.
                    try { out.writeObject(_rval, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) ); }
                    catch(java.io.IOException ioe) { throw new java.rmi.MarshalException("error marshalling return", ioe); }

                    return outboundResponse;
                }
                        


/*****************************************************************
* getAccountId();
******************************************************************/
                case 3 :
                {
                    // Get the output stream to write into
                    out  = outboundResponse.getMsgOutput();
                
                    

                    // Cast the remote object to the class instance, call the
                    // method and pack up the return values, if any.
                    String _rval = ((examples.ejb20.relationships.one2one.Account)obj.getImplementation()).getAccountId();
                
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext( inboundRequest, outboundResponse );
                    
                    try { out.writeObject(_rval, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) ); }
                    catch(java.io.IOException ioe) { throw new java.rmi.MarshalException("error marshalling return", ioe); }

                    return outboundResponse;
                }
                        


/*****************************************************************
* balance();
******************************************************************/
                case 4 :
                {
                    // Get the output stream to write into
                    out  = outboundResponse.getMsgOutput();
                
                    

                    // Cast the remote object to the class instance, call the
                    // method and pack up the return values, if any.
                    double _rval = ((examples.ejb20.relationships.one2one.Account)obj.getImplementation()).balance();
                
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext( inboundRequest, outboundResponse );
                    
                    try { out.writeDouble(_rval); }
                    catch(java.io.IOException ioe) { throw new java.rmi.MarshalException("error marshalling return", ioe); }

                    return outboundResponse;
                }
                        


/*****************************************************************
* deposit(double);
******************************************************************/
                case 5 :
                {
                    // Get the output stream to write into
                    out  = outboundResponse.getMsgOutput();
                
                    

                    // Instantiate the arguments.
                    double arg1;
                    weblogic.rmi.spi.MsgInput msginput = null ;
            
                    try 
                    { 
                        msginput = (weblogic.rmi.spi.MsgInput) inboundRequest.getMsgInput(); 
                        // Only an IOException can occur when reading a primitive double, so there
                        // is no ClassNotFoundException handler.
                        arg1 =  
                        msginput.readDouble();
                        
                    } 
                    catch (java.io.IOException ioe )
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
                    } 

                    // Cast the remote object to the class instance, call the
                    // method and pack up the return values, if any.
                    double _rval = ((examples.ejb20.relationships.one2one.Account)obj.getImplementation()).deposit(arg1);
                
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext( inboundRequest, outboundResponse );
                    
                    // A marshalling failure here happens after deposit has already run, so the
                    // deposit is not undone by the MarshalException.
                    try { out.writeDouble(_rval); }
                    catch(java.io.IOException ioe) { throw new java.rmi.MarshalException("error marshalling return", ioe); }

                    return outboundResponse;
                }
                        


/*****************************************************************
* withdraw(double);
******************************************************************/
                case 6 :
                {
                    // Get the output stream to write into
                    out  = outboundResponse.getMsgOutput();
                
                    

                    // Instantiate the arguments.
                    double arg1;
                    weblogic.rmi.spi.MsgInput msginput = null ;
            
                    try 
                    { 
                        msginput = (weblogic.rmi.spi.MsgInput) inboundRequest.getMsgInput(); 
                        // Reads the amount exactly as deposit does.
                        arg1 =  
                        msginput.readDouble();
                        
                    } 
                    catch (java.io.IOException ioe )
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
                    } 

                    // Cast the remote object to the class instance, call the
                    // method and pack up the return values, if any.
                    double _rval = ((examples.ejb20.relationships.one2one.Account)obj.getImplementation()).withdraw(arg1);
                
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext( inboundRequest, outboundResponse );
                    
                    // As with deposit, the withdrawal has already run when a MarshalException is
                    // thrown here.
                    try { out.writeDouble(_rval); }
                    catch(java.io.IOException ioe) { throw new java.rmi.MarshalException("error marshalling return", ioe); }

                    return outboundResponse;
                }
                        


/*****************************************************************
* getCustomer();
******************************************************************/
                case 7 :
                {
                    // Get the output stream to write into
                    out  = outboundResponse.getMsgOutput();
                
                    

                    // Cast the remote object to the class instance, call the
                    // method and pack up the return values, if any.
                    examples.ejb20.relationships.one2one.Customer _rval = ((examples.ejb20.relationships.one2one.Account)obj.getImplementation()).getCustomer();
                
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext( inboundRequest, outboundResponse );
                    
                    // The result is written against the Customer type, the same class used to read
                    // the setCustomer argument.
                    try { out.writeObject(_rval, customerClass != null ? customerClass : (customerClass = classForName("examples.ejb20.relationships.one2one.Customer")) ); }
                    catch(java.io.IOException ioe) { throw new java.rmi.MarshalException("error marshalling return", ioe); }

                    return outboundResponse;
                }
                        


/*****************************************************************
* setCustomer(examples.ejb20.relationships.one2one.Customer);
******************************************************************/
                case 11 :
                {
                    
                    

                    // Instantiate the arguments.
                    examples.ejb20.relationships.one2one.Customer arg1;
                    weblogic.rmi.spi.MsgInput msginput = null ;
            
                    try 
                    { 
                        // setCustomer never fetches the output stream, so out stays null in this
                        // case. Nothing is written back because the method returns void.
                        msginput = inboundRequest.getMsgInput(); 
                        // Shares the cached customerClass with getCustomer, so whichever case runs
                        // first fills the cache.
                        arg1 =  
                        (examples.ejb20.relationships.one2one.Customer) msginput.readObject( customerClass != null ? customerClass : (customerClass = classForName("examples.ejb20.relationships.one2one.Customer")) );
                        
                    } 
                    catch (java.io.IOException ioe )
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
                    } 
                    catch (java.lang.ClassNotFoundException cnfe )
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
                    } 

                    // Cast the remote object to the class instance, call the
                    // method and pack up the return values, if any.
                    ((examples.ejb20.relationships.one2one.Account)obj.getImplementation()).setCustomer(arg1);
                
                    // With no return value, the response carries only what associateTxContext
                    // adds.
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext( inboundRequest, outboundResponse );
                    

                    // Returns the response without writing to it.
                    return outboundResponse;
                }
                        


/*****************************************************************
* getEJBHome();
******************************************************************/
                case 8 :
                {
                    // Get the output stream to write into
                    out  = outboundResponse.getMsgOutput();
                
                    

                    // Cast the remote object to the class instance, call the
                    // method and pack up the return values, if any.
                    javax.ejb.EJBHome _rval = ((examples.ejb20.relationships.one2one.Account)obj.getImplementation()).getEJBHome();
                
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext( inboundRequest, outboundResponse );
                    
                    // The home is written against EJBHome rather than a concrete home class.
                    try { out.writeObject(_rval, ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")) ); }
                    catch(java.io.IOException ioe) { throw new java.rmi.MarshalException("error marshalling return", ioe); }

                    return outboundResponse;
                }
                        


/*****************************************************************
* getHandle();
******************************************************************/
                case 9 :
                {
                    // Get the output stream to write into
                    out  = outboundResponse.getMsgOutput();
                
                    

                    // Cast the remote object to the class instance, call the
                    // method and pack up the return values, if any.
                    javax.ejb.Handle _rval = ((examples.ejb20.relationships.one2one.Account)obj.getImplementation()).getHandle();
                
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext( inboundRequest, outboundResponse );
                    
                    // The handle is written against the Handle interface type.
                    try { out.writeObject(_rval, handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")) ); }
                    catch(java.io.IOException ioe) { throw new java.rmi.MarshalException("error marshalling return", ioe); }

                    return outboundResponse;
                }
                        


/*****************************************************************
* remove();
******************************************************************/
                case 10 :
                {
                    
                    

                    // Cast the remote object to the class instance, call the
                    // method and pack up the return values, if any.
                    ((examples.ejb20.relationships.one2one.Account)obj.getImplementation()).remove();
                
                    // remove returns void, so as in setCustomer nothing is written after the
                    // context is associated.
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext( inboundRequest, outboundResponse );
                    

                    return outboundResponse;
                }
                        

/*****************************************************************
* METHODS FROM WEBLOGIC.EJB20.INTERFACES.ENTITYEJBOBJECTINTF
******************************************************************/
                        


/*****************************************************************
* setPrimaryKey(java.lang.Object);
******************************************************************/
                case 12 :
                {
                    
                    
                    

                    // Instantiate the arguments.
                    java.lang.Object arg1;
                    weblogic.rmi.spi.MsgInput msginput = null ;
            
                    try 
                    { 
                        msginput = inboundRequest.getMsgInput(); 
                        // The argument is read as a plain Object, so any serializable key type is
                        // accepted at this point.
                        arg1 =  (java.lang.Object) msginput.readObject( objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")) );
                        
                    } 
                    catch (java.io.IOException ioe )
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
                    } 
                    catch (java.lang.ClassNotFoundException cnfe )
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
                    } 

                    // Cast the remote object to the class instance, call the
                    // method and pack up the return values, if any.
                    ((weblogic.ejb20.interfaces.EntityEJBObjectIntf)obj.getImplementation()).setPrimaryKey(arg1);
                
                    // setPrimaryKey is called through EntityEJBObjectIntf rather than Account. The
                    // implementation must implement both interfaces for cases 0–12 to work.
                    weblogic.rmi.internal.BasicServerAdapter.associateTxContext( inboundRequest, outboundResponse );
                    

                    return outboundResponse;
                }
                        



                    default :
                        // Any index outside 0–12 ends here as an UnmarshalException that names the
                        // index.
                        throw new weblogic.rmi.UnmarshalException("Method identifier ["+methodInfo(methodIndex)+"] out of range");
            }
       
    }
    // ---------------------------------------------------------------
    // ---------------------------------------------------------------
}
