/*
 * Base for objects that are both an Observable and an Observer.
 */
package app.subject;

import app.rx.Observable;
import app.rx.Observer;

public abstract class Subject extends Observable implements Observer {}
