/*
 * Implements a row with two text columns, a title and a content value, inflated from a layout and
 * styled from TableRowTwo XML attributes. Every constructor ends in initView, which reads colours,
 * sizes, texts, optional column weights and content alignment, then recycles the attributes. The
 * nested ValueGravity enum turns the integer alignment attribute into a horizontal gravity with
 * vertical centring. The public setters change texts, alignment and line spacing after creation.
 */
package com.u51.lib.ui.widget.cardtable;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TableRowTwo extends LinearLayout {
	private TextView titleView;
	private TextView contentView;

	public TableRowTwo(Context context) {
		// With null attributes, every attribute read in initView falls back to its default.
		this(context, null);
	}

	public TableRowTwo(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Goes straight to initView with no default style or style resource.
		initView(context, attrs, 0, 0);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TableRowTwo(Context context, AttributeSet attrs, int defStyleAttr) {
		// The style attribute is passed as defStyleAttr and 0 as defStyleRes, matching the
		// argument order of the four-argument constructor.
		this(context, attrs, defStyleAttr, 0);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TableRowTwo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		// The four-argument LinearLayout constructor exists only from Lollipop on, so this path is
		// limited to those API levels.
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context, attrs, defStyleAttr, defStyleRes);
	}

	private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		// Inflating with this view as the root adds the layout's views to the row, so the two
		// findViewById calls can find them.
		LayoutInflater.from(context).inflate(R.layout.layout_table_row_two, this);
		titleView = (TextView) findViewById(R.id.fund_table_row_two_title);
		contentView = (TextView) findViewById(R.id.fund_table_row_two_content);
		float density = context.getResources().getDisplayMetrics().density;

		// defStyleAttr and defStyleRes let a theme attribute or style resource supply values the
		// XML leaves out.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TableRowTwo, defStyleAttr, defStyleRes);

		// 设置标题
		int titleColor = a.getColor(R.styleable.TableRowTwo_trt_title_color, 0xff666666); //0xff666666
		titleView.setTextColor(titleColor);
		// The 14 dp default becomes 28 px at density 2.0 and is applied in pixels, so it is not
		// scaled again.
		int titleSize = a.getDimensionPixelSize(R.styleable.TableRowTwo_trt_title_size, (int) (14 * density));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
		setTitle(a.getText(R.styleable.TableRowTwo_trt_title));

		// 设置Value
		int contentTextColor = a.getColor(R.styleable.TableRowTwo_trt_content_color, 0xff999999);
		contentView.setTextColor(contentTextColor);
		// The content text defaults to 12 dp, scaled the same way as the title.
		int contentTextSize = a.getDimensionPixelSize(R.styleable.TableRowTwo_trt_content_size, (int) (12 * density));
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
		setContent(a.getText(R.styleable.TableRowTwo_trt_content));

		// 设置Weight
		if (a.hasValue(R.styleable.TableRowTwo_trt_label_weight)
			&& a.hasValue(R.styleable.TableRowTwo_trt_content_weight)) {
			// Weights apply only when both are given. Setting both widths to 0 makes the row share
			// its width by weight, so weights 1 and 2 give the title one third and the content two
			// thirds.
			int titleWeight = a.getInt(R.styleable.TableRowTwo_trt_label_weight, 1);
			int valueWeight = a.getInt(R.styleable.TableRowTwo_trt_content_weight, 1);
			LinearLayout.LayoutParams titleViewLp = (LayoutParams) titleView.getLayoutParams();
			LinearLayout.LayoutParams contentViewLp = (LayoutParams) contentView.getLayoutParams();
			titleViewLp.width = 0;
			contentViewLp.width = 0;
			titleViewLp.weight = titleWeight;
			contentViewLp.weight = valueWeight;
			titleView.setLayoutParams(titleViewLp);
			contentView.setLayoutParams(contentViewLp);
		}

		// 设置对齐方式
		int conentViewCustomizeGravity = ValueGravity.create(
			a.getInteger(R.styleable.TableRowTwo_trt_content_gravity, ValueGravity.START.getValue())
		).getGrivaty();
		// With no attribute, the default value 1 maps to START, giving start-aligned, vertically
		// centred content. A value of 2 centres the text, and any unknown value falls back to
		// START.
		setContentGravity(conentViewCustomizeGravity);
		a.recycle();
	}

	public enum ValueGravity {
		START(1),
		MIDDLE(2),
		END(3);

		private int value;

		ValueGravity(int value) {
			this.value = value;
		}

		/**
		 * Package-private; it supplies the integer default for the content gravity attribute in
		 * initView.
		 */
		final int getValue() {
			return value;
		}

		public final int getGrivaty() {
			int horizontalGravity = Gravity.START;
			// CENTER_VERTICAL is always ORed in, so only the horizontal part varies; END, for
			// example, gives Gravity.END combined with CENTER_VERTICAL.
			switch (this.value) {
				case 2:
					horizontalGravity = Gravity.CENTER_HORIZONTAL;
					break;
				case 3:
					horizontalGravity = Gravity.END;
					break;
				case 1:
				default:
					horizontalGravity = Gravity.START;
					break;
			}
			return horizontalGravity | Gravity.CENTER_VERTICAL;
		}

		public static ValueGravity create(int value) {
			ValueGravity valueGravity = null;
			// Never returns null: 1 and every unrecognised value both map to START.
			switch (value) {
				case 2:
					valueGravity = ValueGravity.MIDDLE;
					break;
				case 3:
					valueGravity = ValueGravity.END;
					break;
				case 1:
				default:
					valueGravity = ValueGravity.START;
					break;
			}
			return valueGravity;
		}
	}

	public final void setTitle(CharSequence labelStr) {
		titleView.setText(labelStr);
	}

	public final void setContent(CharSequence valueStr) {
		contentView.setText(valueStr);
	}

	public final void setContentGravity(int gravity) {
		// Replaces the whole gravity, including the vertical centring set by initView, so callers
		// must add a vertical part if they want one.
		contentView.setGravity(gravity);
	}

	public final void setTitleGravityTop() {
		// Only the title moves to the top; the content keeps its own gravity.
		titleView.setGravity(Gravity.TOP);
	}

	public final void setContentLineSpacing(float lineSpacing) {
		// lineSpacing is extra space in pixels added to each line, with the multiplier kept at 1.
		contentView.setLineSpacing(lineSpacing, 1);
	}
}
