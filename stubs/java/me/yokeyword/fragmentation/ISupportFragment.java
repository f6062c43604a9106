// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation.ISupportFragment): the type of fragments it loads.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
