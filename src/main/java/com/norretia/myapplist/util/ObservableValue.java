/*
 * Keeps a value together with a BehaviorSubject, so callers can read it directly or subscribe and
 * get the latest value at once, then each change.
 */
package com.norretia.myapplist.util;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public class ObservableValue<T> {

    private T value;

    private Subject<T> subject;

    public ObservableValue(T value) {
        this.value = value;
        this.subject = BehaviorSubject.createDefault(value);
    }

    public void setValue(T value) {
        this.value = value;
        this.subject.onNext(value);
    }

    public T getValue() {
        return this.value;
    }

    public Subject<T> getSubject() {
        return subject;
    }
}
