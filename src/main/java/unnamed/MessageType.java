package unnamed;

/**
 * Two fixed instances act as message kinds and are compared by identity.
 */
public class MessageType
{
  public static final MessageType TOAST = new MessageType();
  public static final MessageType CALLBACK = new MessageType();
  
  private MessageType() {}
}
