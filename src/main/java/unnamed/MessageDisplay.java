package unnamed;

/**
 * Shows a message in the UI, with an optional action to run from it.
 */
public abstract interface MessageDisplay
{
  public abstract void showMessage(CharSequence message, Runnable action);
}
