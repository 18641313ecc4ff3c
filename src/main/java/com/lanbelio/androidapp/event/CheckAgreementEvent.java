/*
 * Wraps one int status code, readable through the public field or getStatus.
 */
package com.lanbelio.androidapp.event;

public class CheckAgreementEvent {

    public int status;

    public CheckAgreementEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
