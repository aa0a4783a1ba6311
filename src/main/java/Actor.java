/**
* All actors must implement Actor interface.
* Actors are used in the ActorFunction class.
* @see ActorFunction
*/

public interface Actor
{
    /** Sends the framework to this actor.
        @param f The framework.To be  sent to this actor.
     */
    public void setFramework(Framework f); 

    /**
       @param messages The message to be broadcasted to this actor
                         from framework.
     */
    public void receiveBroadcast(String messages[]);
    
    /** Actor takes the object from the framework.
        @param name The name of the component that
                     is to be taken from the framework.
        @return The actor takes the object with the given name from framework.
        @see Framework            
     */
    public Object get(String name);

    /** Actor informs the framework.
        @param name The name of the component.
        @param t The component.
    */
    public void registerObject(String name, Object t);
}
