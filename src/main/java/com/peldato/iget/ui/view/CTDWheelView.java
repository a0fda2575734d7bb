package com.peldato.iget.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: three rows show, the middle one is the selection. The user scrolls it, and
 * when the scroll stops it settles on the nearest item. Positions are 0-based; the listener hears
 * position + 1, the row the item stands in below the blank row on top.
 */
public class CTDWheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    /** Blank rows above the first item and below the last, so each item can reach the middle. */
    private static final int OFFSET = 1;
    private static final int ROW_DP = 40;
    private static final int SELECTED_COLOR = Color.BLACK;
    private static final int OTHER_COLOR = Color.GRAY;

    private final LinearLayout mContainer;
    private final int mItemHeight;
    private List<String> mItems = new ArrayList<>();
    private String mUnit;
    private boolean mFull;
    private int mLineWidth;
    private int mSelected;
    private OnWheelViewListener mListener;

    public CTDWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        mItemHeight = (int) (ROW_DP * context.getResources().getDisplayMetrics().density);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItems(List<String> items) {
        mItems = new ArrayList<>(items);
        mSelected = 0;
        fillRows();
    }

    /** Shows the unit beside every item. */
    public void setUnit(String unit) {
        mUnit = unit;
        fillRows();
    }

    /** Full: every row spans the whole width of the wheel; otherwise a row is as wide as its text. */
    public void setFull(boolean full) {
        mFull = full;
        fillRows();
    }

    /** The width of a row, in ems; 0 leaves it to the text. */
    public void setLineWidth(int lineWidth) {
        mLineWidth = lineWidth;
        fillRows();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }

    public int getSeletedIndex() {
        return mSelected;
    }

    public void setSeletion(int position) {
        select(position);
        scrollTo(0, mSelected * mItemHeight);
    }

    private void fillRows() {
        mContainer.removeAllViews();
        for (int i = -OFFSET; i < mItems.size() + OFFSET; i++) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(18);
            if (mLineWidth > 0) {
                row.setEms(mLineWidth);
            }
            if (i >= 0 && i < mItems.size()) {
                row.setText(mUnit == null ? mItems.get(i) : mItems.get(i) + " " + mUnit);
            }
            int width = mFull ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            mContainer.addView(row, new LinearLayout.LayoutParams(width, mItemHeight));
        }
        paintRows();
    }

    private void select(int position) {
        mSelected = Math.max(0, Math.min(position, mItems.size() - 1));
        paintRows();
        if (mListener != null && !mItems.isEmpty()) {
            mListener.onSelected(mSelected + OFFSET, mItems.get(mSelected));
        }
    }

    private void paintRows() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            ((TextView) mContainer.getChildAt(i)).setTextColor(i == mSelected + OFFSET ? SELECTED_COLOR : OTHER_COLOR);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(mItemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A selection made before the first layout could not scroll yet.
        scrollTo(0, mSelected * mItemHeight);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int position = Math.round((float) t / mItemHeight);
        if (position != mSelected && position < mItems.size()) {
            select(position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            settleWhenStill(getScrollY());
        }
        return handled;
    }

    /** Waits for a fling to stop, then puts the nearest item in the middle row. */
    private void settleWhenStill(final int lastY) {
        postDelayed(() -> {
            if (getScrollY() != lastY) {
                settleWhenStill(getScrollY());
            } else {
                smoothScrollTo(0, mSelected * mItemHeight);
            }
        }, 50);
    }
}
