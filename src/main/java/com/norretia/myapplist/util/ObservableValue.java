package com.norretia.myapplist.util;

import e.a.f0.a_2;
import e.a.f0.b_2;

public class ObservableValue<T> {

    private T value;

    private b_2<T> subject;

    public ObservableValue(T value) {
        this.value = value;
        this.subject = a_2.d(value);
    }

    /**
     * The field is updated before emitting, so getValue already matches what subscribers receive.
     */
    public void setValue(T value) {
        this.value = value;
        this.subject.a(value);
    }

    public T getValue() {
        return this.value;
    }

    public b_2<T> getSubject() {
        return subject;
    }
}
