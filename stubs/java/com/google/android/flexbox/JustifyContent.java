// Stand-in for flexbox-layout (com.google.android.flexbox.JustifyContent).
package com.google.android.flexbox;

public interface JustifyContent {

    int FLEX_START = 0;
}
