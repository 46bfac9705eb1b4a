// Stand-in for MaterialScrollBar's ICustomAdapter (library not served here): an adapter that
// gives the scroll bar's indicator the label of the element at an adapter position.
package com.turingtechnologies.materialscrollbar;

public interface ICustomAdapter {
    String getCustomStringForElement(int element);
}
