/*
 * Inflates one card from the layout id it is given, keeps the last bound tuple and position, and
 * shows them until the next bindTuple. The click handler reads those fields at tap time, so a
 * reused holder reports what it currently shows, and a tap before any bind reports a null tuple
 * with position 0.
 */
package com.belrerix.mcq.view.activity.modeltestlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.base.ListenerViewBase;

import com.belrerix.mcq.model.pojo.v_generalize.ModelTestTuple;
import com.known.general_science_mcq_in_english_offline_science_quiz.R;

/**
 * One test card: name, question count and time, and whether it is locked, open or submitted. A tap
 * reports the tuple bound last with its position.
 */
public class ModelTestTupleViewHolder extends ListenerViewBase<ModelTestTupleView.TupleViewListener> implements ModelTestTupleView
{
    private TextView labelName;
    private TextView labelDetails;
    private TextView labelStatus;
    private ModelTestTuple tuple;
    private int position;

    public ModelTestTupleViewHolder(LayoutInflater inflater, ViewGroup container, int layoutRes)
    {
        setRootView(inflater.inflate(layoutRes, container, false));
        labelName = findView(R.id.labelName);
        labelDetails = findView(R.id.labelDetails);
        labelStatus = findView(R.id.labelStatus);
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                for (TupleViewListener l : getListeners())
                {
                    l.onItemClicked(tuple, position);
                }
            }
        });
    }

    @Override
    public void bindTuple(ModelTestTuple tuple, int position)
    {
        this.tuple = tuple;
        this.position = position;
        labelName.setText(tuple.getName());
        // Total time is divided by 60000 with integer division, so 90000 shows 1 and any value
        // under 60000 shows 0.
        labelDetails.setText(getContext().getString(R.string.label_tuple_details, tuple.getQuesSize(), tuple.getTotalTime() / 60000));
        // Submitted wins over locked: a tuple that is both submitted and locked shows as
        // submitted, and only a tuple that is neither shows as open.
        int status = tuple.isSubmitted() ? R.string.label_tuple_submitted
                : tuple.isLocked() ? R.string.label_tuple_locked : R.string.label_tuple_open;
        labelStatus.setText(status);
    }
}
