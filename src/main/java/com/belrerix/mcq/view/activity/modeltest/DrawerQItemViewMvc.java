/*
 * Holds only the TAG enum, with two values for a question's answered state.
 */
package com.belrerix.mcq.view.activity.modeltest;

/**
 * A question's entry in a running test's question list. Its TAG tells whether the user has
 * answered that question yet.
 */
public class DrawerQItemViewMvc {

    public enum TAG {
        ANSWERED, NOT_ANSWERED
    }
}
