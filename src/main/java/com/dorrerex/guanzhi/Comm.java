/*
 * Declares a single operation taking two ints and returning an int.
 */
package com.dorrerex.guanzhi;

public interface Comm {
    public int function(int x, int y);
}
