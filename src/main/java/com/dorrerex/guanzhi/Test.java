/*
 * Implements the two-int operation as plain integer addition, where overflow wraps around.
 */
package com.dorrerex.guanzhi;

public class Test implements Comm{
    @Override
    public int function(int x, int y) {
        return x+y;
    }
}
