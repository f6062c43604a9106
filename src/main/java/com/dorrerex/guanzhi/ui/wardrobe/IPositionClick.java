/*
 * Single callback that hands a chosen position to its implementer.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

public interface IPositionClick {
    public void choose(int position);
}
