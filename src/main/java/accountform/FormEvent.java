package accountform;

/**
 * Marker type that declares no members; BaseHiltFragment casts its fragment component to it.
 */
public interface FormEvent {
}
