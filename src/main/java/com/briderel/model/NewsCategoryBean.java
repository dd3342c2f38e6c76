/*
 * move is a primitive int, so a category whose order is never set reads as 0, the same as an
 * explicit 0.
 */
package com.briderel.model;

/** A news category: its name and its sort order. */
public class NewsCategoryBean {
    private int move;
    private String name;

    public int getMove() { return move; }
    public void setMove(int move) { this.move = move; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
