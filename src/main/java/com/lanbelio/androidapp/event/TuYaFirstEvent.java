/*
 * Carries one flag, set in the constructor and changeable through setFirst.
 */
package com.lanbelio.androidapp.event;

public class TuYaFirstEvent {
    private boolean first;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public TuYaFirstEvent(boolean isFirst) {

        this.first = isFirst;
    }
}
