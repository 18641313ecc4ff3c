/*
 * Lazily creates one shared Observable that pushes an int network state to its observers.
 */
package com.lanbelio.androidapp.been;

import java.util.Observable;

public class NetworkChange extends Observable {
    private static NetworkChange instance;
    public static NetworkChange getInstance(){
        if (instance==null){
            instance=new NetworkChange();
        }
        return instance;
    }
    public void notifyDataChange(int netState) {
        // notifyObservers skips all observers unless setChanged ran first.
        setChanged();
        notifyObservers(netState);
    }
}
