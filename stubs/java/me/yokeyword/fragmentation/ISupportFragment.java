// Stand-in for Fragmentation's ISupportFragment: what SupportActivity loads and shows (SupportFragment).
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
