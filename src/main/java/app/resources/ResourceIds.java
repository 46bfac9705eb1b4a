/*
 * Holds two kinds of fixed data that other code reads directly: int constants named
 * PREFIX_INDEX_n, whose value in every case equals n, and int arrays named STYLEABLE_..., each
 * listing its values in rising order. Every index prefix has an array whose name is STYLEABLE_
 * followed by the same prefix. Every index constant is below that array's length, so
 * STYLEABLE_X[X_INDEX_n] is in range for each pair. Nothing here runs logic, keeps changing state
 * or needs calls in any order; the only shared state is the arrays, built once when the class is
 * initialized.
 */
package app.resources;

/**
 * final blocks subclassing. No constructor is declared, so Java supplies a public no-argument one,
 * but every member is static and an instance would carry nothing; callers write ResourceIds.NAME.
 * Constants of different groups are interleaved rather than kept in blocks, so to see every index
 * for one array, search by its prefix instead of reading a stretch of lines.
 */
public final class ResourceIds {
    /**
     * Each _INDEX_ field is a compile-time constant, so javac copies its value into every class
     * that reads it, and after a value changes here the callers must be recompiled or they keep
     * the old number. Reading one of these constants also does not cause this class to be
     * initialized; only reading an array field does.
     */
    public static final int EDITTEXTPREFERENCE_SUMMARYON_INDEX_2 = 2;
    /**
     * GRIDLAYOUT_INDEX_40 is the highest GRIDLAYOUT index. STYLEABLE_GRIDLAYOUT has 41 values, so
     * index 40 reads its last one, 2130969431, and any GRIDLAYOUT index must stay within 0 to 40.
     */
    public static final int GRIDLAYOUT_INDEX_39 = 39;
    public static final int SPINNERPREFERENCE_INDEX_8 = 8;
    public static final int TEXT_INPUT_LAYOUT_INDEX_18 = 18;
    public static final int EDITTEXTPREFERENCE_SUMMARYON_INDEX_3 = 3;
    public static final int GRIDLAYOUT_INDEX_40 = 40;
    public static final int SPINNERPREFERENCE_INDEX_9 = 9;
    /**
     * Many constants from different groups share a value: VIEW_INDEX_0, SNACKBAR_LAYOUT_INDEX_0
     * and GRIDLAYOUT_LAYOUT_INDEX_0 are all 0. Two of them can't be case labels in one switch,
     * since javac rejects duplicate case values, and comparing them with == can't tell which group
     * a value came from.
     */
    public static final int VIEW_INDEX_0 = 0;
    public static final int TEXT_INPUT_LAYOUT_INDEX_19 = 19;
    public static final int EDITTEXTPREFERENCE_SUMMARYON_INDEX_4 = 4;
    public static final int SPINNERPREFERENCE_INDEX_10 = 10;
    public static final int VIEW_INDEX_1 = 1;
    public static final int SNACKBAR_LAYOUT_INDEX_0 = 0;
    public static final int TEXT_INPUT_LAYOUT_INDEX_20 = 20;
    public static final int EDITTEXTPREFERENCE_SUMMARYON_INDEX_5 = 5;
    /**
     * GRIDLAYOUT_LAYOUT is a prefix separate from GRIDLAYOUT and points into the seven-value
     * STYLEABLE_GRIDLAYOUT_LAYOUT. GRIDLAYOUT_LAYOUT_INDEX_6 reads 2130969325 there. The same 6
     * used on STYLEABLE_GRIDLAYOUT would read 16843237, with no error, because both arrays are
     * long enough.
     */
    public static final int GRIDLAYOUT_LAYOUT_INDEX_0 = 0;
    public static final int SPINNERPREFERENCE_INDEX_11 = 11;
    /**
     * VIEW_INDEX_2 reads STYLEABLE_VIEW[2], 2130969127, the last of that array's three values.
     */
    public static final int VIEW_INDEX_2 = 2;
    public static final int SNACKBAR_LAYOUT_INDEX_1 = 1;
    public static final int TEXT_INPUT_LAYOUT_INDEX_21 = 21;
    public static final int EDITTEXTPREFERENCE_SUMMARYON_INDEX_6 = 6;
    public static final int GRIDLAYOUT_LAYOUT_INDEX_1 = 1;
    public static final int SPINNERPREFERENCE_INDEX_12 = 12;
    public static final int SNACKBAR_LAYOUT_INDEX_2 = 2;
    public static final int TEXT_INPUT_LAYOUT_INDEX_22 = 22;
    public static final int EDITTEXTPREFERENCE_SUMMARYON_INDEX_7 = 7;
    public static final int GRIDLAYOUT_LAYOUT_INDEX_2 = 2;
    public static final int SPINNERPREFERENCE_INDEX_13 = 13;
    public static final int SNACKBAR_LAYOUT_INDEX_3 = 3;
    public static final int TEXT_INPUT_LAYOUT_INDEX_23 = 23;
    public static final int EDITTEXTPREFERENCE_SUMMARYON_INDEX_8 = 8;
    public static final int GRIDLAYOUT_LAYOUT_INDEX_3 = 3;
    public static final int SPINNERPREFERENCE_INDEX_14 = 14;
    public static final int SNACKBAR_LAYOUT_INDEX_4 = 4;
    public static final int TEXT_INPUT_LAYOUT_INDEX_24 = 24;
    public static final int EDITTEXTPREFERENCE_SUMMARYON_INDEX_9 = 9;
    public static final int GRIDLAYOUT_LAYOUT_INDEX_4 = 4;
    public static final int SPINNERPREFERENCE_INDEX_15 = 15;
    public static final int SNACKBAR_LAYOUT_INDEX_5 = 5;
    public static final int TEXT_INPUT_LAYOUT_INDEX_25 = 25;
    public static final int EDITTEXTPREFERENCE_SUMMARYON_INDEX_10 = 10;
    public static final int GRIDLAYOUT_LAYOUT_INDEX_5 = 5;
    public static final int SPINNERPREFERENCE_INDEX_16 = 16;
    /**
     * NAVIGATION_PANEL indexes run from 0 to 20 and STYLEABLE_NAVIGATION_PANEL has 21 values, so
     * NAVIGATION_PANEL_INDEX_20 reads the last one, 2130969176.
     */
    public static final int NAVIGATION_PANEL_INDEX_0 = 0;
    public static final int SNACKBAR_LAYOUT_INDEX_6 = 6;
    public static final int TEXT_INPUT_LAYOUT_INDEX_26 = 26;
    public static final int EDITTEXTPREFERENCE_SUMMARYON_INDEX_11 = 11;
    public static final int GRIDLAYOUT_LAYOUT_INDEX_6 = 6;
    /**
     * SPINNERPREFERENCE_INDEX_19 and SPINNERPREFERENCE_INDEX_20 read 2130969353 and 2130969354,
     * the last two of the 21 values in STYLEABLE_SPINNERPREFERENCE.
     */
    public static final int SPINNERPREFERENCE_INDEX_19 = 19;
    public static final int NAVIGATION_PANEL_INDEX_1 = 1;
    public static final int SNACKBAR_LAYOUT_INDEX_7 = 7;
    public static final int TEXT_INPUT_LAYOUT_INDEX_27 = 27;
    public static final int SPINNERPREFERENCE_INDEX_20 = 20;
    public static final int NAVIGATION_PANEL_INDEX_2 = 2;
    public static final int TEXT_INPUT_LAYOUT_INDEX_28 = 28;
    public static final int NAVIGATION_PANEL_INDEX_3 = 3;
    public static final int TEXT_INPUT_LAYOUT_INDEX_29 = 29;
    /**
     * FRAMELAYOUT_INDEX_3 is the only FRAMELAYOUT index. It reads STYLEABLE_FRAMELAYOUT[3],
     * 2130968717, the fourth of that array's 13 values.
     */
    public static final int FRAMELAYOUT_INDEX_3 = 3;
    public static final int NAVIGATION_PANEL_INDEX_4 = 4;
    public static final int TEXT_INPUT_LAYOUT_INDEX_30 = 30;
    /**
     * SWITCHPREFERENCE indexes run from 1 to 8. STYLEABLE_SWITCHPREFERENCE has nine values, so
     * index 8 reads the last one, 2130969513.
     */
    public static final int SWITCHPREFERENCE_INDEX_1 = 1;
    public static final int NAVIGATION_PANEL_INDEX_5 = 5;
    public static final int TEXT_INPUT_LAYOUT_INDEX_31 = 31;
    public static final int GRIDLAYOUT_INDEX_0 = 0;
    public static final int SWITCHPREFERENCE_INDEX_2 = 2;
    public static final int NAVIGATION_PANEL_INDEX_6 = 6;
    public static final int TEXT_INPUT_LAYOUT_INDEX_32 = 32;
    public static final int GRIDLAYOUT_INDEX_1 = 1;
    public static final int SWITCHPREFERENCE_INDEX_3 = 3;
    public static final int NAVIGATION_PANEL_INDEX_7 = 7;
    public static final int TEXT_INPUT_LAYOUT_INDEX_33 = 33;
    public static final int GRIDLAYOUT_INDEX_2 = 2;
    public static final int SWITCHPREFERENCE_INDEX_4 = 4;
    public static final int NAVIGATION_PANEL_INDEX_8 = 8;
    public static final int TEXT_INPUT_LAYOUT_INDEX_34 = 34;
    public static final int GRIDLAYOUT_INDEX_3 = 3;
    public static final int SWITCHPREFERENCE_INDEX_5 = 5;
    public static final int NAVIGATION_PANEL_INDEX_9 = 9;
    public static final int TEXT_INPUT_LAYOUT_INDEX_35 = 35;
    public static final int GRIDLAYOUT_INDEX_4 = 4;
    public static final int SWITCHPREFERENCE_INDEX_6 = 6;
    public static final int NAVIGATION_PANEL_INDEX_10 = 10;
    public static final int TEXT_STYLE_INDEX_0 = 0;
    public static final int TEXT_INPUT_LAYOUT_INDEX_36 = 36;
    public static final int GRIDLAYOUT_INDEX_5 = 5;
    public static final int MENUITEM_INDEX_0 = 0;
    public static final int SWITCHPREFERENCE_INDEX_7 = 7;
    public static final int NAVIGATION_PANEL_INDEX_11 = 11;
    public static final int TEXT_STYLE_INDEX_1 = 1;
    public static final int TEXT_INPUT_LAYOUT_INDEX_37 = 37;
    public static final int GRIDLAYOUT_INDEX_6 = 6;
    public static final int MENUITEM_INDEX_1 = 1;
    public static final int SWITCHPREFERENCE_INDEX_8 = 8;
    public static final int NAVIGATION_PANEL_INDEX_12 = 12;
    public static final int TEXT_STYLE_INDEX_2 = 2;
    public static final int TEXT_INPUT_LAYOUT_INDEX_38 = 38;
    public static final int GRIDLAYOUT_INDEX_7 = 7;
    public static final int NAVIGATION_PANEL_INDEX_13 = 13;
    public static final int TEXT_STYLE_INDEX_3 = 3;
    public static final int TEXT_INPUT_LAYOUT_INDEX_39 = 39;
    public static final int GRIDLAYOUT_INDEX_8 = 8;
    /**
     * TABWIDGET indexes point into STYLEABLE_TABWIDGET, not STYLEABLE_TABWIDGET_TAB. Both arrays
     * have ten values, so mixing them up raises no exception but reads a different value: index 9
     * gives 2130969051 in the first and 2130969354 in the second.
     */
    public static final int TABWIDGET_INDEX_0 = 0;
    public static final int NAVIGATION_PANEL_INDEX_14 = 14;
    public static final int TEXT_STYLE_INDEX_4 = 4;
    public static final int TEXT_INPUT_LAYOUT_INDEX_40 = 40;
    public static final int GRIDLAYOUT_INDEX_9 = 9;
    /**
     * MENUVIEW_INDEX_0 reads 2130968673 from the one-value STYLEABLE_MENUVIEW. That same value
     * sits at MENUITEM_INDEX_0 in STYLEABLE_MENUITEM, whose index 1 holds 2130968674.
     */
    public static final int MENUVIEW_INDEX_0 = 0;
    public static final int TABWIDGET_INDEX_1 = 1;
    public static final int NAVIGATION_PANEL_INDEX_15 = 15;
    public static final int TEXT_STYLE_INDEX_5 = 5;
    public static final int TEXT_INPUT_LAYOUT_INDEX_41 = 41;
    public static final int GRIDLAYOUT_INDEX_10 = 10;
    public static final int TABWIDGET_INDEX_2 = 2;
    public static final int NAVIGATION_PANEL_INDEX_16 = 16;
    public static final int TEXT_STYLE_INDEX_6 = 6;
    public static final int TEXT_INPUT_LAYOUT_INDEX_42 = 42;
    public static final int GRIDLAYOUT_INDEX_11 = 11;
    /**
     * POPUPWINDOW_INDEX_0 and POPUPWINDOW_INDEX_1 cover both values of STYLEABLE_POPUPWINDOW,
     * 2130969045 and 2130969128.
     */
    public static final int POPUPWINDOW_INDEX_0 = 0;
    public static final int TABWIDGET_INDEX_3 = 3;
    public static final int NAVIGATION_PANEL_INDEX_17 = 17;
    public static final int TEXT_STYLE_INDEX_7 = 7;
    public static final int TEXT_INPUT_LAYOUT_INDEX_43 = 43;
    public static final int GRIDLAYOUT_INDEX_12 = 12;
    public static final int POPUPWINDOW_INDEX_1 = 1;
    public static final int TABWIDGET_INDEX_4 = 4;
    public static final int NAVIGATION_PANEL_INDEX_18 = 18;
    public static final int TEXT_STYLE_INDEX_8 = 8;
    public static final int TEXT_INPUT_LAYOUT_INDEX_44 = 44;
    public static final int GRIDLAYOUT_INDEX_13 = 13;
    public static final int TABWIDGET_INDEX_5 = 5;
    public static final int NAVIGATION_PANEL_INDEX_19 = 19;
    public static final int TEXT_STYLE_INDEX_9 = 9;
    public static final int TEXT_INPUT_LAYOUT_INDEX_45 = 45;
    public static final int GRIDLAYOUT_INDEX_14 = 14;
    public static final int TABWIDGET_INDEX_6 = 6;
    public static final int NAVIGATION_PANEL_INDEX_20 = 20;
    public static final int TEXT_STYLE_INDEX_10 = 10;
    public static final int TEXT_INPUT_LAYOUT_INDEX_46 = 46;
    public static final int GRIDLAYOUT_INDEX_15 = 15;
    public static final int TABWIDGET_INDEX_7 = 7;
    /**
     * STYLEABLE_TEXT_STYLE has 16 values. TEXT_STYLE_INDEX_12 reads 2130968975 and
     * TEXT_STYLE_INDEX_14, the highest TEXT_STYLE index, reads 2130969402, so both are in range.
     */
    public static final int TEXT_STYLE_INDEX_12 = 12;
    public static final int TEXT_INPUT_LAYOUT_INDEX_47 = 47;
    public static final int GRIDLAYOUT_INDEX_16 = 16;
    /**
     * PROGRESSBAR indexes 0 to 2 go with the three-value STYLEABLE_PROGRESSBAR. They do not go
     * with the longer arrays whose names also contain PROGRESSBAR, where the same numbers read
     * unrelated positions.
     */
    public static final int PROGRESSBAR_INDEX_0 = 0;
    public static final int TABWIDGET_INDEX_8 = 8;
    public static final int TEXT_STYLE_INDEX_14 = 14;
    public static final int TEXT_INPUT_LAYOUT_INDEX_48 = 48;
    public static final int GRIDLAYOUT_INDEX_17 = 17;
    public static final int PROGRESSBAR_INDEX_1 = 1;
    public static final int TABWIDGET_INDEX_9 = 9;
    public static final int TEXT_INPUT_LAYOUT_INDEX_49 = 49;
    public static final int GRIDLAYOUT_INDEX_18 = 18;
    public static final int PROGRESSBAR_INDEX_2 = 2;
    /**
     * Index 0 is the only valid index for a one-value array such as STYLEABLE_TEXT_INPUT_FIELD,
     * STYLEABLE_SCRIM_INSETS or STYLEABLE_SLIDINGDRAWER; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int TEXT_INPUT_FIELD_INDEX_0 = 0;
    public static final int TEXT_INPUT_LAYOUT_INDEX_50 = 50;
    public static final int GRIDLAYOUT_INDEX_19 = 19;
    public static final int TABWIDGET_TAB_INDEX_0 = 0;
    public static final int TEXT_INPUT_LAYOUT_INDEX_51 = 51;
    public static final int GRIDLAYOUT_INDEX_20 = 20;
    public static final int TABWIDGET_TAB_INDEX_1 = 1;
    /**
     * TEXT_INPUT_LAYOUT indexes go up to 61 and STYLEABLE_TEXT_INPUT_LAYOUT has 62 values, so
     * TEXT_INPUT_LAYOUT_INDEX_61 reads the last one, 2130969363.
     */
    public static final int TEXT_INPUT_LAYOUT_INDEX_0 = 0;
    public static final int TEXT_INPUT_LAYOUT_INDEX_54 = 54;
    public static final int GRIDLAYOUT_INDEX_21 = 21;
    public static final int TABWIDGET_TAB_INDEX_2 = 2;
    public static final int SCRIM_INSETS_INDEX_0 = 0;
    public static final int TEXT_INPUT_LAYOUT_INDEX_1 = 1;
    public static final int TEXT_INPUT_LAYOUT_INDEX_55 = 55;
    public static final int GRIDLAYOUT_INDEX_22 = 22;
    public static final int TABWIDGET_TAB_INDEX_3 = 3;
    public static final int TEXT_INPUT_LAYOUT_INDEX_2 = 2;
    public static final int TEXT_INPUT_LAYOUT_INDEX_56 = 56;
    public static final int GRIDLAYOUT_INDEX_23 = 23;
    public static final int TABWIDGET_TAB_INDEX_4 = 4;
    public static final int SCROLLING_VIEW_BEHAVIOR_INDEX_0 = 0;
    public static final int TEXT_INPUT_LAYOUT_INDEX_3 = 3;
    public static final int TEXT_INPUT_LAYOUT_INDEX_57 = 57;
    public static final int GRIDLAYOUT_INDEX_24 = 24;
    public static final int TABWIDGET_TAB_INDEX_8 = 8;
    public static final int TEXT_INPUT_LAYOUT_INDEX_4 = 4;
    public static final int TEXT_INPUT_LAYOUT_INDEX_58 = 58;
    /**
     * CHANGELOG_CHANGELOGLISTVIEW_INDEX_0 and CHANGELOG_CHANGELOGLISTVIEW_INDEX_1 read 2130969122
     * and 2130969123, the only two values of their array.
     */
    public static final int CHANGELOG_CHANGELOGLISTVIEW_INDEX_0 = 0;
    public static final int GRIDLAYOUT_INDEX_25 = 25;
    public static final int TABWIDGET_TAB_INDEX_9 = 9;
    public static final int TEXT_INPUT_LAYOUT_INDEX_5 = 5;
    public static final int TEXT_INPUT_LAYOUT_INDEX_59 = 59;
    public static final int CHANGELOG_CHANGELOGLISTVIEW_INDEX_1 = 1;
    public static final int GRIDLAYOUT_INDEX_26 = 26;
    /**
     * SHAPE_APPEARANCE indexes 0 to 9 cover all ten values of STYLEABLE_SHAPE_APPEARANCE; index 9
     * reads 2130968834.
     */
    public static final int SHAPE_APPEARANCE_INDEX_0 = 0;
    public static final int TEXT_INPUT_LAYOUT_INDEX_6 = 6;
    public static final int TEXT_INPUT_LAYOUT_INDEX_60 = 60;
    public static final int GRIDLAYOUT_INDEX_27 = 27;
    /**
     * TEXTAPPEARANCE indexes and TEXTVIEWPREFERENCE indexes read the same numbers. Both arrays
     * hold 2130968714 then 2130969489, but they are separate array objects, so a write to one does
     * not show in the other.
     */
    public static final int TEXTAPPEARANCE_INDEX_0 = 0;
    public static final int SHAPE_APPEARANCE_INDEX_1 = 1;
    public static final int TEXT_INPUT_LAYOUT_INDEX_7 = 7;
    public static final int TEXT_INPUT_LAYOUT_INDEX_61 = 61;
    public static final int GRIDLAYOUT_INDEX_28 = 28;
    public static final int SLIDINGDRAWER_INDEX_0 = 0;
    public static final int TEXTAPPEARANCE_INDEX_1 = 1;
    public static final int SHAPE_APPEARANCE_INDEX_2 = 2;
    public static final int TEXT_INPUT_LAYOUT_INDEX_8 = 8;
    public static final int GRIDLAYOUT_INDEX_29 = 29;
    public static final int SHAPE_APPEARANCE_INDEX_3 = 3;
    public static final int TEXT_INPUT_LAYOUT_INDEX_9 = 9;
    /**
     * THEME_ENFORCEMENT indexes 0 to 2 match the three values of STYLEABLE_THEME_ENFORCEMENT;
     * index 0 reads 16842804.
     */
    public static final int THEME_ENFORCEMENT_INDEX_0 = 0;
    public static final int GRIDLAYOUT_INDEX_30 = 30;
    public static final int SPINNERPREFERENCE_INDEX_0 = 0;
    public static final int TEXTVIEWPREFERENCE_INDEX_0 = 0;
    public static final int SHAPE_APPEARANCE_INDEX_4 = 4;
    public static final int TEXT_INPUT_LAYOUT_INDEX_10 = 10;
    public static final int THEME_ENFORCEMENT_INDEX_1 = 1;
    public static final int GRIDLAYOUT_INDEX_31 = 31;
    public static final int SPINNERPREFERENCE_INDEX_1 = 1;
    public static final int TEXTVIEWPREFERENCE_INDEX_1 = 1;
    public static final int SHAPE_APPEARANCE_INDEX_5 = 5;
    public static final int TEXT_INPUT_LAYOUT_INDEX_11 = 11;
    public static final int THEME_ENFORCEMENT_INDEX_2 = 2;
    public static final int GRIDLAYOUT_INDEX_32 = 32;
    public static final int SPINNERPREFERENCE_INDEX_2 = 2;
    public static final int SHAPE_APPEARANCE_INDEX_6 = 6;
    public static final int TEXT_INPUT_LAYOUT_INDEX_12 = 12;
    public static final int GRIDLAYOUT_INDEX_33 = 33;
    public static final int SPINNERPREFERENCE_INDEX_3 = 3;
    public static final int TEXTVIEW_FONT_INDEX_0 = 0;
    public static final int SHAPE_APPEARANCE_INDEX_7 = 7;
    public static final int TEXT_INPUT_LAYOUT_INDEX_13 = 13;
    public static final int GRIDLAYOUT_INDEX_34 = 34;
    public static final int SPINNERPREFERENCE_INDEX_4 = 4;
    public static final int TEXTVIEW_FONT_INDEX_1 = 1;
    public static final int SHAPE_APPEARANCE_INDEX_8 = 8;
    public static final int TEXT_INPUT_LAYOUT_INDEX_14 = 14;
    public static final int GRIDLAYOUT_INDEX_35 = 35;
    public static final int SPINNERPREFERENCE_INDEX_5 = 5;
    public static final int SHAPE_APPEARANCE_INDEX_9 = 9;
    public static final int TEXT_INPUT_LAYOUT_INDEX_15 = 15;
    /**
     * EDITTEXTPREFERENCE_SUMMARYON indexes 0 to 11 point into a 13-value array, and index 11 reads
     * 2130969290. That value is also at index 36 of STYLEABLE_GRIDLAYOUT and index 0 of
     * STYLEABLE_TEXTVIEW_FONT, so an index only means something for the array of its own group.
     */
    public static final int EDITTEXTPREFERENCE_SUMMARYON_INDEX_0 = 0;
    public static final int GRIDLAYOUT_INDEX_36 = 36;
    public static final int SPINNERPREFERENCE_INDEX_6 = 6;
    /**
     * TRANSLATE_INDEX_0 and TRANSLATE_INDEX_1 read 16844159 and 2130969127. STYLEABLE_VIEW holds
     * those same two values at indexes 1 and 2, shifted by one because it has an extra first
     * value.
     */
    public static final int TRANSLATE_INDEX_0 = 0;
    public static final int TEXT_INPUT_LAYOUT_INDEX_16 = 16;
    public static final int EDITTEXTPREFERENCE_SUMMARYON_INDEX_1 = 1;
    public static final int GRIDLAYOUT_INDEX_38 = 38;
    public static final int SPINNERPREFERENCE_INDEX_7 = 7;
    public static final int TRANSLATE_INDEX_1 = 1;
    public static final int TEXT_INPUT_LAYOUT_INDEX_17 = 17;
    /**
     * final fixes only the array reference. An element write such as STYLEABLE_ACTIVITY[0] = x
     * compiles and changes the value for every reader in the process. Every array here rises from
     * first to last, so Arrays.binarySearch gives correct positions on any of them. Inserting a
     * value anywhere but the end shifts the later positions, and each index constant at or above
     * that point would then read a different value.
     */
    public static final int[] STYLEABLE_ACTIVITY = {2130968654, 2130968661, 2130968662, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968850, 2130968866, 2130968867, 2130968910, 2130968995, 2130969001, 2130969007, 2130969008, 2130969011, 2130969023, 2130969036, 2130969144, 2130969209, 2130969252, 2130969259, 2130969260, 2130969357, 2130969360, 2130969449, 2130969461};
    /**
     * A one-value array: its only valid index is 0, and its value 16842931 also begins
     * STYLEABLE_LIST and STYLEABLE_RATINGBARPREFERENCE.
     */
    public static final int[] STYLEABLE_ACTIVITY_ACTION_BAR_STYLE = {16842931};
    public static final int[] STYLEABLE_ACTIVITY_WINDOW = {16843071};
    /**
     * An empty array, not null. Its length is 0, a for-each loop over it runs zero times, and
     * reading any index throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_ACTIVITY_WINDOW_FEATURE = new int[0];
    /**
     * Five of these six values also appear in STYLEABLE_ACTIVITY; only 2130968772 does not. Their
     * positions differ between the two arrays: 2130968995 is index 3 here and index 13 there.
     */
    public static final int[] STYLEABLE_ACTIONBAR = {2130968654, 2130968661, 2130968772, 2130968995, 2130969360, 2130969461};
    public static final int[] STYLEABLE_BKTABHOST = {2130968930, 2130969024};
    public static final int[] STYLEABLE_BKTABWIDGET = {16842994, 2130968709, 2130968710, 2130969133, 2130969134, 2130969205, 2130969321, 2130969323};
    /**
     * Its contents equal STYLEABLE_STATE_LIST_DRAWABLE element for element, yet the two fields
     * refer to different objects, so == is false while Arrays.equals is true.
     */
    public static final int[] STYLEABLE_BKTHEME = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * The second value, 16843161, is also the first of STYLEABLE_BKTHEME_TEXTVIEW and the only
     * value of STYLEABLE_STATE_LIST_DRAWABLE_ITEM.
     */
    public static final int[] STYLEABLE_BKTHEME_WINDOW = {16842960, 16843161};
    public static final int[] STYLEABLE_BKTHEME_TEXTVIEW = {16843161, 16843849, 16843850, 16843851};
    public static final int[] STYLEABLE_BUTTON = {16842964, 16843919, 16844096, 2130968910, 2130968931, 2130969124, 2130969125, 2130969351};
    public static final int[] STYLEABLE_BUTTON_STYLE = {2130969345, 2130969346, 2130969348, 2130969349};
    public static final int[] STYLEABLE_CHANGELOG_CHANGELOGLISTVIEW = {2130969122, 2130969123};
    public static final int[] STYLEABLE_CHECKBOXPREFERENCE = {16843033, 2130969336, 2130969447, 2130969448};
    public static final int[] STYLEABLE_CHECKBOXPREFERENCE_SUMMARYON = {16843074, 2130969444, 2130969445, 2130969446};
    public static final int[] STYLEABLE_CHECKEDTEXTVIEW = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] STYLEABLE_DHDOWNLOADS_DETAI_LROW = {16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968894, 2130968895, 2130968896, 2130968897, 2130968899, 2130968900, 2130968901, 2130968902, 2130968953, 2130968975, 2130968984, 2130969058, 2130969127, 2130969402, 2130969430};
    /**
     * The longest array in this class. To find a value's position, call
     * Arrays.binarySearch(STYLEABLE_DISPLAY, v), which is valid because the values rise; a
     * negative result means v is not in the array.
     */
    public static final int[] STYLEABLE_DISPLAY = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968612, 2130968617, 2130968618, 2130968619, 2130968620, 2130968647, 2130968685, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968712, 2130968713, 2130968725, 2130968732, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968791, 2130968792, 2130968799, 2130968822, 2130968863, 2130968864, 2130968865, 2130968868, 2130968870, 2130968904, 2130968905, 2130968907, 2130968908, 2130968909, 2130969007, 2130969022, 2130969129, 2130969130, 2130969131, 2130969132, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969230, 2130969231, 2130969232, 2130969251, 2130969253, 2130969264, 2130969266, 2130969267, 2130969268, 2130969285, 2130969286, 2130969287, 2130969288, 2130969333, 2130969334, 2130969367, 2130969413, 2130969415, 2130969416, 2130969417, 2130969419, 2130969420, 2130969421, 2130969422, 2130969425, 2130969426, 2130969463, 2130969464, 2130969465, 2130969466, 2130969492, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510};
    public static final int[] STYLEABLE_DROPDOWNLISTPREFERENCE = {2130968655, 2130968665, 2130968667, 2130969009, 2130969169, 2130969213, 2130969491};
    public static final int[] STYLEABLE_EDITTEXTPREFERENCE = {2130968663, 2130968910, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130969002, 2130969224, 2130969226, 2130969227};
    public static final int[] STYLEABLE_EDITTEXTPREFERENCE_PROGRESSBAR = {2130968663, 2130968910, 2130969028, 2130969031, 2130969033, 2130969034, 2130969037, 2130969049, 2130969050, 2130969051, 2130969057, 2130969176};
    public static final int[] STYLEABLE_EDITTEXTPREFERENCE_SUMMARYON = {16843840, 2130968663, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968681, 2130968682, 2130968683, 2130968989, 2130969290, 2130969293};
    public static final int[] STYLEABLE_FILEDIALOGPREFERENCE = {2130968621};
    public static final int[] STYLEABLE_FRAMELAYOUT = {16843071, 16843072, 2130968716, 2130968717, 2130968718, 2130968720, 2130968721, 2130968722, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819};
    /**
     * The 41 values cover GRIDLAYOUT_INDEX_0 to GRIDLAYOUT_INDEX_40. Positions 0 to 5 hold the
     * smaller numbers and position 6 holds the first larger one, 2130968728. For example,
     * 2130969275 sits at index 35 and 2130969431 at index 40.
     */
    public static final int[] STYLEABLE_GRIDLAYOUT = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968728, 2130968729, 2130968730, 2130968731, 2130968733, 2130968734, 2130968735, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968748, 2130968749, 2130968750, 2130968752, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968922, 2130969000, 2130969012, 2130969016, 2130969275, 2130969290, 2130969293, 2130969318, 2130969427, 2130969431};
    public static final int[] STYLEABLE_GRIDLAYOUT_LAYOUT = {2130968727, 2130968744, 2130968745, 2130968746, 2130969289, 2130969324, 2130969325};
    public static final int[] STYLEABLE_HISTORESTABLE = {2130968775, 2130968776, 2130968820, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130969172, 2130969280, 2130969282, 2130969352, 2130969449, 2130969451, 2130969462};
    public static final int[] STYLEABLE_ICONMENU = {2130969066, 2130969067};
    public static final int[] STYLEABLE_IMAGEVIEW = {16843173, 16843551, 16844359, 2130968622, 2130969054};
    public static final int[] STYLEABLE_LINEAR = {16843015, 2130968707, 2130968714, 2130968715};
    public static final int[] STYLEABLE_LINEAR_PROGRESSBAR = {2130969053, 2130969350};
    public static final int[] STYLEABLE_LIST = {16842931, 2130969063, 2130969064, 2130969065, 2130969110, 2130969119, 2130969120};
    public static final int[] STYLEABLE_LISTITEM = {2130968644, 2130968645, 2130968669, 2130968777, 2130968898, 2130968988, 2130969332, 2130969434};
    public static final int[] STYLEABLE_MENUGROUP = {2130968910, 2130968939, 2130969000, 2130969318, 2130969322};
    public static final int[] STYLEABLE_MENUITEM = {2130968673, 2130968674};
    public static final int[] STYLEABLE_MENU_TITLE = {16842766, 2130968663, 2130968664, 2130968684, 2130968910, 2130968922, 2130968946, 2130968947, 2130969000, 2130969010, 2130969171, 2130969258, 2130969275, 2130969290, 2130969293, 2130969318, 2130969488};
    public static final int[] STYLEABLE_MENUVIEW = {2130968673};
    public static final int[] STYLEABLE_POPUPWINDOW = {2130969045, 2130969128};
    public static final int[] STYLEABLE_PREFERENCESLISTTHEME = {2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982};
    public static final int[] STYLEABLE_PREFERENCE_HEADER = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968974, 2130968983, 2130968984, 2130968985, 2130969487};
    public static final int[] STYLEABLE_PROGRESSBAR = {16843017, 16843264, 2130968986};
    public static final int[] STYLEABLE_PROGRESSBAR_PREFERENCE = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_PRO_SWITCH = {16843173, 16844052};
    public static final int[] STYLEABLE_QUICK_ACTION_BAR = {2130969224, 2130969226, 2130969227};
    public static final int[] STYLEABLE_RADIOGROUP = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968867, 2130968869, 2130969175, 2130969317};
    public static final int[] STYLEABLE_RATINGBARPREFERENCE = {16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_RATINGBAR_PREFERENCE = {16843436, 16843437};
    public static final int[] STYLEABLE_SCROLLVIEW = {2130968656, 2130968657, 2130968658, 2130968659};
    public static final int[] STYLEABLE_SEEKBARPREFERENCE = {2130969146, 2130969147, 2130969148, 2130969149, 2130969150};
    public static final int[] STYLEABLE_SLIDINGDRAWER = {16843296};
    /**
     * Its 21 values match SPINNERPREFERENCE_INDEX_0 to SPINNERPREFERENCE_INDEX_20. Its last four
     * values are exactly the four held by STYLEABLE_SHAPEABLE_VIEW, but at indexes 17 to 20 here
     * instead of 0 to 3.
     */
    public static final int[] STYLEABLE_SPINNERPREFERENCE = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968829, 2130968910, 2130969011, 2130969013, 2130969014, 2130969015, 2130969017, 2130969018, 2130969275, 2130969290, 2130969293, 2130969353, 2130969354};
    public static final int[] STYLEABLE_STACKVIEW = {2130968726, 2130969289, 2130969325};
    public static final int[] STYLEABLE_SWITCHPREFERENCE = {16843277, 2130968853, 2130968854, 2130968855, 2130968856, 2130969265, 2130969511, 2130969512, 2130969513};
    public static final int[] STYLEABLE_TABWIDGET = {16843191, 16843192, 16843193, 16843194, 2130969029, 2130969038, 2130969039, 2130969046, 2130969047, 2130969051};
    /**
     * Ten values, read with TABWIDGET_TAB_INDEX_n. 16843237 at index 0 is also the sixth value of
     * STYLEABLE_GRIDLAYOUT and of STYLEABLE_SPINNERPREFERENCE.
     */
    public static final int[] STYLEABLE_TABWIDGET_TAB = {16843237, 2130968719, 2130968728, 2130968730, 2130969275, 2130969290, 2130969293, 2130969347, 2130969353, 2130969354};
    public static final int[] STYLEABLE_TEXTAPPEARANCE = {2130968714, 2130969489};
    /**
     * The same two numbers as STYLEABLE_TEXTAPPEARANCE, in the same order, held in a separate
     * array object.
     */
    public static final int[] STYLEABLE_TEXTVIEWPREFERENCE = {2130968714, 2130969489};
    /**
     * 2130969290 and 2130969293 appear together in several other arrays here, always next to each
     * other and in this order, but at a different index in each one.
     */
    public static final int[] STYLEABLE_TEXTVIEW_FONT = {2130969290, 2130969293};
    public static final int[] STYLEABLE_TRANSLATE = {16844159, 2130969127};
    public static final int[] STYLEABLE_VIEW = {16842804, 16844159, 2130969127};
    public static final int[] STYLEABLE_VIEWGROUP_LAYOUT = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_VIEW_STYLE = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968623, 2130968808, 2130969017, 2130969018, 2130969214, 2130969316, 2130969468};
    public static final int[] STYLEABLE_WEBVIEW = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969257, 2130969355};
    /**
     * The 21 values here match NAVIGATION_PANEL_INDEX_0 to NAVIGATION_PANEL_INDEX_20; for example,
     * index 3 reads 2130968910.
     */
    public static final int[] STYLEABLE_NAVIGATION_PANEL = {16842964, 16842973, 16843039, 2130968910, 2130968994, 2130969028, 2130969030, 2130969032, 2130969033, 2130969034, 2130969035, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969048, 2130969051, 2130969176};
    public static final int[] STYLEABLE_POPUP_BACKGROUND = {16843126, 16843465, 2130969221};
    public static final int[] STYLEABLE_POPUP_STATE = {2130969344};
    public static final int[] STYLEABLE_SCROLLING_BEHAVIOR = {2130969490};
    public static final int[] STYLEABLE_PADDING_OFFSET = {2130969223, 2130969229};
    public static final int[] STYLEABLE_RECYCLERVIEW = {16842948, 16842987, 16842993, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130969062, 2130969274, 2130969331, 2130969337};
    public static final int[] STYLEABLE_SCRIM_INSETS = {2130969025};
    public static final int[] STYLEABLE_SCROLLING_VIEW_BEHAVIOR = {2130968680};
    public static final int[] STYLEABLE_SEARCH_VIEW = {16842970, 16843039, 16843296, 16843364, 2130968765, 2130968800, 2130968858, 2130968991, 2130969019, 2130969059, 2130969261, 2130969262, 2130969283, 2130969284, 2130969356, 2130969364, 2130969494};
    public static final int[] STYLEABLE_SHAPE_APPEARANCE = {2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834};
    /**
     * The same four values as the last four of STYLEABLE_SPINNERPREFERENCE, but they are read here
     * at indexes 0 to 3.
     */
    public static final int[] STYLEABLE_SHAPEABLE_VIEW = {2130969290, 2130969293, 2130969353, 2130969354};
    public static final int[] STYLEABLE_SLIDER = {16842766, 16842788, 16843078, 16843486, 16843487, 2130968992, 2130968993, 2130969055, 2130969056, 2130969435, 2130969436, 2130969437, 2130969441, 2130969442, 2130969443, 2130969473, 2130969474, 2130969475, 2130969476};
    public static final int[] STYLEABLE_SNACKBAR = {2130969328, 2130969329, 2130969330};
    public static final int[] STYLEABLE_SNACKBAR_LAYOUT = {16843039, 2130968610, 2130968626, 2130968660, 2130968663, 2130968664, 2130968910, 2130969167};
    public static final int[] STYLEABLE_SPINNER = {16842930, 16843126, 16843131, 16843362, 2130969252};
    /**
     * Equal in content to STYLEABLE_BKTHEME, but a separate array object.
     */
    public static final int[] STYLEABLE_STATE_LIST_DRAWABLE = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_STATE_LIST_DRAWABLE_ITEM = {16843161};
    public static final int[] STYLEABLE_TOGGLE_SWITCH = {16843044, 16843045, 16843074, 2130969320, 2130969335, 2130969365, 2130969366, 2130969368, 2130969438, 2130969439, 2130969440, 2130969472, 2130969477, 2130969478};
    /**
     * A one-value array whose value, 2130969489, is also the second value of
     * STYLEABLE_TEXTAPPEARANCE and of STYLEABLE_TEXTVIEWPREFERENCE.
     */
    public static final int[] STYLEABLE_TOGGLE_SWITCH_STYLE = {2130969489};
    public static final int[] STYLEABLE_TAB_ITEM = {16842754, 16842994, 16843087};
    public static final int[] STYLEABLE_TAB_LAYOUT = {2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969392, 2130969393, 2130969394};
    public static final int[] STYLEABLE_TEXT_STYLE = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968975, 2130968984, 2130969402, 2130969430};
    public static final int[] STYLEABLE_TEXT_INPUT_FIELD = {2130969428};
    /**
     * This 62-value array is the longest one that index constants point into;
     * TEXT_INPUT_LAYOUT_INDEX_0 reads 16842766 and TEXT_INPUT_LAYOUT_INDEX_61 reads 2130969363.
     */
    public static final int[] STYLEABLE_TEXT_INPUT_LAYOUT = {16842766, 16842906, 16843088, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968996, 2130968997, 2130968998, 2130968999, 2130969003, 2130969004, 2130969005, 2130969006, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969246, 2130969247, 2130969248, 2130969254, 2130969255, 2130969256, 2130969290, 2130969293, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969361, 2130969362, 2130969363};
    public static final int[] STYLEABLE_THEME_ENFORCEMENT = {16842804, 2130968920, 2130968921};
    public static final int[] STYLEABLE_TOOLBAR = {16842927, 16843072, 2130968708, 2130968773, 2130968774, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130969144, 2130969145, 2130969168, 2130969176, 2130969207, 2130969208, 2130969252, 2130969357, 2130969358, 2130969359, 2130969449, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969459, 2130969460};
    public static final int[] STYLEABLE_TOOLTIP = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663};
    public static final int[] STYLEABLE_THEMED_VIEW = {16842752, 16842970, 2130969225, 2130969228, 2130969432};
    public static final int[] STYLEABLE_VIEW_BACKGROUND = {16842964, 2130968663, 2130968664};
    public static final int[] STYLEABLE_VIEW_PAGER = {16842948};
    /**
     * Three values. The first, 16842960, also appears in STYLEABLE_VIEWGROUP_LAYOUT,
     * STYLEABLE_VIEW_STYLE and STYLEABLE_BKTHEME_WINDOW. Like every array here, this one is built
     * once, when the JVM initializes the class on the first read of an array field, and that
     * initialization runs once even if several threads read at the same time.
     */
    public static final int[] STYLEABLE_VIEW_STUB = {16842960, 16842994, 16842995};
}
