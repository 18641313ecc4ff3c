/*
 * An Observer that can be added to an Observable such as NetworkChange.
 */
package com.lanbelio.androidapp.been;

import java.util.Observable;
import java.util.Observer;

public class NetworkWatcher implements Observer {

    //在Observable的notifyObservers()中会调用这个方法
    @Override
    public void update(Observable o, Object arg) {

    }
}
