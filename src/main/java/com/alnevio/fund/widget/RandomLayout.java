/*
 * Scatters views supplied by an adapter at random, non-overlapping positions over a grid of cells.
 * populate() recycles the current children, adds the adapter's views and requests layout. onLayout
 * then picks a random cell for each visible child not yet placed, jitters the child inside that
 * cell, and keeps the spot only if overlapsPlaced finds no clash with placedViews. cellCounts caps
 * how many children each cell takes, and placedViews keeps positions fixed across later layouts
 * until resetGrid clears both.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 随机样子布局。
 */
public class RandomLayout extends ViewGroup {
	/**
	 * Pool of detached former children, kept in child order because recycleView inserts at the
	 * front; populate only compares its head with what the adapter returns.
	 */
	private List<View> recycledViews;

	private ViewAdapter adapter;

	//子button的间距
	private int spacing = 2;

	//每格布局能放的button数量
	private int[][] cellCounts;
	//布局的行列数，默认值都是1
	private int rows, columns;
	private int cellCount;

	private boolean laidOut;

	//将要做显示的view，也就是已经布局的view
	private Set<View> placedViews;

	private Random random;

	public RandomLayout(Context context) {
		super(context);
		init();
	}

	public RandomLayout(Context context, AttributeSet attributes) {
		super(context, attributes);
		init();
	}

	public RandomLayout(Context context, AttributeSet attributes, int defaultStyle) {
		super(context, attributes, defaultStyle);
		init();
	}

	private void init() {
		laidOut = false;
		random = new Random();
		setGridSize(1, 1);
		placedViews = new HashSet<View>();
		recycledViews = new LinkedList<View>();
	}

	/**
	 * Values below 2 become 1, so cellCount is never zero, which matters because onLayout divides
	 * by it; the count array is reallocated but placedViews is left as it is.
	 */
	public final void setGridSize(int columns, int rows) {
		if (columns > 1) {
			this.columns = columns;
		} else {
			this.columns = 1;
		}

		if (rows > 1) {
			this.rows = rows;
		} else {
			this.rows = 1;
		}

		cellCount = this.columns * this.rows;
		cellCounts = new int[this.rows][this.columns];
	}

	public final void setAdapter(ViewAdapter adapter) {
		this.adapter = adapter;
	}

	//重置布局结构、参数，清除已经布局的view
	private void resetGrid() {
		placedViews.clear();
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				cellCounts[row][column] = 0;
			}
		}
	}

	//加到第一个位置
	private void recycleView(View view) {
		if (view != null) {
			recycledViews.add(0, view);
		}
	}

	public final void populate() {
		resetGrid();
		//回收当前的子view
		if (adapter != null) {
			// Walking from last to first while inserting each view at the front leaves the pool in
			// child order, so index i meets the view that used to be child i.
			for (int i = super.getChildCount() - 1; i >= 0; i--) {
				recycleView(super.getChildAt(i));
			}
			// Removing in layout skips a layout request here; a single requestLayout follows at
			// the end.
			super.removeAllViewsInLayout();
			final int count = adapter.getCount();
			for (int i = 0; i < count; i++) {
				View previousView = null;
				if (recycledViews.size() > 0) {
					previousView = recycledViews.remove(0);
				}
				View child = adapter.getView(i);
				// The adapter never receives the pooled view; if it returns a different one, the
				// pooled view goes back to the front and is compared again for the next index.
				if (child != previousView) {
					recycleView(previousView);
				}
				super.addView(child, new PositionLayoutParams());
			}
		}
		requestLayout();
	}

	@Override
	public void removeAllViews() {
		super.removeAllViews();
		resetGrid();
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
		final int layoutWidth = (r - l) - getPaddingLeft() - getPaddingRight();
		final int layoutHeight = (b - t) - getPaddingTop() - getPaddingBottom();
		final int offsetWidth = (r - l) - getPaddingRight();
		final int offsetHeight = (b - t) - getPaddingBottom();
		// Candidate cell indices 0..cellCount-1, shared by all children in this pass, so a cell
		// dropped for one child is unavailable to the rest.
		final List<Integer> cells = new ArrayList<Integer>(cellCount);
		for (int i = 0; i < cellCount; i++) {
			cells.add(i);
		}
		//每一个格子累积最多能容纳子view的数目
		final int maxCellCount = (count + 1) / cellCount + 1;
		//格子的宽高按整数计算
		final float cellWidth = layoutWidth / columns;
		// With 5 children on a 2x2 grid, maxCellCount is 6/4+1 = 2; a 301 px wide area with 2
		// columns gives a cellWidth of 150, because the division is done on ints.
		final float cellHeight = layoutHeight / rows;
		int unassignedCellCount = cellCount;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			// Already placed children keep their position across passes until populate or
			// removeAllViews resets the grid.
			if (placedViews.contains(child)) {
				continue;
			}
			PositionLayoutParams params = (PositionLayoutParams) child.getLayoutParams();
			// UNSPECIFIED lets the child take its natural size, which then drives the jitter
			// range.
			final int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
			final int childHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
			child.measure(childWidthSpec, childHeightSpec);
			final int childWidth = child.getMeasuredWidth();
			final int childHeight = child.getMeasuredHeight();
			// If every candidate cell runs out, this child is not laid out in this pass and stays
			// out of placedViews.
			while (unassignedCellCount > 0) {
				final int cellIndex = random.nextInt(unassignedCellCount);
				final int cell = cells.get(cellIndex);
				final int column = cell % columns;
				final int row = cell / columns;
				if (cellCounts[row][column] < maxCellCount) {
					int horizontalDiff = (int) cellWidth - childWidth;
					// Random.nextInt needs a positive bound, so a child at least as large as its
					// cell gets offset 0.
					if (horizontalDiff <= 0) {
						horizontalDiff = 1;
					}
					int verticalDiff = (int) cellHeight - childHeight;
					if (verticalDiff <= 0) {
						verticalDiff = 1;
					}
					params.left = (int) (column * cellWidth + random.nextInt(horizontalDiff)) + getPaddingLeft();
					// Clamps so that the right edge stays inside the right padding.
					if (params.left > offsetWidth - childWidth) {
						params.left = offsetWidth - childWidth;
					}
					params.right = params.left + childWidth;
					params.top = (int) (row * cellHeight + random.nextInt(verticalDiff)) + getPaddingTop();
					if (params.top > offsetHeight - childHeight) {
						params.top = offsetHeight - childHeight;
					}
					params.bottom = params.top + childHeight;
					// On a clash the whole cell is discarded from the candidates rather than
					// retried with another offset.
					if (!overlapsPlaced(params)) {
						cellCounts[row][column]++;
						child.layout(params.left, params.top, params.right, params.bottom);
						placedViews.add(child);
						break;
					}
				}
				cells.remove(cellIndex);
				unassignedCellCount--;
			}
		}
		laidOut = true;
	}

	/**
	 * Grows both rectangles by spacing and tests with >=, so touching counts as overlap: with
	 * spacing 2, edges at 100 and 104 both expand to 102 and clash, while a gap of 5 px passes.
	 */
	private boolean overlapsPlaced(PositionLayoutParams params) {
		final int left = params.left - spacing;
		final int top = params.top - spacing;
		final int right = params.right + spacing;
		final int bottom = params.bottom + spacing;
		final Rect r1 = new Rect();
		for (View view : placedViews) {
			final int viewLeft = view.getLeft() - spacing;
			final int viewTop = view.getTop() - spacing;
			final int viewRight = view.getRight() + spacing;
			final int viewBottom = view.getBottom() + spacing;
			r1.left = Math.max(left, viewLeft);
			r1.top = Math.max(top, viewTop);
			r1.right = Math.min(right, viewRight);
			r1.bottom = Math.min(bottom, viewBottom);
			final boolean intersects = (r1.right >= r1.left) && (r1.bottom >= r1.top);
			if (intersects) {
				return true;
			}
		}
		return false;
	}

	public interface ViewAdapter {
		View getView(int index);

		int getCount();
	}

	/**
	 * Holds the bounds last chosen by onLayout; the outer class writes these private fields
	 * directly.
	 */
	public static final class PositionLayoutParams extends LayoutParams {
		// assigned during layout
		private int left, top, right, bottom;

		public PositionLayoutParams() {
			super(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}
	}
}
