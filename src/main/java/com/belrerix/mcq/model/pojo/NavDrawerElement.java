/*
 * Holds a titled group of drawer items, each pairing an answered question with a
 * DrawerQItemViewMvc.TAG. The constructor keeps the given list itself, so later changes to that
 * list show through getItems.
 */
package com.belrerix.mcq.model.pojo;

import pair.AbstractPair;

import com.belrerix.mcq.model.pojo.v_generalize.AnsQuestionEntity;
import com.belrerix.mcq.view.activity.modeltest.DrawerQItemViewMvc;

import java.util.List;

public class NavDrawerElement {
    private String mTitle;
    private List<AbstractPair<AnsQuestionEntity, DrawerQItemViewMvc.TAG>> mItems;

    public NavDrawerElement(String title, List<AbstractPair<AnsQuestionEntity, DrawerQItemViewMvc.TAG>> items) {
        mTitle = title;
        mItems = items;
    }

    public List<AbstractPair<AnsQuestionEntity, DrawerQItemViewMvc.TAG>> getItems() {
        return mItems;
    }

    public String getTitle() {
        return mTitle;
    }
}
