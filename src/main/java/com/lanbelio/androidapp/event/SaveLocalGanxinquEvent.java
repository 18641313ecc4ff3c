/*
 * Immutable id and name pair set once in the constructor; there are no setters, so every receiver
 * sees the same values.
 */
package com.lanbelio.androidapp.event;

/**
 * 保存了感兴趣的课程后，通知课程首页按它重建
 */
public class SaveLocalGanxinquEvent {

    private int id;
    private String name;

    public SaveLocalGanxinquEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
