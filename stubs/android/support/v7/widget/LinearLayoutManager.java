// Stand-in for the Android support library's LinearLayoutManager: places a RecyclerView's item views in one vertical column.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library's LinearLayoutManager, this measures and places every child in one column
 * with no scrolling, recycling, margins or item decorations, and it ignores the context argument.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    @Override
    int[] measure(RecyclerView parent, int widthSpec, int heightSpec) {
        int horizontalPadding = parent.getPaddingLeft() + parent.getPaddingRight();
        int width = horizontalPadding;
        int height = parent.getPaddingTop() + parent.getPaddingBottom();
        int unbounded = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            child.measure(ViewGroup.getChildMeasureSpec(widthSpec, horizontalPadding, params.width),
                    ViewGroup.getChildMeasureSpec(unbounded, 0, params.height));
            width = Math.max(width, child.getMeasuredWidth() + horizontalPadding);
            height += child.getMeasuredHeight();
        }
        return new int[]{View.resolveSize(width, widthSpec), View.resolveSize(height, heightSpec)};
    }

    @Override
    void layout(RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }
}
