/*
 * Builds the unit-conversion binding from an inflated root. The public constructor has mapBindings
 * fill a 28-slot array using the id table. The private constructor casts slots 1 to 27 into the
 * parent's constructor, which also sets the alias fields, and then calls bindRoot(root).
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivityUnitConvertBindingImpl extends ActivityUnitConvertBinding {
    /**
     * The twenty-seven ids follow the parent's parameter order: title bar, length layout and its
     * nine texts, temperature layout and its five texts, time layout and its nine texts. Inserting
     * an id shifts every later slot.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.title_bar, R.id.layout_length, R.id.mm_text, R.id.m_text, R.id.km_text, R.id.dm_text, R.id.cm_text, R.id.gl_text, R.id.c_text, R.id.f_text, R.id.l_text, R.id.layout_temperature, R.id.celsius_text, R.id.fahrenheit_text, R.id.kelvin_text, R.id.rankine_text, R.id.reaumur_text, R.id.layout_time, R.id.second_text, R.id.minute_text, R.id.hour_text, R.id.day_text, R.id.week_text, R.id.year_text, R.id.millisecond_text, R.id.microsecond_text, R.id.picosecond_text);

    public ActivityUnitConvertBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 28 is the 27 ids plus slot 0, which is never read here; it must grow along with the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private ActivityUnitConvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 12 and 18 are the three LinearLayout sections, and every slot after 2 except 12
        // and 18 is a TextView. A misplaced index that lands on another text still passes its
        // cast.
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        bindRoot(root);
    }
}
