/*
 * Wraps an int status in which only -1 counts as failure.
 */
package com.lanbelio.androidapp.event;

public class UpdatePlayTimeEvent {

    public int status;

    public UpdatePlayTimeEvent(int status) {
        this.status = status;
    }

    /**
     * 返回:true,成功;否则返回false
     */
    public boolean isUpdateSuccess(){
        // For example, status 0 and status 200 both give true; only -1 gives false.
        return this.status != -1;
    }
}
