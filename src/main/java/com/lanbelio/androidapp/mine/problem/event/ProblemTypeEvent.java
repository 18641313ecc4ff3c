/*
 * Holds the chosen problem type's numeric id and display name; both are set once by the
 * constructor and have no setters.
 */
package com.lanbelio.androidapp.mine.problem.event;

/**
 * The problem type picked in ProblemTypeActivity.
 */
public class ProblemTypeEvent {
    private int id;
    private String name;

    public ProblemTypeEvent(int id, String name) {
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
