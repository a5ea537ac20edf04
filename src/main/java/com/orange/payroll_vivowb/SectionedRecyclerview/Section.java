package com.orange.payroll_vivowb.SectionedRecyclerview;

import java.util.List;

/**
 * A group in a sectioned list. C is the type of the child items the group holds.
 */
public interface Section <C>{

    /**
     * Gets the list of child items of this group.
     * @return the list of child items.
     */
    List<C> getChildItems();
}
