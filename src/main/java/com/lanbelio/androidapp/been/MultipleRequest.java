/*
 * Packs a Mobile, a Lid and a LiveId fixed at construction, with no getters or setters.
 */
package com.lanbelio.androidapp.been;

public class MultipleRequest {

    private String Mobile;
    private String Lid;
    private int LiveId;

   public MultipleRequest(String Mobile, String Lid, int LiveId) {
        this.Mobile = Mobile;
        this.Lid = Lid;
        this.LiveId = LiveId;
    }
}
