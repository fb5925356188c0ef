/** Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): a section list item, either a header row or a normal row. */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity {
    public boolean isHeader;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }
}
