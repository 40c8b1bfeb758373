package markers

/**
 * The first argument of the analytics tracker's event-dispatching constructor, which only marks it
 * (the tracker keeps nothing of it).
 */
class Marker
