/*
 * Observable holder for one value. Adding an observer registers it and immediately replays the
 * current value, which is null before the first setValue. setValue stores the new value and
 * notifies every observer. Observers live in a HashSet, so adding the same one twice keeps one
 * registration, though each add replays the value again. All notifications run while the observers
 * lock is held.
 */
package it.dralefen.sdk.internal;

import java.util.HashSet;
import java.util.Set;

class DralefenViewModelObservableProperty<T> {
    private T value;
    private Set<DralefenViewModelObserver<T>> observers;

    public DralefenViewModelObservableProperty() {
        this.observers= new HashSet<DralefenViewModelObserver<T>>();
    }

    void addObserver(DralefenViewModelObserver<T> observer) {
        if (observer == null) {
            return;
        }
        synchronized (observers) {
            observers.add(observer);
            observer.onChanged(value);
        }
    }

    void removeObserver(DralefenViewModelObserver<T> observer) {
        if (observer == null) {
            return;
        }
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    void setValue(T value) {
        this.value = value;
        notifyObservers();
    }

    void notifyObservers() {
        synchronized (observers) {
            for (DralefenViewModelObserver<T> observer : observers) {
                observer.onChanged(value);
            }
        }
    }
}
