// Stands in for the fast-scroll library (com.l4digital.fastscroll), which no registry here serves:
// only what the app uses. An adapter that is a SectionIndexer gives the text of the bubble that
// FastScrollRecyclerView shows while its edge is dragged.
package com.l4digital.fastscroll;

public class FastScroller {

    public interface SectionIndexer {
        CharSequence getSectionText(int position);
    }
}
