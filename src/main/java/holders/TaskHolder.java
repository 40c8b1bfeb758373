package holders;

/** The two values a task keeps until it is done; BackgroundTask (kind 25) clears them. */
public class TaskHolder {
    public Object first;
    public Object second;
}
